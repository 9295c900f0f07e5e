/*
 * Collects a handling remark for the feedback whose ID arrives in the "FeedbackID" intent extra
 * and posts it to the server. It sends the remark together with the user, service network and
 * service space ids. Pressing the button with empty text only shows a prompt, and the button stays
 * unclickable while a request is in flight. On ResultCode 0 the screen finishes, and the detail
 * screen underneath reloads in its own onResume.
 */
package com.selnerio.esh.activity.application.customerservice.complaintadvice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterAdviceDetailCreateRemarkActivity extends BaseAnnotationActivity {

    private String feedbackId;


    EditText et_remark;
    TitleLayout tl;
    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_advice_detail_create_remark;
    }

    @Override
    public void initData() {

        // The key matches the extra put by the detail screen's button handler.
        feedbackId = getIntent().getStringExtra("FeedbackID");
    }

    @Override
    public void initView() {

        hideLoadingDialog();

        tl
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn:

                // An empty remark gives a toast and returns before any request is sent.
                if (TextUtils.isEmpty(et_remark.getText().toString())) {
                    showToast("请输入备注信息");
                    return;
                }

                submitRemark();

                break;
        }

    }

    private void submitRemark() {
        // The button is made unclickable before the request starts, so repeated taps cannot post
        // duplicate remarks. onFinished restores it.
        btn.setClickable(false);
        showLoadingDialog();

        String url = ConstantValue.handleCustomerFeedback;

        Map<String, String> map = new HashMap<>();
        map.put("FeedbackID", feedbackId);
        map.put("HandleResult", et_remark.getText().toString());
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();

                // Re-enabled in onFinished so the user can try again after either a success reply
                // or an error.
                btn.setClickable(true);

                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject object = new JSONObject(result);

                    // A missing ResultCode or a non-JSON reply throws JSONException, which is only
                    // printed below. In that case the screen stays open and shows no message.
                    if (object.getInt("ResultCode") == 0) {

                        finish();
                        showToast("成功");

                    } else {

                        // On failure the server's ErrorMsg is shown and the typed remark stays in
                        // place for a retry.
                        showToast(object.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
