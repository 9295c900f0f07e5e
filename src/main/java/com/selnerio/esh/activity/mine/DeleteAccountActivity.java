/*
 * Lets a logged-in user close their account in two steps: first request a verification code sent
 * to their phone, then submit that code. Taps on the code and submit views reach onViewClicked,
 * which calls requestValidCode or submitDeletion. Both requests send the user id and the service
 * space and network ids from preferences, and both read ResultCode from the JSON reply, where 0
 * means success. A successful code request disables the code view and starts a 60-second countdown
 * run by the handler. A successful deletion clears the login state, returns to the login screen
 * and closes every other activity.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.ShortcutBadger;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class DeleteAccountActivity extends BaseAnnotationActivity {
    TextView tv_phone;
    TextView tv_code;
    EditText et_code;
    TitleLayout tl;

    /**
     * Message code that marks countdown ticks; the handler ignores messages with any other value.
     */
    private final int countdownWhat = 100;      //倒计时handler标识
    /**
     * Seconds left before the code can be requested again; it is put back to 60 when it reaches
     * zero, so the next request starts a fresh countdown.
     */
    private int secondsLeft = 60;               //倒计时剩余时间
    /**
     * Each tick lowers the count, updates the label and posts itself again 1000 ms later, so from
     * 60 the label counts down 59 to 0 over about a minute. The tick that finds 0 restores the
     * label and makes the view clickable again. requestValidCode starts the loop, and it ends when
     * the count reaches zero or the activity is destroyed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownWhat) {
                if (secondsLeft > 0) {
                    secondsLeft--;
                    tv_code.setText(secondsLeft + "秒后重发");
                    handler.sendEmptyMessageDelayed(countdownWhat, 1000);
                } else {
                    secondsLeft = 60;
                    tv_code.setClickable(true);
                    tv_code.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initData() {
        // The phone number from preferences is masked by CommonUtil before it appears in the
        // instruction text.
        tv_phone.setText("点击“获取验证码”按钮，系统将会给您的手机号【" + CommonUtil.maskPhone
                (getPreferences().getUserPhoneNumber()) + "】发送验证码，正确输入验证码才能注销账号。");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing from the title bar opens MainActivity instead of just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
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
            case R.id.tv_code:
                //获取验证码
                requestValidCode();
                break;
            case R.id.submit:
                //提交
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showToast("请输入验证码！");
                    return;
                }
                submitDeletion();
                break;
            default:
                break;
        }
    }

    /**
     * Ends the session after the account is removed: it drops the push alias, stops real-time
     * location and clears the stored token and logged-in flag. It then opens the login screen in a
     * new task and finishes every activity the application tracks, so the back stack cannot lead
     * to logged-in screens.
     */
    private void logout() {
        // Each call uses the shared sequence number in MainActivity and then increments it, so
        // successive alias calls get distinct sequence values.
        JPushInterface.deleteAlias(mContext, MainActivity.aliasSeq++);
        MainApplication.getInstance().mClient.stopRealTimeLoc();
        //注销登录
        ShortcutBadger.applyCount(mContext, 0);
        Preferences preferences = new Preferences(getApplicationContext());
        preferences.setString("token", "");
        preferences.setLogined(false);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        MainApplication.getInstance().finishAllActivity();
    }

    /**
     * 获取验证码
     */
    private void requestValidCode() {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());

        HttpRequestUtils.sendRequest(ConstantValue.getCancelAccountMessageCode, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    hideLoadingDialog();
                    JSONObject object = new JSONObject(result);
                    int ResultCode = object.getInt("ResultCode");
                    // Only a success disables the code view and starts the countdown, so after a
                    // failure the button can be tapped again at once. Any other ResultCode shows
                    // the server's ErrorMsg.
                    if (ResultCode == 0) {
                        //视为成功
                        tv_code.setClickable(false);
                        handler.sendEmptyMessage(countdownWhat);
                    } else {
                        String errorMsg = object.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 提交注销申请
     */
    private void submitDeletion() {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", getPreferences().getUserId());
        map.put("ValidCode", et_code.getText().toString());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Unlike the code request, this uses sendObjectRequest: the map is passed as an Object and
        // the listener is cast to the xUtils callback type.
        HttpRequestUtils.sendObjectRequest(ConstantValue.cancelAccount, (Object) map, (Callback.CommonCallback) new
                HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            hideLoadingDialog();
                            JSONObject object = new JSONObject(result);
                            int ResultCode = object.getInt("ResultCode");
                            if (ResultCode == 0) {
                                //视为成功
                                showToast("注销账号成功");
                                // logout runs after the toast; it opens the login screen, clears
                                // credentials and finishes all activities, this one
                                // included.
                                logout();
                            } else {
                                String errorMsg = object.getString("ErrorMsg");
                                showToast(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
    }


}
