/*
 * Lets the user enter or edit a remark on a customer-service email and post it to the server.
 * initData reads the mail id and any existing remark from the launching intent and prefills the
 * text field. initView wires the title bar's close action and focuses the field. A tap on btn
 * checks that the text is non-empty and then calls submitRemark. submitRemark posts the remark
 * with ids from preferences and keeps the button unclickable until the request finishes. A zero
 * ResultCode closes the screen; any other code shows the server's ErrorMsg.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服邮件详情——添加备注
 */

public class CallCenterEmailDetailCreateRemarkActivity extends BaseAnnotationActivity {

    /**
     * Overwritten in initData by the "mailID" extra and sent as MailID, so it becomes null when
     * the launcher omits that extra.
     */
    private String mailId = "";
    private String remark = "";

    /**
     * The three view fields are package-visible because the companion ViewBinder assigns them
     * directly, and they are only usable after binding.
     */
    ScrollEditText et_remark;

    TitleLayout tl;

    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_detail_create_remark;
    }

    @Override
    public void initData() {

        mailId = getIntent().getStringExtra("mailID");
        remark = getIntent().getStringExtra("remark");

        et_remark.setText(remark);

    }

    @Override
    public void initView() {

        hideLoadingDialog();

        // Close jumps to MainActivity with fragment_type 3 instead of finishing, so this activity
        // is not finished by this handler.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });


        // Focus and a visible cursor are set so the user can type into the prefilled remark
        // straight away.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);


    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:

                // A blank field stops here with a prompt toast, so no request is sent for an empty
                // remark. Whitespace-only text still passes this check.
                if (TextUtils.isEmpty(et_remark.getText().toString())) {
                    showToast("请输入备注信息");
                    return;
                }

                submitRemark();

                break;
        }
    }

    private void submitRemark() {

        // Clicks are blocked before the post so a second tap cannot send a duplicate remark;
        // onFinished re-enables the button whether the call succeeded or failed.
        btn.setClickable(false);
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("MailID", mailId);
        params.put("Remark", et_remark.getText().toString());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());

        HttpRequestUtils.post(ConstantValue.saveCustomerMailRemark, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On success the activity is finished first and the toast is shown afterwards.
                    if (object.getInt("ResultCode") == 0) {
                        CallCenterEmailDetailCreateRemarkActivity.this.finish();
                        showToast("成功");
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged. The screen stays open, and
                    // onFinished still restores the button.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }


        });

    }


}
