/*
 * Shows the customer's settlement for a work order and lets the user confirm payment. initData
 * reads the work order id, and loadPayInfo fetches the amounts and payment types; the reply is
 * kept in payMainBean and fills payTypes, the default payType, the price views and the checked
 * row. The user can change payType by tapping a list row or by picking one in SettlementActivity,
 * whose result onActivityResult stores. Submitting posts the choice. For type 8 or 9 with a
 * nonzero customer amount, the reply's pay URL opens in PayUrlActivity, and that screen's OK
 * result closes this one; otherwise this screen closes at once.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.customersettlement.PayUrlActivity;
import com.selnerio.esh.activity.common.SettlementActivity;
import com.selnerio.esh.adapter.common.ChoosePayTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.CustomerPayMainBean;
import com.selnerio.esh.domain.workorder.CustomerPayMainPostBean;
import com.selnerio.esh.domain.workorder.PayTypeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 客户确认付款
 */

public class CustomerPaySureMainActivity extends BaseAnnotationActivity {
    /**
     * Read from the "workOrderId" extra, then used in the load query and the payment post, and
     * forwarded to PayUrlActivity.
     */
    private String workOrderId;
    /**
     * Read from the "isFragmentIndexOrder" extra and handed to intent2Main when the title bar's
     * close button is pressed.
     */
    private boolean fromFragmentIndex;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_sure)
    TextView tv_price_sure;
    @BindView(R.id.tv_settlement_method)
    TextView tv_settlement_method;
    @BindView(R.id.list_view)
    ExpendListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.tv_submit)
    Button tv_submit;

    /**
     * Parsed load reply; it stays null until loadPayInfo succeeds, yet submitPayment,
     * showPriceInfo and openPayUrl all dereference it, so they depend on a successful load first.
     */
    private CustomerPayMainBean payMainBean;
    /**
     * Selected payment type key as an int. It starts at 0, which onViewClicked treats as "nothing
     * chosen". It is set from the load reply, a list tap or the settlement screen's result.
     */
    private int payType = 0;
    /**
     * Filled only from the settlement screen's result and used only as the text of
     * tv_settlement_method.
     */
    private String settlementMethodName = "";
    /**
     * Pairs the SettlementActivity launch in onViewClicked with its result branch in
     * onActivityResult.
     */
    private int settlementRequestCode = 0x1006;
    /**
     * Shared by the list adapter, the extra sent to SettlementActivity and the check-mark logic.
     * loadPayInfo appends to it with addAll and nothing here clears it.
     */
    private ArrayList<PayTypeBean> payTypes = new ArrayList<>();
    private ChoosePayTypeAdapter payTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_pay_sure;
    }

    /**
     * Gives the list single-select behaviour: a tap unchecks every row, checks the tapped one,
     * pushes the list back to the adapter and parses that row's key into payType. For example,
     * tapping the row whose key is "9" sets payType to 9; a key that is not numeric makes
     * Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                payTypeAdapter.setData(payTypes);
                payType = Integer.valueOf(payTypes.get(position).getKey());
            }
        });
    }

    @Override
    public void initData() {
        // The extras must be read before loadPayInfo, because the load URL embeds workOrderId.
        workOrderId = getIntent().getStringExtra("workOrderId");
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        loadPayInfo();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromFragmentIndex);
            }
        });
        // The adapter starts empty; both the item click handler and refreshPayTypeChecks push
        // payTypes into it after the load fills the list.
        payTypeAdapter = new ChoosePayTypeAdapter(this);
        list_view.setAdapter(payTypeAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            // The settlement screen returns the picked KeyValueBean under "list": its key becomes
            // payType and its value is shown as the method name.
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementMethodName = keyValueBean.getValue();
            payType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementMethodName);
            refreshPayTypeChecks();
        } else if (requestCode == 0x3f8 && resultCode == RESULT_OK && data != null) {
            finish();
        }
    }

    /**
     * Both views share this handler, and the switch tells them apart by view id.
     */
    @OnClick({R.id.tv_submit, R.id.ll_selet_settle_type})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_selet_settle_type://结算方式
                intent.putExtra("fragment_type", 2);
                intent.putExtra("list", payTypes);
                intent.setClass(this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            case R.id.tv_submit://确认付款
                // Submission stops with a toast while payType is still 0. This also applies when
                // the load reply's default type is 0 and the user has not picked one.
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                submitPayment();
                break;
        }
    }

    /**
     * 确认付款
     */
    private void submitPayment() {
        // The button is made unclickable while the post is in flight and made clickable again in
        // onFinished, so repeated taps cannot send duplicate payments.
        tv_submit.setClickable(false);
        showLoadingDialog();
        Map params = new HashMap();
        params.put("WorkOrderID", workOrderId);
        // The ID from the load reply links this payment to the fetched settlement; if the load
        // never succeeded, payMainBean is null and this throws.
        params.put("ID", payMainBean.getResultValue().getID());
        params.put("Type", payType);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.doPost(
                ConstantValue.trueWorkOrderStatementPay,
                params,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        super.onCancelled(cex);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Shows the exception's message; onFinished still runs afterwards to
                        // restore the button and hide the dialog.
                        CommonUtil.showToast(mContext, ex.getMessage());
                    }

                    @Override
                    public void onFinished() {
                        // Runs after either success or error, undoing the two steps taken at the
                        // start of submitPayment.
                        super.onFinished();
                        tv_submit.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (response != null) {
                            try {
                                JSONObject result = new JSONObject(response);
                                int resultCode = result.getInt("ResultCode");
                                if (resultCode == 0) {
                                    CustomerPayMainPostBean bean = new Gson().fromJson(response, CustomerPayMainPostBean.class);
                                    // For example, payType 9 with a customer amount of 120 opens
                                    // the pay page, while payType 9 with an amount of 0, or any
                                    // other type, shows success and finishes. An amount that is
                                    // not numeric makes Double.valueOf throw.
                                    if ((payType == 9 || payType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()).doubleValue() != 0) {
                                        openPayUrl(bean.getResultValue().getPayUrl(), bean.getResultValue().getPayType(), bean.getResultValue().getPayOrderNo());
                                    } else {
                                        showToast("确认付款成功！");
                                        finish();
                                    }
                                } else {
                                    // On a nonzero ResultCode the server's ErrorMsg is shown and
                                    // the screen stays open.
                                    showToast(result.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                // A reply that is not valid JSON is only logged; the user sees no
                                // message.
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * 修改选择的支付方式
     */
    private void refreshPayTypeChecks() {
        // Compares payType as text with each key, so exactly the matching rows end up checked. For
        // example, payType 8 checks the row keyed "8"; if no key matches, every row is unchecked.
        for (int i = 0; i < payTypes.size(); i++) {
            if (String.valueOf(payType).equals(payTypes.get(i).getKey())) {
                payTypes.get(i).setChecked(true);
            } else {
                payTypes.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setData(payTypes);
    }

    /**
     * 拟结算信息
     */
    private void showPriceInfo() {
        // Shows the customer name, then the charge amount and the customer amount, each prefixed
        // with "¥ ".
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        tv_price.setText("¥ " + payMainBean.getResultValue().getChargeAmount());
        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());
    }

    /**
     * 加载付款信息
     */
    private void loadPayInfo() {
        // workOrderId is appended directly after the base URL, followed by the user and service
        // network values read from preferences.
        HttpRequestUtils.doGet(
                ConstantValue.getTrueStatementPay + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Load errors are passed only to the base handler; no toast is shown here.
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (response != null) {
                            try {
                                JSONObject result = new JSONObject(response);
                                int resultCode = result.getInt("ResultCode");
                                if (resultCode == 0) {
                                    // payTypes and payType must be filled before
                                    // refreshPayTypeChecks, which reads both to place the check
                                    // marks.
                                    payMainBean = new Gson().fromJson(response, CustomerPayMainBean.class);
                                    //添加支付方式
                                    payTypes.addAll(payMainBean.getResultValue().getTypeList());
                                    //设置默认的支付方式
                                    payType = payMainBean.getResultValue().getType();
                                    //显示拟结算信息
                                    showPriceInfo();
                                    // Runs after showPriceInfo, so the prices appear even if the
                                    // list has no row matching the default type.
                                    refreshPayTypeChecks();
                                } else {
                                    showToast(result.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * 打开支付链接
     */
    private void openPayUrl(String payUrl, int payType, String payOrderNo) {
        // The payType parameter shadows the field, so the type sent on is the one from the payment
        // reply, not the user's selection. The customer amount travels as "price".
        Intent intent = new Intent(this, PayUrlActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", payUrl);
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", payOrderNo);
        startActivityForResult(intent, 0x03f8);
    }
}
