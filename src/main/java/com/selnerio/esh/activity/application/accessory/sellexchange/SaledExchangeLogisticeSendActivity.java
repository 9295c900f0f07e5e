/*
 * Ships the goods of a return or exchange order ("id") by online courier: the shipment loaded
 * from the server is kept in the static logisticsResult, which the online-mode fragment fills
 * (goods, courier, pickup time, remark); submit posts it and closes the screen.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.fragment.application.accessory.sellexchange.SellExchangeLogisticsModeOnlineFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONObject;

public class SaledExchangeLogisticeSendActivity extends BaseAnnotationActivity {

    /**
     * It is static so the online-mode fragment can read and fill the same shipment object without
     * it being passed in. It outlives the activity until the next initData replaces it.
     */
    public static LogisticsBean.ResultValueBean logisticsResult = new LogisticsBean.ResultValueBean();
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_logistics_send;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("发货");
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        // Reset before the request, so a shipment left over from an earlier order is not shown or
        // posted when this load returns nothing.
        logisticsResult = new LogisticsBean.ResultValueBean();
        HttpRequestUtils.get(ConstantValue.getSaledDelivery + orderId + "&userId=" + getPreferences().getUserId()
                + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                // If the server sends no value, the empty object from the reset stays in use.
                if (bean.getResultValue() != null) {
                    logisticsResult = bean.getResultValue();
                }
                // The fragment is attached only after the response, so it sees the loaded
                // logisticsResult. commitAllowingStateLoss lets the commit go ahead even if the
                // callback arrives after the activity state was saved.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_container, new SellExchangeLogisticsModeOnlineFragment()).commitAllowingStateLoss();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {
    }

    private void submit() {
        // Delivery type 1 is set on every submit, whatever the fragment left in that field.
        logisticsResult.setDeliveryType(1);
        showLoadingDialog();
        HttpRequestUtils.postJson(ConstantValue.saledDelivery, new Gson().toJson(logisticsResult), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 shows a toast and closes the screen. Any other code shows
                    // ErrorMsg and keeps the form open for another try. A body that is not JSON or
                    // lacks these keys is only logged.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("发货成功");
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
