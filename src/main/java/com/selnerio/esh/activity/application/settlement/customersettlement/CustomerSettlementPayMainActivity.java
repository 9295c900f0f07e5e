/*
 * Shows a customer's settlement for one work order and lets the user pick a payment type and
 * submit it. initData reads the work order id and loadData fetches the settlement; on success the
 * response fills payMainBean, payTypeList and selectedPayType, then showPayInfo and
 * refreshPayTypeChecked update the screen. The pay type can change through a list tap or through
 * SettlementActivity's result, and both write selectedPayType. Submitting posts that choice, and
 * the response either finishes the activity or opens PayUrlActivity, whose OK result with data
 * also finishes this screen.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.SettlementActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.ChoosePayTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.CustomerPayMainBean;
import com.selnerio.esh.domain.workorder.CustomerPayMainPostBean;
import com.selnerio.esh.domain.workorder.PayTypeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;

public class CustomerSettlementPayMainActivity extends BaseAnnotationActivity {


    TextView tv_settlement_method;
    TextView tv_price;
    ExpendListView list_view;
    TitleLayout tl;
    Button tv_submit;


    /**
     * Holds the chosen pay type's key as an int, and 0 blocks submission in onViewClicked. It is
     * set from the server's default, a list tap or SettlementActivity's result.
     */
    private int selectedPayType = 0;    //当前选择的支付方式
    private String settlementMethod = "";

    /**
     * Request code that onActivityResult matches to recognise the reply from SettlementActivity.
     */
    private int settlementRequestCode = 4102;

    TextView tv_price_sure;
    TextView tv_name;

    private ChoosePayTypeAdapter payTypeAdapter;
    /**
     * Shared by the adapter, the SettlementActivity intent and the check-state loops. Only
     * loadData's success path fills it, and it appends to whatever the list already holds.
     */
    private ArrayList<PayTypeBean> payTypeList = new ArrayList<>();

    private String workOrderId;

    /**
     * Server response for this order. It is null until loadData succeeds, and showPayInfo,
     * submitPayment and startPayUrlActivity all read from it.
     */
    private CustomerPayMainBean payMainBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_main;
    }

    @Override
    public void addListneer() {
        // Single choice: every item is unchecked before the tapped one is checked, then the list
        // is handed to the adapter again so the rows redraw.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setChecked(false);
                }
                payTypeList.get(position).setChecked(true);
                payTypeAdapter.setData(payTypeList);
                // Pay type keys are numeric strings. For example, a key of "8" becomes
                // selectedPayType 8, which later decides whether the payment page opens.
                selectedPayType = Integer.valueOf(payTypeList.get(position).getKey());
            }
        });
    }

    @Override
    public void initData() {
        // Both the GET query and the POST body need the work order id, so it is read before
        // loadData runs.
        workOrderId = getIntent().getStringExtra("workOrderId");

        loadData();
    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3 instead of only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        // Starts with no data. refreshPayTypeChecked fills it after the load, and item taps refill
        // it.
        payTypeAdapter = new ChoosePayTypeAdapter(CustomerSettlementPayMainActivity.this);
        list_view.setAdapter(payTypeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结算方式
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            KeyValueBean tb = data.getParcelableExtra("list");
            settlementMethod = tb.getValue();
            selectedPayType = Integer.valueOf(tb.getKey());
            tv_settlement_method.setText(settlementMethod);
        } else if (requestCode == 1016 && resultCode == RESULT_OK) {
            if (data != null)
            {
                finish();
            }
        }


    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_submit:
                // With no pay type chosen (0) the request is never sent.
                if (selectedPayType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                submitPayment();
                break;
            case R.id.ll_selet_settle_type:
                // The current pay types go to SettlementActivity under "list", and the chosen one
                // comes back in onActivityResult under settlementRequestCode.
                intent.putExtra("fragment_type", 3);
                intent.putExtra("list", payTypeList);
                intent.setClass(CustomerSettlementPayMainActivity.this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
        }
    }

    /**
     * Checks the item whose key equals the string form of selectedPayType, so 9 matches key "9".
     * If no key matches, every item ends up unchecked.
     */
    private void refreshPayTypeChecked() {
        for (int i = 0; i < payTypeList.size(); i++) {
            if ((selectedPayType + "").equals(payTypeList.get(i).getKey())) {
                payTypeList.get(i).setChecked(true);
            } else {
                payTypeList.get(i).setChecked(false);
            }
        }

        payTypeAdapter.setData(payTypeList);


    }


    /**
     * Both amounts get a yen-sign prefix, so an amount of 100 is shown as "¥ 100".
     */
    private void showPayInfo() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        tv_price.setText(String.format("¥ %s", payMainBean.getResultValue().getChargeAmount()));
        tv_price_sure.setText(String.format("¥ %s", payMainBean.getResultValue().getCustomerAmount()));
    }

    /**
     * 客户支付页面
     */
    private void loadData() {

        //客户结算
        String api = ConstantValue.getStatementPay + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        // The query string built just above joins the work order id with the user id and service
        // network values read from preferences.
        HttpRequestUtils.get(api, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the dialog is always hidden.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        // ResultCode 0 means success, and any other code shows the server's
                        // ErrorMsg. A JSON parse failure is only printed, which leaves the screen
                        // unfilled.
                        if (ResultCode == 0) {
                            //字符串转对象
                            payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                            payTypeList.addAll(payMainBean.getResultValue().getTypeList());
                            // The server's default type becomes the selection, so
                            // refreshPayTypeChecked must run after this line to mark the matching
                            // row.
                            selectedPayType = payMainBean.getResultValue().getType();
                            showPayInfo();
                            refreshPayTypeChecked();
                        } else {
                            String errorStr = jsonObject.getString("ErrorMsg");
                            showToast(errorStr);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 提交支付信息
     */
    private void submitPayment() {

        // The button stays unclickable until onFinished, so repeated taps cannot post again while
        // this request is pending.
        tv_submit.setClickable(false);
        showLoadingDialog();

        // The body needs the settlement ID returned by loadData, so payMainBean must already be
        // loaded. It also carries the chosen type and the current user's network values.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("WorkOrderID", workOrderId); //工单号
        map.put("ID", payMainBean.getResultValue().getID());
        map.put("Type", selectedPayType);//支付方式
        map.put("UserID", getPreferences().getUserId());//当前用户
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//服务商
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());//服务商类型
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());//服务空间
        HttpRequestUtils.post(ConstantValue.statementPay, map, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
                showToast(ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Restores the button and hides the dialog on every outcome, after the success or
                // error handling has run.
                tv_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            CustomerPayMainPostBean postBean = new Gson().fromJson(result, CustomerPayMainPostBean.class);
                            // Pay types 8 and 9 with an amount due go on to the payment page
                            if ((selectedPayType == 9 || selectedPayType == 8)
                                    && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0) {
                                // For example, type 9 with a customer amount of "50.00" opens the
                                // payment page. Type 9 with "0", or any other type, shows success
                                // and finishes instead.
                                startPayUrlActivity(postBean.getResultValue().getPayUrl(), postBean.getResultValue().getPayType(), postBean.getResultValue().getPayOrderNo());
                            } else {
                                showToast("结算成功！");
                                finish();
                            }
                        } else {
                            String errorStr = jsonObject.getString("ErrorMsg");
                            showToast(errorStr);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }


    private void startPayUrlActivity(String payUrl, int payType, String payOrderNo) {

        // Passes the order, the amount, the pay URL, the pay type and the order number. Request
        // code 1016 lets onActivityResult close this screen once payment returns OK with data.
        Intent intent = new Intent(this, PayUrlActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", payUrl);
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", payOrderNo);
        startActivityForResult(intent, 1016);
    }


}
