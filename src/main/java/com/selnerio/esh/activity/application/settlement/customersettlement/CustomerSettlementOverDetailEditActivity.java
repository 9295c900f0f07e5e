/*
 * Lets a user review and edit a customer's settlement for one work order, then submit it either as
 * a plain settlement or as a settlement that goes on to payment. initData reads the order id from
 * the launching intent, and loadStatement fetches the statement; its success handler fills the
 * materials, service and other-fee lists, the settlement types and the vouchers, hands the lists
 * to the three adapters and draws the totals. Edits come back through adapter callbacks, or
 * through onActivityResult from the chooser screens. Each edit recomputes one subtotal and calls
 * refreshPriceDisplay. Almost every step dereferences statement, so nothing but the first load may
 * run before that request succeeds; the two submit buttons do nothing until then. On submit, the
 * edited lists and amounts are written into statement's result value and posted.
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

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * Subtotals are kept in float fields and become text only in refreshPriceDisplay. The submit
 * handlers read the displayed total back from tv_all_price instead of recomputing it.
 */
public class CustomerSettlementOverDetailEditActivity extends BaseAnnotationActivity {


    /**
     * 结算金额
     */
    @BindView(R.id.tv_price_should)
    TextView tv_price_should;
    /**
     * 总结算金额
     */
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    /**
     * 抵用券
     */
    @BindView(R.id.tv_deduction_price)
    TextView tv_deduction_price;
    /**
     * 实收金额
     */
    @BindView(R.id.et_price_realy)
    EditText et_price_realy;
    /**
     * 材料信息
     */
    @BindView(R.id.lv_material)
    ExpendListView lv_material;
    /**
     * 服务费信息
     */
    @BindView(R.id.lv_service)
    ExpendListView lv_service;
    /**
     * Divider that updateCollectionButtons shows or hides together with btn_order.
     */
    @BindView(R.id.view2)
    View view2;
    /**
     * 备注
     */
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * 添加材料
     */
    @BindView(R.id.img_accessory_add)
    ImageView img_accessory_add;
    /**
     * 添加服务费
     */
    @BindView(R.id.img_service_add)
    ImageView img_service_add;
    /**
     * 其它项目添加
     */
    @BindView(R.id.img_other_price)
    ImageView img_other_price;

    /**
     * 材料费
     */
    @BindView(R.id.tv_material_price)
    TextView tv_material_price;
    /**
     * 服务费
     */
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;
    /**
     * 其它项目金额
     */
    @BindView(R.id.tv_other_price)
    TextView tv_other_price;
    /**
     * 结算方式
     */
    @BindView(R.id.tv_settlement_method)
    TextView tv_settlement_method;
    /**
     * 其它项目
     */
    @BindView(R.id.lv_other)
    ExpendListView lv_other;
    /**
     * 收款功能
     */
    @BindView(R.id.btn_order)
    Button btn_order;
    /**
     * Title bar. Its close action opens MainActivity with fragment_type 3 and does not finish this
     * screen.
     */
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Plain submit button, which posts the statement with statementPay false. It is not clickable
     * while its request is in flight.
     */
    @BindView(R.id.btn)
    Button btn;


    /**
     * 当前订单id
     */
    private String workOrderId;

    private List<OtherServiceItem.ServiceItem> serviceItemBuffer = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> otherItemBuffer = new ArrayList<>();
    /**
     * 服务费列表
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    /**
     * 其它费用
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherItems = new ArrayList<>();
    /**
     * 结算方式列表
     */
    private ArrayList<KeyValueBean> settlementTypes = new ArrayList<>();
    /**
     * Materials list shared with accessoryAdapter and sent to the server on submit. The list
     * returned from the materials chooser replaces it as a whole.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    /**
     * 材料适配器
     */
    private OrderStatementAccessoryAdapter accessoryAdapter;
    /**
     * 服务费
     */
    private OrderStatementServiceAdapter serviceAdapter;
    /**
     * 其它费用适配器
     */
    private StatementOtherAdapter otherAdapter;


