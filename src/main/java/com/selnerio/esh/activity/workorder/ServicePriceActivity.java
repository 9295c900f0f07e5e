/*
 * Prices the service of a work order (计费节点): shows the accessories already recorded, lets the
 * user choose the service fee items and the other fee items, shows the total and posts the
 * quotation, or its edit when opened with isEdited. Reads "workOrderID", "isFragmentIndexOrder"
 * and "isEdited" from the intent. OrderStatementActivity reuses the screen for the customer
 * statement with its own endpoints.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseServiceByOrderActivity;
import com.selnerio.esh.activity.common.ServicePriceOtherActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.domain.workorder.ServicePriceBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Three item lists are loaded once from the read endpoint, and two of them can later be replaced
 * by the choosers' results. Every change redraws all rows and the total through showItems. submit
 * posts the lists as they stand; the total is only displayed, never sent.
 */
public class ServicePriceActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Request codes that tell the two choosers' results apart in onActivityResult.
     */
    private static final int SERVICE_REQUEST_CODE = 0x3ED;
    private static final int OTHER_REQUEST_CODE = 0x3EE;

    /**
     * Protected so that OrderStatementActivity's getSubmitUrl can choose between its create and
     * edit endpoints.
     */
    protected String workOrderId;
    protected boolean isEdited;
    private boolean isFragmentIndexOrder;
    /**
     * Each list starts empty so showItems can run before or without a reply; the reply replaces
     * only the lists it actually contains.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherItems = new ArrayList<>();
    private TextView totalText;
    private EditText remarkInput;
    private View submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_price;
    }

    protected String getScreenTitle() {
        return "服务计费";
    }

    protected String getReadUrl() {
        return ConstantValue.getServiceQuotation;
    }

    protected String getSubmitUrl() {
        return isEdited ? ConstantValue.editServiceQuotation : ConstantValue.serviceQuotation;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle(getScreenTitle()).setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                        finish();
                    }
                });
        totalText = (TextView) findViewById(R.id.tv_price_all);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        findViewById(R.id.tv_add_service).setOnClickListener(this);
        findViewById(R.id.tv_add_other).setOnClickListener(this);
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        showLoadingDialog();
        // The order id is appended directly after getReadUrl(); for example, order "w9" and user
        // "u1" give getReadUrl() + "w9&userId=u1&serviceSpaceId=" followed by the space and
        // network ids.
        HttpRequestUtils.get(getReadUrl() + workOrderId + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ServicePriceBean bean = new Gson().fromJson(result, ServicePriceBean.class);
                // On a non-zero code the lists keep their current contents and the remark stays as
                // it was.
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    ServicePriceBean.ResultValueBean value = bean.getResultValue();
                    if (value.getAccessorys() != null) {
                        accessoryItems = value.getAccessorys();
                    }
                    if (value.getFeeItems() != null) {
                        serviceItems = value.getFeeItems();
                    }
                    if (value.getOtherFeeItems() != null) {
                        otherItems = value.getOtherFeeItems();
                    }
                    if (value.getRemark() != null) {
                        remarkInput.setText(value.getRemark());
                    }
                }
                // Runs after any successful HTTP reply, even one with an error code, so empty
                // sections and "¥ 0.00" are still drawn.
                showItems();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_service:
                Intent serviceIntent = new Intent(this, ChooseServiceByOrderActivity.class);
                // The current list goes out under "serviceItemsFlag", and the chooser's answer
                // comes back under "Data" in onActivityResult.
                serviceIntent.putExtra("serviceItemsFlag", serviceItems);
                startActivityForResult(serviceIntent, SERVICE_REQUEST_CODE);
                break;
            case R.id.tv_add_other:
                Intent otherIntent = new Intent(this, ServicePriceOtherActivity.class);
                otherIntent.putExtra("serviceItemsFlag", otherItems);
                startActivityForResult(otherIntent, OTHER_REQUEST_CODE);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one that returns no intent, leaves every list unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<OtherServiceItem.ServiceItem> chosen = data.getParcelableArrayListExtra("Data");
        if (requestCode == SERVICE_REQUEST_CODE) {
            // The chooser's list replaces the old one entirely rather than being added to it.
            serviceItems = chosen;
        } else if (requestCode == OTHER_REQUEST_CODE) {
            otherItems = chosen;
        }
        showItems();
    }

    /**
     * Refills the three lists and the total: each row is priced count × unit price, a count below
     * one counting once.
     */
    private void showItems() {
        // For example, an accessory with count 2 at 15.00 plus a service item with count 0 at
        // 40.00 give 30.00 + 40.00, so the total shows "¥ 70.00".
        double total = 0;
        LinearLayout accessoryLayout = (LinearLayout) findViewById(R.id.ll_accessory);
        // Every layout is emptied before it is refilled, so redrawing after a chooser replaces
        // rows instead of duplicating them.
        accessoryLayout.removeAllViews();
        for (AccessoryItemDetail item : accessoryItems) {
            total += addRow(accessoryLayout, item.getName(), item.getCount(), item.getPrice());
        }
        total += addRows((LinearLayout) findViewById(R.id.ll_service), serviceItems);
        total += addRows((LinearLayout) findViewById(R.id.ll_other), otherItems);
        totalText.setText("¥ " + String.format("%.2f", total));
    }

    /**
     * Empties the layout, draws one row per item, and returns the sum of the row amounts for the
     * total.
     */
    private double addRows(LinearLayout layout, List<OtherServiceItem.ServiceItem> items) {
        layout.removeAllViews();
        double sum = 0;
        for (OtherServiceItem.ServiceItem item : items) {
            sum += addRow(layout, item.getName(), item.getCount(), item.getPrice());
        }
        return sum;
    }

    private double addRow(LinearLayout layout, String name, int count, double price) {
        // A count of 0 or less still bills one unit, and the same figure appears after "x", so
        // each row's text matches its amount.
        double amount = Math.max(count, 1) * price;
        View row = View.inflate(this, R.layout.item_work_order_key_value, null);
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_content)).setText("x" + Math.max(count, 1) + "  ¥ " + String.format("%.2f", amount));
        layout.addView(row);
        return amount;
    }

    private void submit() {
        // The button stays disabled until onFinished, so taps made while the request runs do not
        // post the quotation again.
        submitButton.setEnabled(false);
        showLoadingDialog();
        Map<String, Object> body = new HashMap<>();
        body.put("WorkOrderID", workOrderId);
        body.put("UserID", getPreferences().getUserId());
        body.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        body.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        body.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        // Accessories are sent back exactly as they were loaded, since this screen offers no way
        // to change them.
        body.put("Accessorys", accessoryItems);
        body.put("FeeItems", serviceItems);
        body.put("OtherFeeItems", otherItems);
        // The remark is always sent, even when empty.
        body.put("Remark", remarkInput.getText().toString());
        HttpRequestUtils.post(getSubmitUrl(), body, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success closes the screen and any other code shows ErrorMsg; a reply that is
                    // not JSON, or lacks these keys, is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("提交成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The button is re-enabled after either outcome, so a failed post can be sent
                // again.
                submitButton.setEnabled(true);
                hideLoadingDialog();
            }
        });
    }
}
