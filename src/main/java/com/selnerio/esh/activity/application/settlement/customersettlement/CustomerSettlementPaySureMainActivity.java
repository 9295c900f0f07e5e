/*
 * Shows a work order's customer payment summary, lets the user pick a payment type, and posts the
 * confirmation to the server. initData reads workOrderId from the intent, and loadPayInfo fetches
 * the summary. Its success handler fills payMainBean and payTypes, which later clicks, the submit
 * request and openPayUrl all read, so submitting depends on that load having succeeded. The type
 * changes either by tapping a row in list_view or by returning from SettlementActivity with a
 * chosen KeyValueBean. After a successful submit, types 8 and 9 with a nonzero customer amount go
 * on to PayUrlActivity, whose OK result closes this screen; other types finish here directly.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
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
import com.selnerio.esh.R;

public class CustomerSettlementPaySureMainActivity extends BaseAnnotationActivity {
    TextView tv_name;
    TextView tv_price;
    TextView tv_price_sure;
    TextView tv_settlement_method;
    ExpendListView list_view;
    TitleLayout tl;
    Button tv_submit;
    /**
     * Parsed summary from loadPayInfo. It stays null until that request succeeds, so every method
     * that reads its ResultValue assumes the load has finished.
     */
    private CustomerPayMainBean payMainBean;
    /**
     * Key of the chosen pay type as an int; 0 means nothing is chosen, which the submit click
     * checks. It is seeded from the server's Type field, then overwritten by list taps or by the
     * SettlementActivity result.
     */
    private int selectedPayType = 0;
    private String workOrderId;
    /**
     * Display name taken from the SettlementActivity result and shown in tv_settlement_method.
     */
    private String payMethodName = "";
    /**
     * Matched in onActivityResult to tell the SettlementActivity result apart from the
     * PayUrlActivity one, which uses 1016.
     */
    private int settlementRequestCode = 4102;
    private ChoosePayTypeAdapter payTypeAdapter;
    /**
     * Pay types from the server, shared by the adapter, the list click handler and the
     * SettlementActivity intent. Positions in list_view index into it directly.
     */
    private ArrayList<PayTypeBean> payTypes = new ArrayList<>();


    @Override
    public void initData() {
        // Must come before loadPayInfo, which builds its URL from workOrderId.
        workOrderId = getIntent().getStringExtra("workOrderId");
        loadPayInfo();
    }

    @Override
    public void initView() {
        // Closing starts MainActivity with fragment_type set to 3.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener(){

            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        // The adapter starts empty; refreshPayTypeChecks hands it payTypes once loadPayInfo has
        // filled the list.
        payTypeAdapter = new ChoosePayTypeAdapter(this);
        list_view.setAdapter(payTypeAdapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every item is cleared before the tapped one is checked, then
                // the whole list is pushed back to the adapter to redraw.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                payTypeAdapter.setData(payTypes);
                // The item's key is a numeric string; for example a key of "8" sets
                // selectedPayType to 8, which submitPayment later sends as Type.
                selectedPayType = Integer.valueOf(payTypes.get(position).getKey());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A SettlementActivity result carries the chosen KeyValueBean under "list"; its key
        // replaces selectedPayType and its value is shown as the method name.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            KeyValueBean bean = data.getParcelableExtra("list");
            payMethodName = bean.getValue();
            selectedPayType = Integer.valueOf(bean.getKey());
            tv_settlement_method.setText(payMethodName);
        } else if (requestCode == 1016 && resultCode == RESULT_OK && data != null) {
            finish();
        }

    }

    /**
     * Click target for the two views the ViewBinder wires; the cases match on those view ids.
     */
    public void onViewClicked(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            // settlement method row
            case R.id.ll_selet_settle_type:
                // The full payTypes list goes to SettlementActivity under "list", and the chosen
                // item comes back under the same key in onActivityResult.
                i = new Intent();
                i.putExtra("fragment_type", 3);
                i.putExtra("list", payTypes);
                i.setClass(this, SettlementActivity.class);
                startActivityForResult(i, settlementRequestCode);
                break;
            // submit button
            case R.id.tv_submit:
                // 0 is the unselected state, so a prompt toast is shown instead of submitting.
                if (selectedPayType == 0) {
                    showToast("请选择支付方式");
                } else {
                    submitPayment();
                }
                break;
        }
    }

    /**
     * 提交支付
     */
    private void submitPayment() {
        // Blocks a second submission while the request is in flight; onFinished re-enables the
        // button and hides the dialog.
        tv_submit.setClickable(false);
        showLoadingDialog();
        // Raw map whose values mix strings and the int Type. ID comes from the loaded summary, and
        // the user and network fields come from stored preferences.
        Map map = new HashMap();
        map.put("WorkOrderID", workOrderId);
        map.put("ID", payMainBean.getResultValue().getID());
        map.put("Type", selectedPayType);
        map.put("UserID", getPreferences().getUserId());//当前用户ID
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//服务网点ID
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());//服务网点类型
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(ConstantValue.trueStatementPay, map, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The exception message is shown to the user directly as a toast.
                CommonUtil.showToast(mContext, ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                tv_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 means the confirmation was accepted; any other code shows
                        // the server's ErrorMsg instead.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            CustomerPayMainPostBean postBean = new Gson().fromJson(result, CustomerPayMainPostBean.class);
                            // Types 9 and 8 open the pay URL unless the customer amount parses to
                            // zero. For example, type 8 with amount "0.00" gives 0.0, so the
                            // toast-and-finish branch runs instead.
                            if ((selectedPayType == 9 || selectedPayType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0) {
                                openPayUrl(postBean.getResultValue().getPayUrl(), postBean.getResultValue().getPayType(), postBean.getResultValue().getPayOrderNo());
                            } else {
                                showToast("确认付款成功！");
                                finish();
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * 刷新选中的支付方式
     */
    private void refreshPayTypeChecks() {
        // Checks the item whose key string equals selectedPayType and clears the rest. When
        // nothing matches, such as a server Type of 0, no item is checked.
        for (int i = 0; i < payTypes.size(); i++) {
            if (String.valueOf(selectedPayType).equals(payTypes.get(i).getKey())) {
                payTypes.get(i).setChecked(true);
            } else {
                payTypes.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setData(payTypes);
    }

    /**
     * 价格信息
     */
    private void showPriceInfo() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        // Both amounts are shown as the server sent them, prefixed with a yen sign and a
        // non-breaking space.
        tv_price.setText("" + "\u00A5 " + payMainBean.getResultValue().getChargeAmount());
        tv_price_sure.setText("\u00A5 " + payMainBean.getResultValue().getCustomerAmount());
    }

    private void loadPayInfo() {


        // Built by plain concatenation: CUSTOMER_PAY_MAIN_URL is followed directly by workOrderId,
        // then by the user and service network query parameters.
        HttpRequestUtils.get(ConstantValue.getTrueStatementPay + workOrderId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                            // addAll appends to the existing list, so a second successful load
                            // would duplicate every pay type.
                            payTypes.addAll(payMainBean.getResultValue().getTypeList());
                            // The server's Type becomes the initial selection; the price labels
                            // and list checks are then refreshed from the loaded data.
                            selectedPayType = payMainBean.getResultValue().getType();
                            showPriceInfo();
                            refreshPayTypeChecks();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 打开支付url
     */
    private void openPayUrl(String url, int type, String payOrderNo) {
        // price is the customer amount string; url, payType and payOrderNo come from the submit
        // response and drive the QR code and the status polling there.
        Intent intent = new Intent(this, PayUrlActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", url);
        intent.putExtra("payType", type);
        intent.putExtra("payOrderNo", payOrderNo);
        // 1016 ties the result back to the onActivityResult branch that finishes this screen.
        startActivityForResult(intent, 1016);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_pay_sure_main;
    }

}
