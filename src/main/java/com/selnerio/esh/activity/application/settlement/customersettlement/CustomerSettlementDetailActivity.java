/*
 * Loads a work order's customer settlement statement from the server and shows its accessory,
 * service and other-fee lists with group totals. The user can edit those lists, the deductions and
 * the settlement method through child screens, then post the statement back. initData starts the
 * load, and its success handler fills the lists, adapters and cached group amounts before
 * refreshPrices draws every total. Each later edit recomputes only its own group amount and then
 * redraws all totals from the cached amounts of all three groups. The statement field stays null
 * until a load succeeds; the two submit buttons do nothing until then, while every result handler
 * and compute method dereferences it, so they depend on that load having finished. Submitting
 * copies the lists and entered values into the statement's result value and posts it, either only
 * to settle or to settle and go on to payment.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryActivity;
import com.selnerio.esh.activity.common.ChooseDeductionActivity;
import com.selnerio.esh.activity.common.ChooseServiceByOrderActivity;
import com.selnerio.esh.activity.common.ServicePriceOtherActivity;
import com.selnerio.esh.activity.common.SettlementActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.OrderStatementAccessoryAdapter;
import com.selnerio.esh.adapter.common.OrderStatementServiceAdapter;
import com.selnerio.esh.adapter.common.StatementOtherAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.OrderStatementBean;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.domain.workorder.ChooseDeductionBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSettlementDetailActivity extends BaseAnnotationActivity {

    /**
     * View fields are assigned by the generated binder and set back to null when it unbinds, so
     * they are only usable between those two points.
     */
    TextView tv_price_should;
    EditText et_price_realy;
    ExpendListView lv_material;
    ExpendListView lv_service;
    TextView tv_all_price;
    TextView tv_deduction_price;
    EditText et_remark;
    ImageView img_accessory_add;
    ImageView img_service_add;
    ImageView img_other_price;
    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_settlement_method;
    ExpendListView lv_other;
    Button btn_order;
    View view2;
    TitleLayout tl;
    Button btn;
    private OrderStatementAccessoryAdapter accessoryAdapter;
    private OrderStatementServiceAdapter serviceAdapter;
    private StatementOtherAdapter otherAdapter;
    private List<OtherServiceItem.ServiceItem> draftServiceItems = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> draftOtherItems = new ArrayList<>();
    /**
     * Working list of service fee items. It is replaced wholesale when the service chooser
     * returns, handed to the deduction chooser, and written into the statement as its fee items on
     * submit.
     */
    private ArrayList<OtherServiceItem.ServiceItem> itemsServiceFlag = new ArrayList<>();
    /**
     * Working list of other-fee items. It is replaced when the request 1006 chooser returns and is
     * written into the statement as its other fee items on submit.
     */
    private ArrayList<OtherServiceItem.ServiceItem> itemsOtherFlag = new ArrayList<>();
    /**
     * Filled from the statement's type list at load and passed to the settlement-method chooser as
     * its choices.
     */
    private ArrayList<KeyValueBean> settlementTypes = new ArrayList<>();
    /**
     * Working list of accessories. The accessory chooser receives it as the current selection and
     * returns its replacement.
     */
    private ArrayList<AccessoryItemDetail> accessoryitems = new ArrayList<>();
    /**
     * The other request codes (1005, 1006, 4358, 1016) appear as literals, so each one in
     * onViewClicked must match its branch in onActivityResult.
     */
    private final int REQUEST_ACCESSORY = 1002;
    private int REQUEST_SETTLEMENT = 4102;
    /**
     * Seeded from the statement in showExpenseControls, overwritten by the settlement-method
     * chooser's result and written into the statement on submit.
     */
    private int settlementType = 0;
    private String settlementMethodName = "";
    /**
     * Subtracted from the sum of the three group amounts to give the amount due.
     */
    private float deductionAmount = 0;
    /**
     * Cached group totals. Each compute method rewrites only its own total, while refreshPrices
     * always receives all three.
     */
    private float otherFeeAmount;
    private float accessoryAmount;
    private float serviceFeeAmount;
    private String workOrderId;
    /**
     * Text of the actual-amount field, read on each submit. When it is empty, nothing is sent.
     */
    private String customerAmount;
    private OrderStatementBean statement;
    /**
     * Replaced by the server's list at load and by the deduction chooser's result. It is passed
     * back to that chooser as checkList.
     */
    private List<ChooseDeductionBean.ResultValueBean> deductionItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.my_pic_item_customer_settelment_detail;
    }

    /**
     * Receives clicks from every view the binder wires up and picks the action by view id. Picker
     * cases open child screens for a result, and the two button cases validate and submit.
     */
    public void onViewClicked(View v) {
        String strAllPrice;
        String strDeductionPrice;
        String strRemark;
        String strYinShouPrice;
        switch (v.getId()) {
            case R.id.img_accessory_add:
                Intent intent_accessory = new Intent(this, ChooseAccessoryActivity.class);
                // The chooser receives the current accessory list, so it starts from what is
                // already on the statement.
                intent_accessory.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryitems);
                startActivityForResult(intent_accessory, REQUEST_ACCESSORY);
                break;
            case R.id.img_service_add:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseServiceByOrderActivity.class);
                intent.putExtra("serviceItemsFlag", itemsServiceFlag);
                // Result comes back in the 1005 branch, which replaces itemsServiceFlag.
                startActivityForResult(intent, 1005);
                break;
            case R.id.img_other_price:
                intent = new Intent();
                intent.setClass(this, ServicePriceOtherActivity.class);
                intent.putExtra("serviceItemsFlag", itemsOtherFlag);
                startActivityForResult(intent, 1006);
                break;
            case R.id.img_dkx:
                intent = new Intent();
                intent.setClass(this, ChooseDeductionActivity.class);
                // The deduction chooser gets the work order id, the current service items and the
                // deductions already chosen.
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("DeductionFeeItems", itemsServiceFlag);
                intent.putExtra("checkList", (Serializable) deductionItems);
                startActivityForResult(intent, 4358);
                break;
            // Plain settlement. An empty actual amount stops with a toast before any statement
            // field is modified.
            case R.id.btn:
                customerAmount = et_price_realy.getText().toString();
                 strAllPrice = tv_all_price.getText().toString();
                 strDeductionPrice = tv_deduction_price.getText().toString();
                 strYinShouPrice = tv_price_should.getText().toString();
                 strRemark = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this,R.string.my_setlement_hint2,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (statement == null) return;
                // Overwrites the loaded statement with the current screen state. totalAmount takes
                // the displayed, formatted text of tv_all_price rather than a freshly computed
                // sum.
                statement.getResultValue().setAccessorys(accessoryitems);
                statement.getResultValue().setFeeItems(itemsServiceFlag);
                statement.getResultValue().setOtherFeeItems(itemsOtherFlag);
                statement.getResultValue().setTotalAmount(strAllPrice);
                statement.getResultValue().setDeductionAmount(deductionAmount);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setDeductionFeeItems(deductionItems);
                statement.getResultValue().setRemark(strRemark);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statement.getResultValue().setType(settlementType);
                // Both buttons post to the same endpoint, and this flag is what distinguishes
                // them: false here, true for btn_order.
                statement.getResultValue().setStatementPay(false);
                if (TextUtils.isEmpty(customerAmount)) {
                   Toast.makeText(this,R.string.my_setlement_hint2,Toast.LENGTH_SHORT).show();
                }else{
                    submitSettlement(statement.getResultValue());
                }
                break;
            // Same steps as btn, but marks the statement for payment and, on success, continues to
            // the payment screen.
            case R.id.btn_order:
                customerAmount = et_price_realy.getText().toString();
                 strAllPrice = tv_all_price.getText().toString();
                 strDeductionPrice = tv_deduction_price.getText().toString();
                 strYinShouPrice = tv_price_should.getText().toString();
                 strRemark = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this,R.string.my_setlement_hint2,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (statement == null) return;
                statement.getResultValue().setAccessorys(accessoryitems);
                statement.getResultValue().setFeeItems(itemsServiceFlag);
                statement.getResultValue().setOtherFeeItems(itemsOtherFlag);
                statement.getResultValue().setTotalAmount(strAllPrice);
                statement.getResultValue().setDeductionAmount(deductionAmount);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setDeductionFeeItems(deductionItems);
                statement.getResultValue().setRemark(strRemark);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statement.getResultValue().setType(settlementType);
                statement.getResultValue().setStatementPay(true);
                if (TextUtils.isEmpty(customerAmount)) {
                  Toast.makeText(this,R.string.my_setlement_hint2,Toast.LENGTH_SHORT).show();
                }else{
                    submitAndPay(statement.getResultValue());
                }
                break;
            // Opens the settlement-method chooser in fragment_type 1 with the loaded type list.
            // The result arrives in the REQUEST_SETTLEMENT branch.
            case R.id.ll_selet_settle_type:
                Intent coupon_type_item = new Intent();
                coupon_type_item.putExtra("fragment_type", 1);
                coupon_type_item.putExtra("list", settlementTypes);
                coupon_type_item.setClass(this, SettlementActivity.class);
                startActivityForResult(coupon_type_item, REQUEST_SETTLEMENT);
                break;
        }
    }

    /**
     * Each branch handles one child screen. List branches replace the whole working list, raise
     * any count of zero or less to 1, give the adapter the list together with its edit-permission
     * flag, and recompute that group's total.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTLEMENT && resultCode == RESULT_OK) {
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementMethodName = keyValueBean.getValue();
            // The key must be a numeric string: "2" gives settlementType 2, while a non-numeric
            // key makes Integer.valueOf throw NumberFormatException.
            settlementType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementMethodName);
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            itemsOtherFlag = data.getParcelableArrayListExtra("Data");
            // Forcing a minimum count of 1 means every returned item is charged. An item priced 50
            // with count 0 comes back as count 1 and adds 50 to the total.
            for (int i = 0; i < itemsOtherFlag.size(); i++) {
                if (itemsOtherFlag.get(i).getCount() <= 0) {
                    itemsOtherFlag.get(i).setCount(1);
                }
            }
            otherAdapter.setData(itemsOtherFlag,statement.getResultValue().getModifyExpense().isOtherIsEnabled());
            computeOtherAmount(itemsOtherFlag);
        } else if (requestCode == 1016 && resultCode == RESULT_OK && data != null) {
            // A successful result for request 1016 closes this screen.
            finish();
        } else if (requestCode == 4358 && resultCode == RESULT_OK && data != null) {
            ArrayList<ChooseDeductionBean.ResultValueBean> deductionList = (ArrayList<ChooseDeductionBean.ResultValueBean>) data.getSerializableExtra("Data");
            // An empty returned list leaves the previous deductions and deductionAmount unchanged.
            // A non-empty list replaces both: items (count 2, price 10) and (count 1, price 5)
            // give 25.
            if (!deductionList.isEmpty()) {
                deductionItems = deductionList;
                float deductionSum = 0;
                for (int i = 0; i < deductionItems.size(); i++) {
                    deductionSum += deductionItems.get(i).getCount() * deductionItems.get(i).getPrice();
                }
                this.deductionAmount = deductionSum;
                // Only the deduction changed, so the cached group amounts are reused as they
                // stand.
                refreshPrices(accessoryAmount, serviceFeeAmount, otherFeeAmount);
            }
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            itemsServiceFlag = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < itemsServiceFlag.size(); i++) {
                if (itemsServiceFlag.get(i).getCount() <= 0) {
                    itemsServiceFlag.get(i).setCount(1);
                }
            }
            serviceAdapter.setData(itemsServiceFlag,statement.getResultValue().getModifyExpense().isFeeIsEnabled());
            computeServiceAmount(itemsServiceFlag);
        } else if (requestCode == REQUEST_ACCESSORY && resultCode == RESULT_OK) {
            accessoryitems = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < accessoryitems.size(); i++) {
                if (accessoryitems.get(i).getCount() <= 0) {
                    accessoryitems.get(i).setCount(1);
                }
            }
            accessoryAdapter.setData(accessoryitems,statement.getResultValue().getModifyExpense().isAccIsEnabled());
            computeAccessoryAmount(accessoryitems);
        }
    }

    /**
     * Whenever an adapter calls back with its item list, the matching group total is recomputed
     * from that list and all totals are redrawn.
     */
    @Override
    public void addListneer() {
        otherAdapter.setOnServiceAddClickListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAddClick(List<OtherServiceItem.ServiceItem> items) {
                computeOtherAmount(items);

            }
        });

        serviceAdapter.setOnServiceAddClickListener(new OrderStatementServiceAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAddClick(List<OtherServiceItem.ServiceItem> items) {
                computeServiceAmount(items);
            }
        });

        accessoryAdapter.setOnServiceAddClickListener(new OrderStatementAccessoryAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAddClick(List<AccessoryItemDetail> items) {
                computeAccessoryAmount(items);
            }
        });
    }

    @Override
    public void initData() {
        // The "id" extra is the work order id. It is also sent to the deduction chooser and to the
        // payment screen.
        workOrderId = getIntent().getStringExtra("id");
        loadStatement(workOrderId, getPreferences().getUserId());
    }

    @Override
    public void initView() {
        // Closing goes to MainActivity with fragment_type 3 instead of simply finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // addListneer and the load callback both call these adapters, so they depend on the
        // adapters being created here first.
        accessoryAdapter = new OrderStatementAccessoryAdapter(CustomerSettlementDetailActivity.this);
        lv_material.setAdapter(accessoryAdapter);

        serviceAdapter = new OrderStatementServiceAdapter(CustomerSettlementDetailActivity.this);
        lv_service.setAdapter(serviceAdapter);

        otherAdapter = new StatementOtherAdapter(CustomerSettlementDetailActivity.this);
        lv_other.setAdapter(otherAdapter);

    }

    /**
     * The pay-and-settle button and view2 appear only when the statement's isCollection is true.
     */
    private void updateButtons() {
        btn_order.setVisibility(statement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
        view2.setVisibility(statement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
    }
    private void fillRemark() {
        et_remark.setText(statement.getResultValue().getRemark());
    }

    /**
     * Each add icon is shown only when the statement's modify flags allow editing that group. The
     * same flags are passed to the adapters.
     */
    private void showExpenseControls() {
        if (statement.getResultValue().getModifyExpense().isAccIsEnabled()) {
            img_accessory_add.setVisibility(View.VISIBLE);
        } else {
            img_accessory_add.setVisibility(View.GONE);
        }

        if (statement.getResultValue().getModifyExpense().isFeeIsEnabled()) {
            img_service_add.setVisibility(View.VISIBLE);
        } else {
            img_service_add.setVisibility(View.GONE);
        }

        if (statement.getResultValue().getModifyExpense().isOtherIsEnabled()) {
            img_other_price.setVisibility(View.VISIBLE);
        } else {
            img_other_price.setVisibility(View.GONE);
        }

        settlementMethodName = statement.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementMethodName);
        settlementType = statement.getResultValue().getType();
    }

    private void loadStatement(String id, String userId) {
        // The work order id is appended directly after ConstantValue.getStatement, and the user
        // and service-network values follow as query parameters. None of them are URL-encoded
        // here.
        HttpRequestUtils.get(ConstantValue.getStatement + id + "&userId=" + userId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (response != null) {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(response);
                        // The response is parsed twice: as a JSONObject to read ResultCode (0
                        // means success), then with Gson into the full bean.
                        if (jo.getInt("ResultCode") == 0) {
                            statement = new Gson().fromJson(response, OrderStatementBean.class);
                            // The working lists start empty and are appended to, so after one load
                            // they hold exactly the server's items. A second successful load would
                            // add the items again.
                            itemsServiceFlag.addAll(statement.getResultValue().getFeeItems());
                            accessoryitems.addAll(statement.getResultValue().getAccessorys());
                            itemsOtherFlag.addAll(statement.getResultValue().getOtherFeeItems());
                            settlementTypes.addAll(statement.getResultValue().getTypeList());
                            deductionItems = statement.getResultValue().getDeductionFeeItems();

                            accessoryAdapter.setData(accessoryitems,statement.getResultValue().getModifyExpense().isAccIsEnabled());
                            serviceAdapter.setData(itemsServiceFlag,statement.getResultValue().getModifyExpense().isFeeIsEnabled());
                            otherAdapter.setData(itemsOtherFlag,statement.getResultValue().getModifyExpense().isOtherIsEnabled());
                            // The group amounts come straight from the server instead of being
                            // recomputed, so the first display shows the server's totals.
                            otherFeeAmount = statement.getResultValue().getOtherFeeItemAmount();
                            serviceFeeAmount = statement.getResultValue().getFeeItemAmount();
                            accessoryAmount = statement.getResultValue().getAccessoryAmount();
                            deductionAmount = statement.getResultValue().getDeductionAmount();
                            showExpenseControls();
                            refreshPrices(accessoryAmount, serviceFeeAmount, otherFeeAmount);
                            fillRemark();
                            updateButtons();
                            // Prefills the actual amount with the server's customer amount. This
                            // runs after refreshPrices, which already moved the cursor.
                            et_price_realy.setText(statement.getResultValue().getCustomerAmount());
                        } else {
                            showToast(jo.getString("ErrorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Shows each group with a "¥" prefix, then the total, deduction and due amounts without one.
     * Example: accessories 30, service 50, other 20 and deduction 25 give a total of 100 and a due
     * amount of 75.
     */
    private void refreshPrices(float accessoryAmount, float serviceAmount, float otherAmount) {
        tv_service_price.setText("¥" + CommonUtil.formatFloat(serviceAmount));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(accessoryAmount));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherAmount));
        float all = accessoryAmount + serviceAmount + otherAmount;
        tv_all_price.setText(CommonUtil.formatFloat(all));
        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));
        tv_price_should.setText(CommonUtil.formatFloat(all - deductionAmount));
        // Moves the cursor to the end of whatever text the actual-amount field holds.
        et_price_realy.setSelection(et_price_realy.getText().length());
    }

    // Under warranty ("保内") only charged items are counted.
    private void computeAccessoryAmount(List<AccessoryItemDetail> data) {
        accessoryAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isCharge() == 1) {
                    accessoryAmount += data.get(i).getPrice() * data.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                accessoryAmount += data.get(i).getPrice() * data.get(i).getCount();
            }
        }
        refreshPrices(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * Same rule as the accessory total, using getIsCharged() == 1 as the charge test.
     */
    private void computeServiceAmount(List<OtherServiceItem.ServiceItem> data) {
        serviceFeeAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsCharged() == 1) {
                    serviceFeeAmount += data.get(i).getPrice() * data.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                serviceFeeAmount += data.get(i).getPrice() * data.get(i).getCount();
            }
        }
        refreshPrices(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * Same rule again, applied to the other-fee items.
     */
    private void computeOtherAmount(List<OtherServiceItem.ServiceItem> data) {
        otherFeeAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsCharged() == 1) {
                    otherFeeAmount += data.get(i).getPrice() * data.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                otherFeeAmount += data.get(i).getPrice() * data.get(i).getCount();
            }
        }
        refreshPrices(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    private void submitSettlement(OrderStatementBean.JieSuanInfo info) {
        // The submit button stays unclickable until onFinished, so repeated taps cannot post again
        // while a request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.customerStatement, info, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(result);
                        // On success the screen finishes and a success toast is shown. Any other
                        // ResultCode shows the server's ErrorMsg and keeps the screen open.
                        if (jo.getInt("ResultCode") == 0) {
                            CustomerSettlementDetailActivity.this.finish();
                            Toast.makeText(CustomerSettlementDetailActivity.this.mContext, "结算成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CustomerSettlementDetailActivity.this.mContext, jo.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void submitAndPay(OrderStatementBean.JieSuanInfo info) {
        // Disables only btn_order while the request runs. The plain settle button stays active.
        btn_order.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.customerStatement, info, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                btn_order.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(result);
                        // On success the payment screen opens with the work order id and this
                        // screen finishes.
                        if (jo.getInt("ResultCode") == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("workOrderId", workOrderId);
                            intent.setClass(getApplicationContext(), CustomerSettlementPayMainActivity.class);
                            startActivity(intent);
                            CustomerSettlementDetailActivity.this.finish();
                        } else {
                            Toast.makeText(CustomerSettlementDetailActivity.this.mContext, jo.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