    /**
     * 材料费用合计
     */
    private float accessoryAmount;
    /**
     * 服务费用合计
     */
    private float serviceAmount;
    /**
     * 其它费用合计
     */
    private float otherAmount;
    /**
     * 实收客户金额
     */
    private String customerAmount;
    /**
     * 总数据实体类
     */
    private OrderStatementBean statement;

    /**
     * The code onActivityResult tests for the materials chooser result.
     */
    private final int ACCESSORY_REQUEST_CODE = 1002;
    /**
     * For this code, onActivityResult reads the chosen KeyValueBean from the "list" extra.
     */
    private int SETTLEMENT_REQUEST_CODE = 0x1006;
    /**
     * 结算方式id
     */
    private int settlementType = 0;
    /**
     * 结算方式
     */
    private String settlementTypeName = "";
    /**
     * 抵用券金额
     */
    private float deductionAmount = 0.0f;
    /**
     * 抵用券列表
     */
    private List<ChooseDeductionBean.ResultValueBean> deductionItems = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settltement_over_detail_change;
    }

    /**
     * Wires each adapter's callback to the matching compute method, so an edit inside a list row
     * recomputes that subtotal and the totals. It dereferences the adapters created in initView,
     * so they must exist before this runs.
     */
    @Override
    public void addListneer() {
        //其他项目添加监听
        otherAdapter.setOnServiceAddClickListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAddClick(List<OtherServiceItem.ServiceItem> items) {
                computeOtherAmount(items);
            }
        });
        //服务费监听
        serviceAdapter.setOnServiceAddClickListener(new OrderStatementServiceAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAddClick(List<OtherServiceItem.ServiceItem> items) {
                computeServiceAmount(items);
            }
        });
        //材料费监听
        accessoryAdapter.setOnServiceAddClickListener(new OrderStatementAccessoryAdapter.onServiceAddClickListener() {

            @Override
            public void onServiceAddClick(List<AccessoryItemDetail> items) {
                computeAccessoryAmount(items);
            }
        });
    }





    @Override
    public void initData() {
        // The launching intent must carry the work order id under "id". The id is reused for the
        // voucher chooser and for the payment screen.
        workOrderId = getIntent().getStringExtra("id");
        // Starts the only load of the statement. Until it succeeds, statement is null and the
        // compute methods cannot run.
        loadStatement(workOrderId, getPreferences().getUserId());
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close leaves this activity on the stack and opens the main screen on the
                // fragment selected by type 3.
                Intent mIntent = new Intent(mContext, MainActivity.class);
                mIntent.putExtra("fragment_type", 3);
                startActivity(mIntent);
            }
        });
        // Adapters start empty; loadStatement fills them once the statement arrives.
        accessoryAdapter = new OrderStatementAccessoryAdapter(this);
        lv_material.setAdapter(accessoryAdapter);
        serviceAdapter = new OrderStatementServiceAdapter(this);
        lv_service.setAdapter(serviceAdapter);
        otherAdapter = new StatementOtherAdapter(this);
        lv_other.setAdapter(otherAdapter);
    }

    //保留材料服务费数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settlement method chosen in SettlementActivity. The key must be numeric text because
        // Integer.valueOf parses it, and the name is shown at once.
        if (requestCode == SETTLEMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            KeyValueBean bean = data.getParcelableExtra("list");
            settlementTypeName = bean.getValue();
            settlementType = Integer.valueOf(bean.getKey());
            tv_settlement_method.setText(settlementTypeName);
        } else if (requestCode == 0x3EE && resultCode == RESULT_OK && data != null) {
            ArrayList<OtherServiceItem.ServiceItem> itemList = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getCount() <= 0) {
                    itemList.get(i).setCount(1);
                }
            }
            otherItems = itemList;
            otherAdapter.setData(otherItems, statement.getResultValue().getModifyExpense().isOtherIsEnabled());
            computeOtherAmount(otherItems);
        } else if (requestCode == 0x3F8 && resultCode == RESULT_OK && data != null) {
            finish();
        } else if (requestCode == 0x1106 && resultCode == RESULT_OK && data != null) {
            ArrayList<ChooseDeductionBean.ResultValueBean> resultValueBeanList = (ArrayList<ChooseDeductionBean.ResultValueBean>) data.getSerializableExtra("Data");
            if (!resultValueBeanList.isEmpty()) {
                deductionItems = resultValueBeanList;
                float amount = 0;
                for (int i = 0; i < deductionItems.size(); i++) {
                    amount += deductionItems.get(i).getCount() * deductionItems.get(i).getPrice();
                }
                deductionAmount = amount;
                // Only the deduction changed, so the three stored subtotals are redrawn as they
                // are.
                refreshPriceDisplay(accessoryAmount, serviceAmount, otherAmount);
            }
        } else if (requestCode == 0x3ED && resultCode == RESULT_OK) {
            serviceItems = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < serviceItems.size(); i++) {
                if (serviceItems.get(i).getCount() <= 0) {
                    serviceItems.get(i).setCount(1);
                }
            }
            serviceAdapter.setData(serviceItems, statement.getResultValue().getModifyExpense().isFeeIsEnabled());
            computeServiceAmount(serviceItems);
        } else if (requestCode == ACCESSORY_REQUEST_CODE && resultCode == RESULT_OK) {
            accessoryItems = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < accessoryItems.size(); i++) {
                if (accessoryItems.get(i).getCount() <= 0) {
                    accessoryItems.get(i).setCount(1);
                }
            }
            accessoryAdapter.setData(accessoryItems, statement.getResultValue().getModifyExpense().isAccIsEnabled());
            computeAccessoryAmount(accessoryItems);
        }
    }


    /**
     * Dispatches every bound click. Both submit buttons copy the current lists, total, voucher
     * amount, typed received amount and remark into statement's result value. They differ only in
     * the statementPay flag and the request they send.
     */
    @OnClick({R.id.btn_order, R.id.btn, R.id.img_accessory_add, R.id.img_service_add, R.id.img_other_price, R.id.ll_deduction, R.id.ll_settlement_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
           //保存并收款
            case R.id.btn_order:
                if (statement == null) {
                    break;
                }
                // An empty received amount stops here with a toast, and nothing is written into
                // statement.
                customerAmount = et_price_realy.getText().toString();
                String copyAllPrice = tv_all_price.getText().toString();
                String copyDeductionPrice = tv_deduction_price.getText().toString();
                String copyPriceShould = tv_price_should.getText().toString();
                String remark = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.shishouzhongfangjine, Toast.LENGTH_SHORT).show();
                    return;
                }
                statement.getResultValue().setAccessorys(accessoryItems);
                statement.getResultValue().setFeeItems(serviceItems);
                statement.getResultValue().setOtherFeeItems(otherItems);
                // The total comes from the displayed text, that is, the last value written by
                // refreshPriceDisplay.
                statement.getResultValue().setTotalAmount(copyAllPrice);
                statement.getResultValue().setDeductionAmount(deductionAmount);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setDeductionFeeItems(deductionItems);
                statement.getResultValue().setRemark(remark);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statement.getResultValue().setType(settlementType);
                // statementPay true marks this submission as one that continues to the payment
                // screen.
                statement.getResultValue().setStatementPay(true);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.shishouzhongfangjine, Toast.LENGTH_SHORT).show();
                } else {
                    submitForPayment(statement.getResultValue());
                }
                break;
                //提交
            case R.id.btn:
                if (statement == null) {
                    break;
                }
                customerAmount = et_price_realy.getText().toString();
                String allPrice = tv_all_price.getText().toString();
                String deductionPrice = tv_deduction_price.getText().toString();
                String priceShould = tv_price_should.getText().toString();
                String remark1 = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.shishouzhongfangjine, Toast.LENGTH_SHORT).show();
                    return;
                }
                statement.getResultValue().setAccessorys(accessoryItems);
                statement.getResultValue().setFeeItems(serviceItems);
                statement.getResultValue().setOtherFeeItems(otherItems);
                statement.getResultValue().setTotalAmount(allPrice);
                statement.getResultValue().setDeductionAmount(deductionAmount);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setDeductionFeeItems(deductionItems);
                statement.getResultValue().setRemark(remark1);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statement.getResultValue().setType(settlementType);
                // statementPay false settles without going on to payment.
                statement.getResultValue().setStatementPay(false);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.shishouzhongfangjine, Toast.LENGTH_SHORT).show();
                } else {
                    submitSettlement(statement.getResultValue());
                }
                break;
                //材料费
            case R.id.img_accessory_add:
                Intent accessoryIntent = new Intent(this, ChooseAccessoryActivity.class);
                // Current materials are passed so the chooser can show them as already checked.
                accessoryIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryItems);
                startActivityForResult(accessoryIntent, ACCESSORY_REQUEST_CODE);
                break;
                //服务费
            case R.id.img_service_add:
                Intent serviceIntent = new Intent(mContext, ChooseServiceByOrderActivity.class);
                // Current service items are passed so the chooser starts from them; the result
                // returns under 0x3ED.
                serviceIntent.putExtra("serviceItemsFlag", serviceItems);
                startActivityForResult(serviceIntent, 0x3ED);
                break;
                //其他项目
            case R.id.img_other_price:
                Intent newServiceIntent = new Intent(this, ServicePriceOtherActivity.class);
                // Current other fees are passed in; the result returns under 0x3EE.
                newServiceIntent.putExtra("serviceItemsFlag", otherItems);
                startActivityForResult(newServiceIntent, 0x3EE);
                break;
                //抵用券
            case R.id.ll_deduction:
                Intent intent = new Intent(this, ChooseDeductionActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                // Vouchers are chosen against the current service items. The current selection is
                // passed under checkList so it can be pre-checked.
                intent.putExtra("DeductionFeeItems", serviceItems);
                intent.putExtra("checkList", (Serializable) deductionItems);
                startActivityForResult(intent, 0x1106);
                break;
                //结算方式
            case R.id.ll_settlement_method:
                Intent intent2 = new Intent();
                intent2.putExtra("fragment_type", 1);
                // Settlement types loaded from the server are passed in; the choice returns under
                // SETTLEMENT_REQUEST_CODE.
                intent2.putExtra("list", settlementTypes);
                intent2.setClass(this, SettlementActivity.class);
                startActivityForResult(intent2, SETTLEMENT_REQUEST_CODE);
                break;
        }
    }

    /**
     * 显示备注
     */
    private void showRemark() {


        // Fills the remark box with the server's remark; the submit handlers read it back from the
        // same field.
        et_remark.setText(statement.getResultValue().getRemark());

    }


    //计算其他项目总价
    private void computeOtherAmount(List<OtherServiceItem.ServiceItem> items) {
        // The subtotal is rebuilt from zero on each call. When the guarantee name contains 保内,
        // only items whose isCharged flag is 1 count; otherwise every item counts. For example,
        // 30×2 charged and 15×1 uncharged give 60 under 保内 and 75 otherwise.
        otherAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    otherAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                otherAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshPriceDisplay(accessoryAmount, serviceAmount, otherAmount);
    }

    //刷新页面添加图标
    private void refreshOptionViews() {
        // Each add icon is shown only when the matching modifyExpense flag allows editing that
        // list. The same flags are passed to the adapters.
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
        //结算方式
        settlementTypeName = statement.getResultValue().getTypeName();
        // Method name and id start from the server's values and are overwritten when the user
        // picks another one in SettlementActivity.
        tv_settlement_method.setText(settlementTypeName);
        settlementType = statement.getResultValue().getType();

    }

    //刷新收款标识（是否可以点击收款）
    private void updateCollectionButtons() {
        // The pay-and-collect button and its divider appear only when the statement allows
        // collection.
        btn_order.setVisibility(statement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
        view2.setVisibility(statement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
    }

    //网络请求获取材料费，服务费，其他项目
    private void loadStatement(String orderId, String userId) {
        // Query built by plain concatenation onto ConstantValue.getStatement, using the user id
        // and the service network and space ids from preferences.
        String url = ConstantValue.getStatement + orderId + "&userId=" + userId + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the loading dialog is dismissed either
                // way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 means success. Any other code shows the server's ErrorMsg
                        // and leaves statement unset.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // The whole response is parsed again with Gson into statement, which
                            // every later step reads.
                            statement = new Gson().fromJson(result, OrderStatementBean.class);
                            // The lists start empty and are filled only here, so on the single
                            // load from initData addAll yields exactly the server's items.
                            serviceItems.addAll(statement.getResultValue().getFeeItems());
                            accessoryItems.addAll(statement.getResultValue().getAccessorys());
                            otherItems.addAll(statement.getResultValue().getOtherFeeItems());
                            settlementTypes.addAll(statement.getResultValue().getTypeList());
                            deductionItems = statement.getResultValue().getDeductionFeeItems();

                            accessoryAdapter.setData(accessoryItems, statement.getResultValue().getModifyExpense().isAccIsEnabled());
                            serviceAdapter.setData(serviceItems, statement.getResultValue().getModifyExpense().isFeeIsEnabled());
                            otherAdapter.setData(otherItems, statement.getResultValue().getModifyExpense().isOtherIsEnabled());
                            // Subtotals are taken from the server's stored totals rather than
                            // recomputed from the items, so the first display matches the saved
                            // statement.
                            otherAmount = statement.getResultValue().getOtherFeeItemAmount();
                            serviceAmount = statement.getResultValue().getFeeItemAmount();
                            accessoryAmount = statement.getResultValue().getAccessoryAmount();
                            deductionAmount = statement.getResultValue().getDeductionAmount();
                            // These calls read statement, so they run only after it has been
                            // assigned above.
                            refreshOptionViews();
                            refreshPriceDisplay(accessoryAmount, serviceAmount, otherAmount);
                            showRemark();
                            updateCollectionButtons();
                            // Prefills the received amount with the value saved on the server.
                            et_price_realy.setText(statement.getResultValue().getCustomerAmount());
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    //刷新页面显示
    private void refreshPriceDisplay(float accessoryAmount, float serviceAmount, float otherAmount) {
        // Draws the three subtotals with a ¥ prefix, their sum as the total, the voucher amount,
        // and the amount due. For example, 100 + 50 + 20 gives 170, and a 30 voucher leaves 140
        // due. The voucher amount comes from the field, not from a parameter.
        tv_service_price.setText("¥" + CommonUtil.formatFloat(serviceAmount));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(accessoryAmount));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherAmount));
        float price = (accessoryAmount + serviceAmount + otherAmount);
        tv_all_price.setText(CommonUtil.formatFloat(price));
        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));
        tv_price_should.setText(CommonUtil.formatFloat(price - deductionAmount));
        // Keeps the cursor of the received-amount box at the end of its text.
        et_price_realy.setSelection(et_price_realy.getText().length());
    }

    //输入结算费用并提交
    private void submitSettlement(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        // Disabled until onFinished, so a second tap cannot post the statement again while the
        // first request is pending.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.customerStatement, jieSuanInfo, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enabled whether the request succeeded or failed.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // On success the screen closes and a toast reports the settlement.
                        if (resultCode == 0) {
                            finish();
                            Toast.makeText(mContext, "结算成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //计算服务费总价
    private void computeServiceAmount(List<OtherServiceItem.ServiceItem> items) {
        // Same rule as computeOtherAmount, applied to service items. For example, 50×2 charged
        // plus 30×1 uncharged give 100 under 保内 and 130 otherwise.
        serviceAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    serviceAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                serviceAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshPriceDisplay(accessoryAmount, serviceAmount, otherAmount);
    }
    //计算材料费总价
    private void computeAccessoryAmount(List<AccessoryItemDetail> items) {
        // Same rule for materials, except that the flag is read through isCharge, whose value is
        // compared with 1.
        accessoryAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isCharge() == 1) {
                    accessoryAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                accessoryAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshPriceDisplay(accessoryAmount, serviceAmount, otherAmount);
    }

    //输入结算费用并提交
    private void submitForPayment(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        // Same endpoint as submitSettlement; the statementPay flag set by the caller is what tells
        // the two requests apart.
        btn_order.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.customerStatement, jieSuanInfo, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // On success, opens CustomerSettlementPayMainActivity for this work order
                        // and closes this screen.
                        if (resultCode == 0) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("workOrderId", workOrderId);
                            mIntent.setClass(getApplicationContext(), CustomerSettlementPayMainActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Button restored after any outcome, together with dismissal of the dialog.
                btn_order.setClickable(true);
                hideLoadingDialog();

            }
        });
    }


}
