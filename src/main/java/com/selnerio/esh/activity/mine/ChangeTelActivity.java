/*
 * Changes the account's phone number in two stages. Tapping the send button validates the number
 * locally, asks the server through checkPhone whether it is available, and only then requests an
 * SMS code; it stores the code the server returns together with the number and starts a 60-second
 * countdown. Tapping confirm compares the typed code with that stored code on the device and, on a
 * match, posts the stored number with the user id. Success marks the user logged out, saves the
 * new number, finishes tracked activities and opens LoginActivity.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改手机号
 */
public class ChangeTelActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * 新手机号输入框
     */
    private EditText phoneEdit;
    /**
     * 验证码输入框
     */
    private EditText codeEdit;
    /**
     * 顶部标题
     */
    private TitleLayout titleLayout;
    /**
     * 保存按钮
     */
    private Button saveButton;
    /**
     * 发送验证码按钮
     */
    private TextView sendCodeView;
    /**
     * 倒计时消息标识
     */
    private final int messageWhat = 100;
    /**
     * 发送验证码按钮再次点击时间
     */
    private int countdownSeconds = 60;
    /**
     * 服务器返回的验证码
     */
    private String verifyCode = null;
    /**
     * 用户输入的新手机号
     */
    private String newPhone;
    /**
     * 60秒倒计时Handler
     */
    private Handler countdownHandler = new Handler() {
        // Each tick decrements, shows the remaining seconds and posts the next tick 1000 ms later;
        // starting from 60, the first message shows 59 at once, the sixtieth shows 0, and the one
        // after that resets, so the button is locked for about 60 seconds.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == messageWhat) {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    sendCodeView.setText(countdownSeconds + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(messageWhat, 1000);
                } else {
                    // Reset to 60 so the next send starts a full countdown, and the button is made
                    // tappable again.
                    countdownSeconds = 60;
                    sendCodeView.setClickable(true);
                    sendCodeView.setText("获取验证码");
                }
            }
        }

        ;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_tel;
    }


    @Override
    public void addListneer() {

    }


    @Override
    public void initView() {
        hideLoadingDialog();
        sendCodeView = (TextView) findViewById(R.id.tv_sendVerifyCode);
        saveButton = (Button) findViewById(R.id.btn_confirm_change);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        // Opens MainActivity without finishing this screen, so it stays under the new one in the
        // back stack.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        phoneEdit = (EditText) findViewById(R.id.et_newTeleWithMainActivity);
        codeEdit = (EditText) findViewById(R.id.et_confirmCodeWithMainActivity);
        sendCodeView.setOnClickListener(this);
        findViewById(R.id.btn_confirm_change).setOnClickListener(this);
    }


    @Override
    public void initData() {

    }


    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler does not update sendCodeView after the activity is
        // destroyed.
        countdownHandler.removeMessages(messageWhat);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendVerifyCode://发送验证码按钮
                validatePhone(phoneEdit.getText().toString());
                break;
            case R.id.btn_confirm_change://确定按钮
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    showToast("请输入验证码！");
                } else {
                    // verifyCode is null until a code has been sent, and equals(null) is false, so
                    // any input fails before that.
                    if (codeEdit.getText().toString().equals(verifyCode)) {
                        // Uses newPhone, the number the code was sent to, not whatever the field
                        // holds now, so editing the field after sending does not change the saved
                        // number.
                        updatePhone(newPhone);
                    } else {
                        showToast("验证码错误！");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检测新手机号码是否可用
     */
    private void checkPhone(final String phone) {
        // Builds the query by concatenation: base URL, user id, then "&telephone=" and the phone
        // as typed.
        HttpRequestUtils.get(ConstantValue.checkTelephone + getPreferences().getUserId() + "&telephone" + "=" + phone
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsObject = new JSONObject(result);
                                // ResultCode 0 means the number is available and triggers the SMS
                                // request; otherwise the server's ErrorMsg is shown.
                                if (jsObject.getInt("ResultCode") == 0) {
                                    sendVerifyCode(phone);
                                } else {
                                    showToast(jsObject.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    private String sendVerifyCode(final String phone) {
        // The result only arrives through the callback, so this method returns null without
        // waiting.
        HttpRequestUtils.get(ConstantValue.getMessageCode
                + phone + "&appid=YOUR_APP_ID"
                + "&" + "verifyType=0", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsObject = new JSONObject(result);
                        if (jsObject.getInt("ResultCode") == 0) {
                            // ResultValue is kept as the code that confirm compares against, and
                            // the phone is kept with it so the two stay paired.
                            verifyCode = jsObject.getString("ResultValue");
                            newPhone = phone;
                            // sendEmptyMessage starts the first tick immediately; the button stays
                            // untappable until the countdown reaches its reset.
                            sendCodeView.setClickable(false);
                            countdownHandler.sendEmptyMessage(messageWhat);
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

    /**
     * 更新手机号
     */
    private void updatePhone(final String phone) {
        // Disabled while the request runs; onFinished restores it and hides the loading dialog.
        saveButton.setClickable(false);
        showLoadingDialog();
        String URL = ConstantValue.updatePhone;
        Map<String, String> entityMap = new HashMap<String, String>();
        entityMap.put("userId", getPreferences().getUserId());
        entityMap.put("telephone", phone);
        HttpRequestUtils.post(URL, entityMap, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                saveButton.setClickable(true);
                hideLoadingDialog();
            }

            ;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "updatePhone:" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            showToast("手机号修改成功！");
                            // Clears the logged-in flag and stores the new number, so both are
                            // saved before the activity stack is finished and LoginActivity is
                            // started.
                            getPreferences().setLogined(false);
                            getPreferences().setUserPhoneNumber(phone);
                            MainApplication.getInstance().finishAllActivity();
                            Intent intent = new Intent();
                            intent.setClass(ChangeTelActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 验证新手机号码
     */
    private void validatePhone(String phone) {
        // Empty input and numbers failing isMobilePhone stop here with a toast; only a number
        // passing both reaches the server check.
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToast(getApplicationContext(), "请输入新手机号!");
            return;
        }
        if (!CommonUtil.isMobilePhone(phone)) {
            CommonUtil.showToast(getApplicationContext(), "手机号格式不正确!");
            phoneEdit.setSelection(phone.length());
            return;
        }
        checkPhone(phone);//检测新手机号码是否可用
    }
}
