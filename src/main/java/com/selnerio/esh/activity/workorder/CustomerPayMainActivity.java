/*
 * Shows a work order's customer payment summary, lets the user pick a payment type, and submits
 * the payment. initData reads the work order id and calls loadPayMain, whose response fills
 * payMainBean, payTypeList and payType. showAmounts and refreshCheckedState then render those
 * values. Tapping a list row or returning from SettlementActivity overwrites payType. Submitting
 * posts payType with the bean's ID and stored user and network values; for types 8 and 9 with a
 * nonzero customer amount, the returned pay URL opens in PayUrlActivity, and otherwise the screen
 * finishes.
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

public class CustomerPayMainActivity extends BaseAnnotationActivity {
    TextView tv_name;
    TextView tv_price;
    TextView tv_price_sure;
    TextView tv_settlement_method;
    ExpendListView list_view;
    TitleLayout tl;
    Button tv_submit;

    /**
     * Work order id from the launching intent; it is used in the GET query and the POST body, and
     * is passed on to PayUrlActivity.
     */
    private String workOrderId;
    /**
     * Holds the loadPayMain response and stays null until that request succeeds; showAmounts,
     * submitPay and openPayUrl all read its result value.
     */
    private CustomerPayMainBean payMainBean;
    /**
     * Selected payment type key as an int, where 0 means nothing is chosen. It is set from the
     * server default, a tapped row or the chooser result.
     */
    private int payType = 0;
    private String settlementMethod = "";
    /**
     * Request code matched in onActivityResult; 0x00001006 is 4102 decimal, so it differs from the
     * 1016 used for PayUrlActivity.
     */
    private int settlementRequestCode = 0x00001006;
    /**
     * Backs the adapter and is also sent whole to SettlementActivity; each bean's key is a numeric
     * string that gets parsed into payType.
     */
    private ArrayList<PayTypeBean> payTypeList = new ArrayList<>();
    private ChoosePayTypeAdapter payTypeAdapter;
    /**
     * Read from the intent and handed to intent2Main when the title close button is pressed.
     */
    private boolean isFragmentIndexOrder;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_pay_main;
    }

    @Override
    public void addListneer() {
        // Single choice: clears every row's flag, checks the tapped row, re-sets the adapter data,
        // then parses the row's key. For example, tapping a row keyed "9" sets payType to 9, which
        // submitPay may route to the pay URL page. A non-numeric key throws NumberFormatException
        // here.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setChecked(false);
                }
                payTypeList.get(position).setChecked(true);
                payTypeAdapter.setData(payTypeList);
                payType = Integer.valueOf(payTypeList.get(position).getKey());
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("workOrderId");
        // Defaults to false when the launcher did not supply the extra.
        isFragmentIndexOrder = intent.getBooleanExtra("isFragmentIndexOrder", false);
        // The request is asynchronous, so payMainBean and payTypeList stay empty until its
        // onSuccess runs.
        loadPayMain();
    }

    @Override
    public void initView() {
        // Closing from the title bar goes through intent2Main rather than a plain finish.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {

            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
        // The adapter starts empty; rows appear only once refreshCheckedState hands it
        // payTypeList.
        payTypeAdapter = new ChoosePayTypeAdapter(this);
        list_view.setAdapter(payTypeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser returns a KeyValueBean under "list". Its value is shown as text and its key
        // becomes payType, and the list's checked flags are refreshed to match.
        if(requestCode == settlementRequestCode && resultCode == RESULT_OK){
            KeyValueBean bean = data.getParcelableExtra("list");
            settlementMethod = bean.getValue();
            payType = Integer.valueOf(bean.getKey());
            tv_settlement_method.setText(settlementMethod);
            refreshCheckedState();
        }else if(requestCode == 1016 && resultCode == RESULT_OK){
            if(data!=null){
                finish();
            }
        }

    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Both the submit button and the settlement row reach this method through the view
        // binder's click listeners.
        switch (view.getId()) {
            // row that opens the settlement method chooser
            case R.id.ll_selet_settle_type:
                intent.putExtra("fragment_type", 2);
                intent.putExtra("list", payTypeList);
                intent.setClass(CustomerPayMainActivity.this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            case R.id.tv_submit:
                // 0 is the unset value; the toast asks the user to choose a payment method, and
                // nothing is posted.
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                submitPay();
                break;
        }
    }

    private void submitPay() {
        // Disabled before the request so repeated taps cannot post twice; onFinished re-enables it
        // and hides the dialog.
        tv_submit.setClickable(false);
        showLoadingDialog();
        Map<String, Object> paras = new HashMap<>();
        paras.put("WorkOrderID", workOrderId);
        paras.put("ID", payMainBean.getResultValue().getID());
        paras.put("Type", payType);
        paras.put("UserID", getPreferences().getUserId());
        paras.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        paras.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        paras.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(ConstantValue.statementPay, paras, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException e) {
                super.onCancelled(e);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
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
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        // ResultCode 0 means success; any other code shows the server's ErrorMsg
                        // instead.
                        if (resultCode == 0) {
                            CustomerPayMainPostBean postBean = new Gson().fromJson(result, CustomerPayMainPostBean.class);
                            // Online payment applies only to types 8 or 9 with a nonzero amount.
                            // Type 9 with CustomerAmount "120.00" opens PayUrlActivity, while type
                            // 9 with "0", or any other type, shows the success toast and finishes.
                            // A non-numeric amount makes Double.valueOf throw.
                            if ((payType == 9 || payType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0) {
                                openPayUrl(postBean.getResultValue().getPayUrl(), postBean.getResultValue().getPayType(), postBean.getResultValue().getPayOrderNo());
                            } else {
                                showToast("结算成功！");
                                finish();
                            }
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Checks exactly the rows whose key string equals payType; with payType 0 or an unknown key,
     * no row ends up checked.
     */
    private void refreshCheckedState() {
        for (int i = 0; i < payTypeList.size(); i++) {
            if (String.valueOf(payType).equals(payTypeList.get(i).getKey())) {
                payTypeList.get(i).setChecked(true);
            } else {
                payTypeList.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setData(payTypeList);
    }

    private void showAmounts() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        tv_price.setText("¥ " + payMainBean.getResultValue().getTotalAmount());
        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());
    }

    private void loadPayMain() {
        // The work order id is appended straight after the base URL, followed by user and network
        // values from preferences.
        HttpRequestUtils.get(ConstantValue.getStatementPay + workOrderId + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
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
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                            // The server supplies both the options and the default type. Setting
                            // payType before refreshCheckedState makes the default row show as
                            // checked.
                            payTypeList.addAll(payMainBean.getResultValue().getTypeList());
                            payType = payMainBean.getResultValue().getType();
                            showAmounts();
                            refreshCheckedState();
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The payType parameter is the type returned by the server and shadows the field; the customer
     * amount travels as "price". The result comes back under request code 1016.
     */
    private void openPayUrl(String payUrl, int payType, String payNo) {
        Intent intent = new Intent(CustomerPayMainActivity.this, PayUrlActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", payUrl);
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", payNo);
        startActivityForResult(intent, 1016);
    }
}
