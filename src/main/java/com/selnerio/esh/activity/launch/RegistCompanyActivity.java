/*
 * Collects company name, short name, contact, phone, verification code and password as the first
 * step of company sign-up, then opens RegistSpaceActivity. A tap on the code button checks the
 * phone number and asks the server for a code. If the server accepts, the screen keeps the
 * returned value and starts a 60-second countdown driven by countdownHandler. A tap on register
 * validates the fields in order and writes them into the static registOrganization. initData reads
 * the same object back, so the form and the later step work on one shared object.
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
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.launch.RegistOraanization;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业注册第一步：企业信息和管理员账号，下一步填写服务空间
 */
public class RegistCompanyActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * 注册过程中填写的信息，第二步读取和回写
     */
    public static RegistOraanization registOrganization = new RegistOraanization();

    private EditText companyField;
    private EditText shortNameField;
    private EditText contactField;
    private EditText phoneField;
    private EditText codeField;
    private EditText passwordField;
    private TextView getCodeButton;
    private String expectedCode;
    /**
     * Seconds left before the code button is enabled again; reset to 60 when the countdown ends.
     */
    private int countdownSeconds = 60;
    private final int countdownMessage = 100;
    /**
     * Each message counts down one second and reschedules itself one second later. Starting from
     * 60, the first message shows 59 and the sixtieth shows 0. The next one, about a minute after
     * sending, re-enables the button.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == countdownMessage) {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    getCodeButton.setText(countdownSeconds + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(countdownMessage, 1000);
                } else {
                    countdownSeconds = 60;
                    getCodeButton.setClickable(true);
                    getCodeButton.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_company;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Registers this screen with the application's list of sign-up screens.
        MainApplication.getInstance().addRegistActivity(this);
        ((TitleLayout) findViewById(R.id.tl)).setTitle("企业注册");
        companyField = findViewById(R.id.et_company);
        shortNameField = findViewById(R.id.et_short_name);
        contactField = findViewById(R.id.et_contact);
        phoneField = findViewById(R.id.phone_num);
        codeField = findViewById(R.id.verify_code);
        passwordField = findViewById(R.id.et_password);
        getCodeButton = findViewById(R.id.get_phone_code);
    }

    @Override
    public void initData() {
        // Refills the form from the shared object, so a new instance of this screen shows what was
        // entered before.
        companyField.setText(registOrganization.getOrganizationName());
        shortNameField.setText(registOrganization.getOrganizationShortName());
        contactField.setText(registOrganization.getContact());
        phoneField.setText(registOrganization.getUserName());
    }

    @Override
    public void addListneer() {
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_regist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneField.getText().toString().trim();
        // The code button needs only a valid phone number; the other fields are checked on
        // register.
        if (v.getId() == R.id.get_phone_code) {
            if (!CommonUtil.isMobilePhone(phone)) {
                showToast("请输入正确的手机号！");
            } else {
                fetchVerifyCode(phone);
            }
            return;
        }
        String company = companyField.getText().toString().trim();
        String contact = contactField.getText().toString().trim();
        // The password is not trimmed, so spaces count toward its 6 to 20 character length.
        String password = passwordField.getText().toString();
        String code = codeField.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            showToast("请输入企业名称");
        } else if (TextUtils.isEmpty(contact)) {
            showToast("请输入联系人");
        } else if (!CommonUtil.isMobilePhone(phone)) {
            showToast("请输入正确的手机号！");
        } else if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.captcha_cannot_be_empty));
        } else if (!code.equals(expectedCode)) {
            showToast(getString(R.string.captcha_error));
        } else if (password.length() < 6 || password.length() > 20 || CommonUtil.containsChinese(password)) {
            showToast(getString(R.string.validate_password_center_seven));
        } else {
            registOrganization.setOrganizationName(company);
            // The short name is optional and is copied even when empty.
            registOrganization.setOrganizationShortName(shortNameField.getText().toString().trim());
            registOrganization.setContact(contact);
            registOrganization.setUserName(phone);
            registOrganization.setPassWord(password);
            Intent intent = new Intent(this, RegistSpaceActivity.class);
            // The same object also travels as an extra; this screen is not finished and stays
            // underneath the next step.
            intent.putExtra("RegistOraanization", registOrganization);
            startActivity(intent);
        }
    }

    private void fetchVerifyCode(String phone) {
        // Only a number that passed isMobilePhone reaches this request, and it goes into the query
        // string as is.
        HttpRequestUtils.get(ConstantValue.getMessageCode + phone + "&appid=" + "YOUR_APP_ID" + "&verifyType=" + 0, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        expectedCode = object.getString("ResultValue");
                        // The button is disabled only after the server confirms sending; the end
                        // of the countdown enables it again.
                        getCodeButton.setClickable(false);
                        countdownHandler.sendEmptyMessage(countdownMessage);
                        showToast("验证码发送成功");
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so the handler stops updating the button once the
        // screen is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
