/*
 * Loads the shipping record of one return or exchange order, using the "id" intent extra, and
 * shows its sender, receiver, remark and delivery type. It lets the user choose a delivery type in
 * CallCenterSaledLogisticeModeActivity and then posts the edited record back to the server. After
 * a successful load, the two public static fields point to the same object, so the mode screen can
 * change that record in place. When the mode screen returns with RESULT_OK, only the type label is
 * redrawn. Until a load succeeds, the mode row and the submit button do nothing.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退换货物流发货：读取退换货单的发货信息，选择货运方式后提交
 */
public class CallCenterShopSaledLogisticeSendActivity extends BaseAnnotationActivity {

    /**
     * 正在编辑的发货信息；货运方式页和其线上物流页读写同一条记录
     */
    public static LogisticsBean.ResultValueBean logisticsData;
    /**
     * Set to the same object as logisticsData right after a successful load; this screen reads and
     * writes the record through this field, so a change made through either field is seen through
     * both.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;

    TitleLayout tl;
    ScrollView sc;
    TextView tv_sender;     //发货人
    TextView tv_sendee;     //收货人
    TextView tv_send_type;  //货运方式
    EditText et_remark;
    Button btn_submit;

    /**
     * Order id taken from the "id" extra and appended directly to the load URL; a missing extra is
     * concatenated as the text null.
     */
    private String saledId;
    /**
     * Lets onActivityResult tell the mode picker's result apart from any other result this
     * activity receives.
     */
    private final int modePickRequestCode = 0x1004;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_saled_logistice_send;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        sc = (ScrollView) findViewById(R.id.sc);
        tv_sender = (TextView) findViewById(R.id.tv_sender);
        tv_sendee = (TextView) findViewById(R.id.tv_sendee);
        tv_send_type = (TextView) findViewById(R.id.tv_send_type);
        et_remark = (EditText) findViewById(R.id.et_remark);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(false);
            }
        });
    }

    @Override
    public void initData() {
        saledId = getIntent().getStringExtra("id");
        // The static fields outlive this screen, so they are cleared before the request; until the
        // new record arrives, the click handlers see null and do nothing, and a record from an
        // earlier order is never reused.
        logisticsData = null;
        logisticsInfo = null;
        loadDelivery();
    }

    @Override
    public void addListneer() {
        findViewById(R.id.rl_send_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode screen edits the shared static record, so it is only opened once a
                // record has been loaded.
                if (logisticsInfo != null) {
                    startActivityForResult(new Intent(mContext, CallCenterSaledLogisticeModeActivity.class), modePickRequestCode);
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logisticsInfo == null) {
                    return;
                }
                // A delivery type of 0 means none has been chosen: a freshly loaded record with
                // type 0 shows this toast until the picker sets a non-zero type.
                if (logisticsInfo.getDeliveryType() == 0) {
                    showToast("请选择货运方式");
                    return;
                }
                // Remark and user id are written into the shared record just before posting, so
                // the remark typed here replaces the one loaded from the server.
                logisticsInfo.setRemark(et_remark.getText().toString());
                logisticsInfo.setUserID(getPreferences().getUserId());
                submitDelivery();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker already changed the shared record, so only the label needs redrawing; a
        // cancelled pick, with any other result code, keeps the old label.
        if (requestCode == modePickRequestCode && resultCode == RESULT_OK) {
            showDeliveryType();
        }
    }

    private void loadDelivery() {
        // The order id is appended straight after the getSaledDelivery prefix, followed by the
        // user and service space ids; onFinished hides the loading dialog whichever way the
        // request ends.
        HttpRequestUtils.get(ConstantValue.getSaledDelivery + saledId + "&userId=" + getPreferences().getUserId()
                + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                // Code 0 fills the screen; -2 hides the form and the submit button behind an
                // unavailable message; any other code shows the server's error and leaves both
                // fields null, so the buttons stay inert.
                if (bean.getResultCode() == 0) {
                    logisticsData = bean.getResultValue();
                    logisticsInfo = logisticsData;
                    // Each party is shown as "name mobile" on the first line and area plus street
                    // on the second; nullToEmpty keeps a missing part from printing as the word
                    // null.
                    tv_sender.setText(nullToEmpty(logisticsInfo.getSendManName()) + " " + nullToEmpty(logisticsInfo.getSendManMobile()) + "\n"
                            + StringUtils.removeDashes(logisticsInfo.getSendManPrintArea()) + nullToEmpty(logisticsInfo.getSendManPrintStreet()));
                    tv_sendee.setText(nullToEmpty(logisticsInfo.getRecManName()) + " " + nullToEmpty(logisticsInfo.getRecManMobile()) + "\n"
                            + StringUtils.removeDashes(logisticsInfo.getRecManPrintArea()) + nullToEmpty(logisticsInfo.getRecManPrintStreet()));
                    et_remark.setText(logisticsInfo.getRemark());
                    showDeliveryType();
                } else if (bean.getResultCode() == -2) {
                    sc.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    showUnableView("物流服务已停用，请联系客服人员。");
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    private void showDeliveryType() {
        // Reads the type name from the shared record, which is where the mode screen stores its
        // choice.
        tv_send_type.setText(logisticsInfo.getDeliveryTypeName());
    }

    private String nullToEmpty(String value) {
        return StringUtils.nullToEmpty(value);
    }

    private void submitDelivery() {
        showLoadingDialog();
        // The service network id comes from the current preferences at submit time, not from the
        // loaded record.
        logisticsInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(ConstantValue.saledDelivery, logisticsInfo, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure shows only a generic error toast; the screen stays open, so
                // the user can submit again.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Only ResultCode 0 closes the screen; otherwise the server's ErrorMsg is
                    // shown. A reply that is not valid JSON, or that lacks these keys, is only
                    // logged and the user sees no message.
                    if (json.getInt("ResultCode") == 0) {
                        showToast("发货成功");
                        finish();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
