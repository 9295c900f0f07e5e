/*
 * Collects an account name and password, checks them locally, posts them as JSON to the login
 * endpoint, and on success saves the returned profile and the remember choices in Preferences
 * before opening the main screen. initView restores the saved account name, and also the saved
 * password when auto-login is set. initData shows a privacy consent dialog until the user agrees;
 * agreeing records consent, initialises the SDK and asks for fine location. A change-password or
 * find-password extra clears both the password field and the stored password. The login button
 * stays disabled while a request is in flight.
 */
package com.selnerio.esh.activity.launch;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.trace.model.OnCustomAttributeListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.activity.mine.DeclareActivity;
import com.selnerio.esh.activity.mine.PrivacyAgreementActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.UserInfo;
import com.selnerio.esh.domain.launch.LoginParam;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.utils.Preferences;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * 用户名输入框
     **/
    private EditText accountInput;
    /**
     * 密码输入框
     **/
    private EditText passwordInput;
    /**
     * 忘记密码
     **/
    private TextView forgetPasswordText;

    /**
     * 下次点击时是否显示密码
     **/
    private boolean passwordVisible;

    /**
     * Its state is written to preferences as the remember flag, but only after a successful login.
     */
    private CheckBox rememberUsernameCheck;

    /**
     * 隐私弹窗
     **/
    private Dialog privacyDialog;
    private Button loginButton;

    /**
     * 密码记住
     **/
    private CheckBox rememberPasswordCheck;
    /**
     * Set only in onNewIntent from the findPassword extra.
     */
    private boolean isFindPassword;
    private Preferences preferences;
    private ProgressBar progressBar;
    private RxPermissions rxPermissions;
    private MainApplication app;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void initView() {
        // Casts the application object to MainApplication; app is later used for initSdk and for
        // its mClient track client.
        app = ((MainApplication) getApplicationContext());
        LogUtils.log("TAG", "findPasswordLogin1-:" + isFindPassword);
        findViewById(R.id.img_clear_name).setOnClickListener(this);
        findViewById(R.id.img_clear_password).setOnClickListener(this);
        findViewById(R.id.img_show_password).setOnClickListener(this);
        findViewById(R.id.btn_enter).setOnClickListener(this);
        findViewById(R.id.tv_loginCompany).setOnClickListener(this);
        accountInput = (EditText) findViewById(R.id.login_input_username);
        loginButton = findViewById(R.id.btn_enter);
        // True means the next tap on the eye icon reveals the password.
        passwordVisible = true;
        passwordInput = (EditText) findViewById(R.id.login_input_password);
        rememberUsernameCheck = (CheckBox) findViewById(R.id.checkbox_remember);
        rememberPasswordCheck = (CheckBox) findViewById(R.id.checkbox_remember_password);
        progressBar = findViewById(R.id.progressBar_login);
        forgetPasswordText = (TextView) findViewById(R.id.tv_login_forget);
        forgetPasswordText.setOnClickListener(this);
        // Created here and captured by the login callbacks, so initView must run before any login
        // attempt.
        preferences = new Preferences(this);
        boolean rememberUser = preferences.isRemember();
        boolean autoLogin = preferences.getAutoLogin();
        // Needs the input views and checkboxes found above, because it writes into them.
        showUserLoginInfo(preferences, rememberUser);
        if (autoLogin) {
            rememberPasswordCheck.setChecked(true);
        }
        // Kept for requestLocationPermission, which only runs after the user agrees in the privacy
        // dialog.
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Asks for fine location access after consent is given; the granted branch is empty, so the
     * answer does not change anything in this class.
     */
    private void requestLocationPermission() {
        //rx 申请权限确认权限是否授权

        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                        }
                    }
                });
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // "first" is set true in this class only when the user taps agree, so the privacy dialog
        // returns on each start of this screen until then.
        boolean first = getPreferences().getBooleanByKey("first");
        if (!first) {
            showPrivacyDialog();
        } else {
            // Once consent exists, resumes the push SDK for this screen.
            JPushInterface.onResume(getApplicationContext());
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_clear_name:
                accountInput.setText("");
                break;
            case R.id.img_clear_password:
                passwordInput.setText("");
                break;
            case R.id.img_show_password:
                // Switches between plain and masked text; the flag flips after each tap, so
                // consecutive taps alternate.
                if (passwordVisible) {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                // Puts the caret back at the end of the password after the transformation change.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.btn_enter:
                attemptLogin();
                break;
            case R.id.tv_loginCompany:
                Intent intent = new Intent();
                intent.setClass(this, RegistCompanyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_forget:
                openForgetPassword();
                break;
            default:
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isFindPassword = getIntent().getBooleanExtra("findPassword", false);
        if (isFindPassword) {
            passwordInput.setText("");
            preferences.setUserPsd("");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.log("TAG","login---onResume");

    }

    /**
     * 忘记密码
     **/

    private void openForgetPassword() {
        // Sends the current account text, empty or not, so the forgot-password screen can start
        // with it.
        String accountName = accountInput.getText().toString();
        Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        intent.putExtra("userName", accountName);
        startActivity(intent);
    }

    /**
     * 校验写的对不对
     */
    private void attemptLogin() {
        String accountName = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(accountName)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.login_account_isempty));
            accountInput.requestFocus();
            accountInput.setSelection(accountName.length());
        } else if (!CommonUtil.isValidAccount(accountName)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.login_account_formatwrong));
            accountInput.requestFocus();
            accountInput.setSelection(accountName.length());
        } else if (TextUtils.isEmpty(password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.login_password_isempty));
            passwordInput.requestFocus();
            passwordInput.setSelection(password.length());
        } else if (CommonUtil.containsChinese(password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.login_password_noChinese));
        } else if (password.length() < 6) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.login_password_short));
            passwordInput.requestFocus();
            passwordInput.setSelection(password.length());
        } else if (passwordInput.length() > 20) {

            CommonUtil.showToast(getApplicationContext(), getString(R.string.login_password_long));
        } else if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            login(accountName, password);
        } else {
            CommonUtil.showToast(getApplicationContext(), "网络连接不上");
        }

    }

    private void goToMain() {
        // Posts the CHANGE_SPACE event before opening the main screen, then finishes so back does
        // not return to login.
        EventBus.getDefault().post(new MessageEvent("CHANGE_SPACE"));
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 隐私弹窗
     **/
    private void showPrivacyDialog() {
        // A full-screen dialog that ignores outside touches; cancel closes this activity, and
        // agree records consent.
        privacyDialog = new Dialog(this, R.style.fullDialog);
        privacyDialog.setContentView(R.layout.dialog_privacy_agreement);
        privacyDialog.setCanceledOnTouchOutside(false);
        TextView textView = privacyDialog.findViewById(R.id.privacy_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("您可以阅读《隐私政策》和《用户协议》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyAgreementActivity.class);
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, DeclareActivity.class);
                startActivity(intent);
            }
        };
        // Offsets match the appended text: characters 5 to 10 are the privacy-policy title in
        // book-title marks and 12 to 17 the user-agreement title. Change these offsets whenever
        // the text changes. The first span opens PrivacyAgreementActivity and the second opens
        // DeclareActivity.
        spannableStringBuilder.setSpan(clickableSpan1, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#00c1de"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#00c1de"));
        spannableStringBuilder.setSpan(foregroundColorSpan1, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // removes the pressed background around them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        privacyDialog.findViewById(R.id.tv_privacy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the dialog is showing; declining closes the activity without
                // recording consent.
                if (privacyDialog != null && privacyDialog.isShowing()) {
                    privacyDialog.dismiss();
                    finish();
                }
            }
        });
        privacyDialog.findViewById(R.id.tv_privacy_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyDialog != null && privacyDialog.isShowing()) {
                    privacyDialog.dismiss();
                    // Consent is recorded first, then the SDK is initialised and location access
                    // requested.
                    getPreferences().setBoolean("first", true);
                    app.initSdk();
                    requestLocationPermission();
                }
            }
        });
        privacyDialog.show();
    }

    /**
     * 显示登录信息
     **/
    private void showUserLoginInfo(Preferences preferences, boolean rememberUser) {
        // When the screen opens after a password change, both the field and the stored password
        // are cleared, so the old password is not filled in below.
        boolean idChangePassword = getIntent().getBooleanExtra("idChangePassword", false);
        LogUtils.log("TAG", "login-showUserLoginInfo:" + idChangePassword);
        if (idChangePassword) {
            passwordInput.setText("");
            preferences.setUserPsd("");
        }
        // The account name is restored whenever remember is set; the password is restored only if
        // auto-login is set as well.
        if (rememberUser) {
            rememberUsernameCheck.setChecked(true);
            String loginName = preferences.getUserName();
            String password = preferences.getUserPsd();
            accountInput.setText(loginName);
            if (preferences.getAutoLogin()) {
                passwordInput.setText(password);
            }
        }
    }

    private void login(String userName, final String password) {
        // The button is disabled and the progress bar shown until onFinished restores them.
        loginButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("UserName", userName);
        contentMap.put("Password", password);
        contentMap.put("Type", "0");
        LoginParam loginParam = new LoginParam();
        loginParam.setUserName(userName);
        loginParam.setPassword(password);
        // The request body is the Gson JSON of LoginParam, holding the user name and password.
        HttpRequestUtils.postJson(ConstantValue.login, new Gson().toJson(loginParam), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    LogUtils.log("TAG", "denglu-登录结果：" + result);
                    // A ResultCode of 0 means success; any other code shows the server's ErrorMsg
                    // and hides the progress bar. A JSON parse failure only prints the stack
                    // trace.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // The SDK is initialised before the track attributes are registered on
                        // app.mClient.
                        app.initSdk();
                        Gson gson = new Gson();
                        UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                        UserInfo.UserInfoDetail detail = userInfo.getResultValue();
                        setTrackAttributes(detail);
                        // The profile and remember flags are saved before goToMain, so the main
                        // screen can read them.
                        saveUserInfo(detail, preferences, password);
                        if (rememberUsernameCheck.isChecked()) {
                            preferences.setRemember(true);
                        } else {
                            preferences.setRemember(false);
                        }
                        if (rememberPasswordCheck.isChecked()) {
                            preferences.setAutoLogin(true);
                        } else {
                            preferences.setAutoLogin(false);
                        }
                        goToMain();
                    } else {
                        Toast.makeText(LoginActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    LogUtils.log("LoginActivity", "login-onError:" + ex.getMessage());
                    Toast.makeText(LoginActivity.this, "登录失败" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                // Re-enables the login button and hides the progress bar that login() set up.
                super.onFinished();
                loginButton.setClickable(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Registers a listener on the app's track client. Its no-argument callback returns the
     * logged-in user's telephone and head image from detail, and the variant taking a long returns
     * null.
     */
    private void setTrackAttributes(UserInfo.UserInfoDetail detail) {
        app.mClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                Map<String, String> map = new HashMap<>();
                map.put("telephone", detail.getTelephone());
                map.put("headImg", detail.getHeadImg());
                return map;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long l) {
                return null;
            }
        });
    }

    /**
     * Copies the login result into preferences, including the typed password. The service space,
     * service network and organization ids are written both through their typed setters and under
     * string keys, so reads by either route find them. Gender is stored as text, for example 1
     * becomes "1".
     */
    private void saveUserInfo(UserInfo.UserInfoDetail userInfo, Preferences preferences, String password) {
        preferences.setUserName(userInfo.getName());
        preferences.setUserId(userInfo.getID());
        preferences.setUserPsd(password);
        preferences.setUserPhoneNumber(userInfo.getTelephone());
        preferences.setDes(userInfo.getDescription());
        preferences.setEmail(userInfo.getEmail());
        preferences.setSpe(userInfo.getSpeciality());
        preferences.setWechat(userInfo.getWeChat());
        preferences.setTitle(userInfo.getTitile());
        preferences.setSex("" + userInfo.getGender());
        preferences.setString("userImage", userInfo.getHeadImg());
        // Marks the user as logged in along with the profile, before goToMain runs.
        preferences.setLogined(true);
        preferences.setServiceSpaceId(userInfo.getServiceSpaceID());
        preferences.setString("ServiceSpaceID", userInfo.getServiceSpaceID());
        preferences.setString("ServiceNetworkID", userInfo.getServiceNetworkID());
        preferences.setString("ServiceSpaceName", userInfo.getServiceSpaceName());
        preferences.setInt("ServiceNetworkType", userInfo.getServiceNetworkType());
        preferences.setString("OrganizationID", userInfo.getOrganizationID());
        preferences.setServiceNetworkId(userInfo.getServiceNetworkID());
        preferences.setServiceNetworkIds(userInfo.getServiceNetworkIDs());
        preferences.setOrganizationId(userInfo.getOrganizationID());
        preferences.setServiceNetworkType(userInfo.getServiceNetworkType());
        preferences.setAdmin(userInfo.isAdmin());
    }
}
