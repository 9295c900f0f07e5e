/*
 * Lets the user change the login password with three masked fields (old, new, confirm), a clear
 * button for each, and a save button that validates the input locally and then posts the new
 * password. Validation in checkAndSubmit runs in a fixed order and stops at the first failure with
 * a toast. On a ResultCode of 0 the user is sent to LoginActivity and the application finishes its
 * tracked activities; otherwise a failure toast is shown. Saving is blocked while offline, and the
 * button is disabled while the request runs.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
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
 * 更改密码页面
 */
public class ChangePasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Set by ChangePasswordActivity$$ViewBinder along with btn_save, so neither can be private.
     */
    TitleLayout tl;
    /**
     * 新密码输入框
     */
    private EditText et_new_password;
    /**
     * 确认密码输入框
     */
    private EditText et_confirm_password;

    private EditText et_old_password;

    Button btn_save;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    public void addListneer() {

    }

    /**
     * 修改密码后，返回 LoginActivity
     */
    private void gotoLogin() {
        // Passes idChangePassword=true to LoginActivity and finishes this screen so Back does not
        // return to it.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("idChangePassword", true);
        startActivity(intent);
        finish();
    }

    /**
     * 检测并且提交用户输入的新密码
     */
    private void checkAndSubmit() {
        // Checks run in this order and only the first failing one is reported: old password empty,
        // new password empty, Chinese characters in new or confirm, new password length, confirm
        // empty, mismatch, and old password not matching the stored one.
        String password = et_new_password.getText().toString();
        String confirm_password = et_confirm_password.getText().toString();
        // Only the old password is trimmed for the empty check, so all-space input counts as
        // empty; the new and confirm values are taken exactly as typed, spaces included.
        String old_password = et_old_password.getText().toString().trim();
        if (TextUtils.isEmpty(old_password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.newpassword));
        } else if (TextUtils.isEmpty(password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.password_null));
        } else if (CommonUtil.containsChinese(password) || CommonUtil.containsChinese(confirm_password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.client_password_no_chinese_tip));
        } else if (password.length() < 6 || password.length() > 20) {
            String string = getResources().getString(R.string.password_rule);
            CommonUtil.showToast(getApplicationContext(), string);
            et_new_password.requestFocus();
            et_new_password.setSelection(password.length());
        } else if (TextUtils.isEmpty(confirm_password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.confirm_password_null));
        } else if (!password.equals(confirm_password)) {
            String string = getResources().getString(R.string.password_different);
            CommonUtil.showToast(getApplicationContext(), string);
            et_new_password.requestFocus();
            et_new_password.setSelection(password.length());
        } else if (!et_old_password.getText().toString().equals(getPreferences().getUserPsd())) {
            Toast.makeText(this, R.string.edu_old_password_failure, Toast.LENGTH_SHORT).show();
        } else {
            // The stored phone number is sent as the username; the old password itself is not
            // sent.
            changePassword(getPreferences().getUserPhoneNumber(), password);
        }
    }


    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 5);
                startActivity(intent);
                finish();
            }
        });
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_new_password.setTypeface(Typeface.DEFAULT);
        et_new_password.setTransformationMethod(new PasswordTransformationMethod());
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        et_confirm_password.setTypeface(Typeface.DEFAULT);
        et_confirm_password.setTransformationMethod(new PasswordTransformationMethod());
        et_old_password = (EditText) findViewById(R.id.et_old_password);
        et_old_password.setTypeface(Typeface.DEFAULT);
        et_old_password.setTransformationMethod(new PasswordTransformationMethod());
        // The save button is wired here through findViewById; btn_save from the binder is used
        // only to toggle clickability during the request.
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.imgv_clearOldText).setOnClickListener(this);
        findViewById(R.id.imgv_clearConfirmText).setOnClickListener(this);
        findViewById(R.id.imgv_clearNewText).setOnClickListener(this);
        // Being offline only triggers a warning here; the save tap checks the network again.
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, R.string.illegal_network_tip, Toast.LENGTH_SHORT).show();
        }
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    checkAndSubmit();
                } else {
                    Toast.makeText(this, R.string.illegal_network_tip, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgv_clearOldText:
                et_old_password.setText("");
                break;
            case R.id.imgv_clearNewText:
                et_new_password.setText("");
                break;
            case R.id.imgv_clearConfirmText:
                et_confirm_password.setText("");
                break;
        }
    }

    /**
     * 更改密码
     *
     * @param mobile      用户名
     * @param newPassword 新登录密码
     */
    private void changePassword(String mobile, String newPassword) {
        // Disabled before the request so repeated taps cannot send it twice; onFinished re-enables
        // it and hides the dialog.
        btn_save.setClickable(false);
        showLoadingDialog();
        Map<String, String> entityMap = new HashMap<String, String>();
        entityMap.put("username", mobile);
        entityMap.put("password", newPassword);
        HttpRequestUtils.post(ConstantValue.changePassWord, entityMap, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_save.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing ResultCode or a non-JSON body throws JSONException, which is only
                    // logged, so the user sees no toast in that case.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(getString(R.string.modify_password_successful));
                        gotoLogin();
                        MainApplication.getInstance().finishAllActivity();
                    } else {
                        showToast(getString(R.string.modify_password_failure));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
