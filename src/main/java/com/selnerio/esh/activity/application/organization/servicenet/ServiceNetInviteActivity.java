/*
 * Collects up to five email addresses, checks them, and posts them to the invite endpoint along
 * with the stored service space, service network and user ids. initView sets the title bar close
 * action to return to MainActivity. onViewClicked, which the view binder attaches to btn, runs the
 * validation and then the request. From the moment the request starts until onFinished, btn cannot
 * be clicked, so only one invite is in flight at a time. A ResultCode of 0 shows a toast and
 * closes the screen.
 */
package com.selnerio.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 服务网络管理-邀请模块
 */

public class ServiceNetInviteActivity extends BaseAnnotationActivity {

    /**
     * These view fields are filled by ServiceNetInviteActivity$$ViewBinder before initView runs,
     * and are set back to null when it unbinds.
     */
    TextView et_email1;
    TextView et_email2;
    TextView et_email3;
    TextView et_email4;
    TextView et_email5;
    TitleLayout tl;
    Button btn;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_net_invite;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing does not just finish this screen; it launches MainActivity with fragment_type 3.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        // Only btn is bound to this method, so any other id returns at once without reading the
        // boxes.
        if (view.getId() != R.id.btn) {
            return;
        } else {
            String email1 = et_email1.getText().toString();
            String email2 = et_email2.getText().toString();
            String email3 = et_email3.getText().toString();
            String email4 = et_email4.getText().toString();
            String email5 = et_email5.getText().toString();

            // Only the first address is required: it must be non-empty and must pass
            // CommonUtil.isEmail.
            if (TextUtils.isEmpty(email1)) {
                showToast("第一个邮箱不能为空");
                return;
            }
            if (!CommonUtil.isEmail(email1)) {
                showToast(R.string.input_correct_email);
                return;
            }
            // Addresses two to five are optional. An empty box is skipped, but a filled one must
            // pass CommonUtil.isEmail, and the first failing box stops the submit with the same
            // toast.
            if (!TextUtils.isEmpty(email2) && !CommonUtil.isEmail(email2)) {
                showToast(R.string.input_correct_email);
                return;
            }

            if (!TextUtils.isEmpty(email3) && !CommonUtil.isEmail(email3)) {
                showToast(R.string.input_correct_email);
                return;
            }

            if (!TextUtils.isEmpty(email4) && !CommonUtil.isEmail(email4)) {
                showToast(R.string.input_correct_email);
                return;
            }

            if (!TextUtils.isEmpty(email5) && !CommonUtil.isEmail(email5)) {
                showToast(R.string.input_correct_email);
                return;
            }
            // Disabling clicks before the request stops a second tap from posting a duplicate
            // invite. onFinished turns clicks back on whether the call succeeded or failed.
            btn.setClickable(false);
            showLoadingDialog();
            // Empty optional boxes are still sent as empty strings, so the server always receives
            // all five Email keys.
            Map<String, String> map = new HashMap<>();
            map.put("Email1", email1);
            map.put("Email2", email2);
            map.put("Email3", email3);
            map.put("Email4", email4);
            map.put("Email5", email5);
            map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
            map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
            map.put("UserID", getPreferences().getUserId());

            HttpRequestUtils.post(ConstantValue.createInvited, map, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    btn.setClickable(true);
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException when ResultCode is missing or not a number,
                        // which lands in the catch below without any toast.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            showToast("邀请成功");
                            finish();
                        } else {
                            hideLoadingDialog();
                            showToast("邀请失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideLoadingDialog();
                    }
                }
            });
        }
    }

    @Override
    public void addListneer() {

    }
}
