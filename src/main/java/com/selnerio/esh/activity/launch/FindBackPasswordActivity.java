/*
 * Lets the user set a new password for the phone number handed over by the previous screen.
 * initData reads that number, initView sets up the two masked password fields, and a submit click
 * checks the network before submit validates the input. resetPassword then posts the number and
 * the new password. On success the password is saved to preferences and the login screen is opened
 * with a findPassword flag.
 */
package com.selnerio.esh.activity.launch;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindBackPasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private TitleLayout titleLayout;
    private EditText passwordField;
    private EditText confirmPasswordField;
    private Button submitButton;
    /**
     * Read from the updateTelPhoneFlag extra and sent as the username; null if the extra is
     * absent.
     */
    private String phoneNumber;

    @Override
    public void initData() {
        phoneNumber = getIntent().getStringExtra("updateTelPhoneFlag");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        passwordField = (EditText) findViewById(R.id.edt_password);
        submitButton = (Button) findViewById(R.id.submit);
        // Both fields use the default typeface and a password transformation, so typed characters
        // appear masked.
        passwordField.setTypeface(Typeface.DEFAULT);
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordField = (EditText) findViewById(R.id.edt_password_again);
        confirmPasswordField.setTypeface(Typeface.DEFAULT);
        confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        findViewById(R.id.submit).setOnClickListener(this);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_back_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Without a network a toast is shown and no validation or request happens.
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    submit();
                } else {
                    CommonUtil.showToast(getApplicationContext(), "网络连接不上");
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the submit button is clicked
     * validation
     */
    private void submit() {
        // validate
        String password = passwordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        // Checks run in order and stop at the first failure: empty first field, Chinese characters
        // in either field, length of each field, then equality. Example: "abc" fails the length
        // check (3 < 6) before the fields are compared.
        if (TextUtils.isEmpty(password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.password_can_not_be_empty));
            return;
        }
        if (CommonUtil.containsChinese(password) || CommonUtil.containsChinese(confirmPassword)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.password_can_not_be_empty_chinese));
            return;
        }

        // Accepted length is 6 to 20 characters inclusive; on failure the cursor is moved to the
        // end of the field that failed.
        if (password.length() < 6 || password.length() > 20) {
            String msg = getResources().getString(R.string.seven_to_ten_words);
            CommonUtil.showToast(getApplicationContext(), msg);
            passwordField.requestFocus();
            passwordField.setSelection(password.length());
            return;
        }
        if (confirmPassword.length() < 6 || confirmPassword.length() > 20) {
            String msg = getResources().getString(R.string.validate_password_center_seven);
            CommonUtil.showToast(getApplicationContext(), msg);
            confirmPasswordField.requestFocus();
            confirmPasswordField.setSelection(confirmPassword.length());
            return;
        }
        // Compared exactly, only after both lengths have passed.
        if (!password.equals(confirmPassword)) {
            String msg = getResources().getString(R.string.passwords_are_inconsistent);
            CommonUtil.showToast(getApplicationContext(), msg);
            passwordField.requestFocus();
            passwordField.setSelection(password.length());
            return;
        }
        resetPassword(phoneNumber, password);
    }

    private void resetPassword(final String phone, final String password) {
        // Disabled while the request runs so repeated taps do not post again; onFinished makes it
        // clickable and hides the dialog.
        submitButton.setClickable(false);
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", phone);
        params.put("password", password);
        HttpRequestUtils.post(ConstantValue.changePassWord, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // ResultCode 0 counts as success; any other code shows the server's ErrorMsg,
                    // and a body that is not valid JSON is only logged.
                    if (obj.getInt("ResultCode") == 0) {
                        // The new password is written to preferences so the stored password
                        // matches the changed one.
                        Preferences preferences = new Preferences(getApplicationContext());
                        preferences.setUserPsd(password);
                        showToast(getString(R.string.confirm_complete));
                        navigateToLogin();
                    } else {
                        String error = obj.getString("ErrorMsg");
                        showToast(error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

        });
    }

    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Passes findPassword=true to the login screen and finishes this activity, so going back
        // does not return to the reset form.
        intent.putExtra("findPassword", true);
        startActivity(intent);
        finish();
    }
}
