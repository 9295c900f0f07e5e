/*
 * Confirms deletion of the selected service space data types with an SMS code. initData reads the
 * beans sent as the "list" extra and keeps their data type values in dataTypeIds. tv_code requests
 * a code and starts a countdown, and btn submits the entered code together with dataTypeIds. The
 * handler drives the once-per-second resend countdown through countdownSeconds, which it shares
 * with the send callback. Clicks reach onViewClicked through listeners set by the view binder, and
 * a successful delete finishes the activity.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicespace.OrganizationServiceSpaceDataTypeListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class OrganizationSpaceSendActivity extends BaseAnnotationActivity {

    TextView tv_phone;
    TextView tv_code;
    EditText et_code;
    TitleLayout tl;
    Button btn;
    private ArrayList<OrganizationServiceSpaceDataTypeListBean.ResultValueBean> selectedItems;
    /**
     * Message what value used both to start the countdown and to schedule each later tick.
     */
    private final int countdownMessage = 100;
    /**
     * Seconds left before a resend is allowed; reset to 60 when the countdown ends.
     */
    private int countdownSeconds = 60;
    /**
     * Data type values of the selected beans in selection order, sent as SpaceDataTypeList.
     */
    private ArrayList<Integer> dataTypeIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_space_send;
    }

    @Override
    public void initData() {
        selectedItems = (ArrayList<OrganizationServiceSpaceDataTypeListBean.ResultValueBean>) getIntent().getSerializableExtra("list");
        // The administrator phone from preferences is shown only after CommonUtil.maskPhone
        // has masked it.
        tv_phone.setText("点击“获取验证码”按钮，系统将给服务空间管理员【" + CommonUtil.maskPhone(getPreferences().getCompanyPhone()) + "】发送手机验证码，正确输入验证码才能删除。");
        // Cleared before refilling, so calling initData again cannot duplicate ids.
        dataTypeIds.clear();
        for (int i = 0; i < selectedItems.size(); i++) {
            dataTypeIds.add(selectedItems.get(i).getServiceNetWorkDataType());
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Unlike the list screen, this close opens MainActivity without a fragment_type
                // extra.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit: an empty code field stops here with a toast, so no delete request goes out
            // without a code.
            case R.id.btn:
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showToast("请输入验证码！");
                    return;
                }
                deleteSpaceData();
                break;
            // This id matches the one the view binder wires to tv_code, so it triggers sending a
            // code.
            case R.id.tv_code:
                sendValidCode();
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick decrements the count and reschedules itself 1000 ms later. Trace: the
            // first message arrives at once and shows 59. About 59 seconds later the count reaches
            // 0, and the next tick resets it to 60 and makes tv_code clickable again.
            if (msg.what == countdownMessage) {
                if (countdownSeconds > 0) {
                    --countdownSeconds;
                    tv_code.setText(countdownSeconds + "秒后重发");
                    handler.sendEmptyMessageDelayed(countdownMessage, 1000);
                } else {
                    countdownSeconds = 60;
                    tv_code.setClickable(true);
                    tv_code.setText("获取验证码");
                }
            }
        }
    };

    /**
     * 发送验证码
     */
    private void sendValidCode() {
        //获取验证码
        Map<String, String> params = new HashMap<>();
        // The request carries only the space, network and user ids from preferences.
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.post(ConstantValue.sendValidCode, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    hideLoadingDialog();
                    JSONObject json = new JSONObject(result);
                    // Only ResultCode 0 locks tv_code and starts the countdown; otherwise the
                    // button stays clickable for another try.
                    if (json.getInt("ResultCode") == 0) {
                        //禁止验证码按钮
                        tv_code.setClickable(false);
                        handler.removeMessages(countdownMessage);
                        handler.sendEmptyMessage(countdownMessage);
                    } else {
                        showToast("验证码发送失败，请稍后重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 删除空间数据
     */
    private void deleteSpaceData() {
        // btn stays disabled while the request runs so a second tap cannot submit twice;
        // onFinished re-enables it.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ValidCode", et_code.getText().toString());
        //数据类型集合
        params.put("SpaceDataTypeList", dataTypeIds);
        HttpRequestUtils.postObject(ConstantValue.deleteSpaceData, params, new HttpCommonCallBackListener() {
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
                    hideLoadingDialog();
                    JSONObject json = new JSONObject(result);
                    // Any non-zero ResultCode is reported as a wrong code, and the screen stays
                    // open for a retry.
                    if (json.getInt("ResultCode") == 0) {
                        showToast("删除成功");
                        finish();
                    } else {
                        showToast("请输入正确的验证码");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, leaving the screen open with btn re-enabled
                    // by onFinished.
                    e.printStackTrace();
                    hideLoadingDialog();
                }
            }
        });
    }
}
