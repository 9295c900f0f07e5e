/*
 * First step of password recovery: checks a phone number with the server, requests an SMS code for
 * it, and opens FindBackPasswordActivity when the typed code matches. The get-code click validates
 * the number format, then checkPhone and fetchVerifyCode chain two GET requests. A successful code
 * reply stores the expected code and phone and starts a 60-second countdown on the get-code button
 * through the handler. A click on iv_title_back compares the entered code with the stored one.
 */
package com.selnerio.esh.activity.launch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

public class ForgetPasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Taken from the userName extra and placed in the phone field.
     */
    private String userName = "";
    private TextView getCodeButton;
    private EditText codeField;
    private EditText phoneField;
    /**
     * Code returned by the last successful request and the phone it was sent to; both stay null
     * until such a reply arrives.
     */
    private String expectedCode;
    private String codePhone;
    /**
     * Seconds left in the countdown; restored to 60 when it ends.
     */
    private int countdownSeconds = 60;
    private final int countdownMessage = 100;
    /**
     * Each message lowers the counter, shows it on the button and posts itself again one second
     * later; at zero it restores the counter, label and clickability. Example: from 60, sixty
     * ticks bring it to 0 and the next tick re-enables the button.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case countdownMessage:
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                        getCodeButton.setText(countdownSeconds + "秒后重发");
                        countdownHandler.sendEmptyMessageDelayed(countdownMessage, 1000);
                    } else {
                        countdownSeconds = 60;
                        getCodeButton.setClickable(true);
                        getCodeButton.setText("获取验证码");
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword_first_step;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        codeField = (EditText) findViewById(R.id.verify_code);
        getCodeButton = (TextView) findViewById(R.id.get_phone_code);
        getCodeButton.setOnClickListener(this);
        phoneField = (EditText) findViewById(R.id.phone_num);
        userName = getIntent().getStringExtra("userName");
        phoneField.setText(userName);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the handler does not update views after the activity
        // is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                // The entered code is trimmed before comparison; the next screen gets codePhone,
                // the number the code was sent to, not what the phone field holds now.
                String code = codeField.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.captcha_cannot_be_empty));
                } else if (expectedCode != null && expectedCode.equals(code)) {
                    Intent intent = new Intent(mContext, FindBackPasswordActivity.class);
                    intent.putExtra("updateTelPhoneFlag", codePhone);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(getString(R.string.captcha_error));
                }
                break;
            case R.id.get_phone_code:
                // The number format is checked locally before any request is made.
                if (phoneField != null) {
                    String phone = phoneField.getText().toString();
                    if (!CommonUtil.isMobilePhone(phone)) {
                        showToast("请输入正确的手机号！");
                    } else {
                        checkPhone(phone);
                    }
                }
                break;
        }
    }

    private void checkPhone(String phone) {
        HttpRequestUtils.get(ConstantValue.checkHasTelephone + phone, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "phone-onSuccess：" + result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            // The phone field is read again when the reply arrives, so the code is
                            // requested for its current text.
                            String phone = phoneField.getText().toString();
                            fetchVerifyCode(phone);
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String fetchVerifyCode(final String phone) {
        // The phone is appended directly to the base URL and the verify type is fixed at 0.
        HttpRequestUtils.get(ConstantValue.getMessageCode + phone + "&appid=" + "YOUR_APP_ID" + "&verifyType=" + 0, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            // Code and phone are stored only on success, and the button stays
                            // disabled until the countdown ends.
                            expectedCode = object.getString("ResultValue");
                            codePhone = phone;
                            getCodeButton.setClickable(false);
                            countdownHandler.sendEmptyMessage(countdownMessage);
                            showToast("验证码发送成功");
                        } else {
                            showToast("验证码发送失败，请稍后重试！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return null;
    }
}
