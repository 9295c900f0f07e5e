/*
 * Shows one finished customer statement for viewing. `initData` takes the statement id from the
 * launching Intent, and `initView` wires the title bar and the three list adapters. Every
 * `onResume` reloads the statement, so coming back from the edit screen always shows fresh data.
 * The response is read twice: first as a `JSONObject` to check `ResultCode`, then through Gson
 * into `OrderStatementBean`. Its result value then fills the accessory, fee and other-fee lists,
 * the price fields, the settlement type, the remark and the customer amount. Totals are summed
 * locally from the three amounts, and the deduction is subtracted for the payable figure.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.customersettlement.StatementAccessoryAdapter;
import com.selnerio.esh.adapter.common.StatementServiceAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.OrderStatementBean;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSettlementOverDetailActivity  extends BaseAnnotationActivity {


    /**
     * Read from the "id" extra and sent unchanged both to every reload and to the edit screen. If
     * the extra is missing, string concatenation in `loadStatement` puts the text null into the
     * request.
     */
    private String statementId;

    /**
     * The view fields are package-private because
     * `CustomerSettlementOverDetailActivity$$ViewBinder`, in the same package, assigns them
     * directly and sets them back to null on unbind.
     */
    TextView tv_price_should;

    /**
     * Shows the customer amount exactly as the server sends it; it is not derived from the totals
     * computed in `showPrices`.
     */
    TextView et_price_realy;
    ExpendListView lv_material;
    ExpendListView lv_service;
    TextView tv_all_price;
    TextView tv_deduction_price;
    TextView et_remark;
    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_settlement_method;
    ExpendListView lv_other;

    TitleLayout tl;

    private List<OtherServiceItem.ServiceItem> serviceItemList = new ArrayList<>();//服务项目
    private List<OtherServiceItem.ServiceItem> feeItemList = new ArrayList<>();//累加数据
    /**
     * Replaced by the response's list on each load; the list instance itself is not reused.
     */
    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();//后台来的服务数据
    /**
     * Kept as one instance that is cleared and refilled on each load, because the same instance is
     * given to `otherAdapter`.
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();

    private ArrayList<KeyValueBean> typeList = new ArrayList<>();

    private List<AccessoryItemDetail> accessories = new ArrayList<>();

    private StatementAccessoryAdapter materialAdapter;
    private StatementServiceAdapter serviceAdapter;
    private StatementServiceAdapter otherAdapter;
    /**
     * Null until the first successful load; `showRemark`, `showPrices` and `showSettlementType`
     * dereference it, so they are only called after `onSuccess` assigns it.
     */
    private OrderStatementBean statementBean;
    private String settlementTypeName = "";//结算类型名称
    /**
     * 减免金额
     */
    private float deductionAmount = 0.0f;
    /**
     * 其它费用
     */
    private float otherFeeAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_over_detail;
    }

    @Override
    public void initData() {

        statementId = getIntent().getStringExtra("id");

    }

    @Override
    public void initView() {

        tl.setCloseVisible(true)
                .setRightTextVisible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing does not finish this activity; it starts `MainActivity` with
                        // `fragment_type` 3 instead.
                        Intent mainInten = new Intent(mContext, MainActivity.class);
                        mainInten.putExtra("fragment_type", 3);
                        startActivity(mainInten);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // The edit screen gets the same id; because `onResume` reloads, its
                        // changes appear when the user returns here.
                        Intent editInten = new Intent(mContext,CustomerSettlementOverDetailEditActivity.class);
                        editInten.putExtra("id",statementId);
                        startActivity(editInten);
                    }
                });

        // Each list gets its own adapter instance, so fee items and other-fee items keep separate
        // data even though both use `StatementServiceAdapter`.
        materialAdapter = new StatementAccessoryAdapter(mContext);
        lv_material.setAdapter(materialAdapter);
        serviceAdapter = new StatementServiceAdapter(mContext);
        lv_service.setAdapter(serviceAdapter);
        otherAdapter = new StatementServiceAdapter(mContext);
        lv_other.setAdapter(otherAdapter);

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first showing. Whatever `getPreferences().getUserId()`
        // returns is sent as the `userId` argument.
        loadStatement(statementId,getPreferences().getUserId());
    }

    private void showRemark() {
        et_remark.setText(statementBean.getResultValue().getRemark());
    }

    /**
     * The three breakdown fields get a "¥" prefix; total, deduction and payable do not. Example:
     * accessory 100, fee items 50, other fees 20 give a total of 170, and a deduction of 30 leaves
     * 140 payable.
     */
    private void showPrices(float otherFeeAmount) {
        tv_service_price.setText("¥"+CommonUtil.formatFloat(statementBean.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("¥"+CommonUtil.formatFloat(statementBean.getResultValue().getAccessoryAmount()));
        tv_other_price.setText("¥"+CommonUtil.formatFloat(otherFeeAmount));

        // Uses the other-fee parameter rather than the field; the only caller passes the field, so
        // both hold the same value.
        float totalAmount = statementBean.getResultValue().getAccessoryAmount() + statementBean.getResultValue().getFeeItemAmount()+otherFeeAmount;

        tv_all_price.setText(CommonUtil.formatFloat(totalAmount));

        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));

        // No lower bound is applied, so a deduction larger than the total shows a negative payable
        // amount.
        tv_price_should.setText(CommonUtil.formatFloat(totalAmount-deductionAmount));
    }

    @Override
    public void addListneer() {

    }

    /**
     * The id is appended directly after `ConstantValue.getStatementById`, followed by `userId` and three network
     * values from preferences.
     */
    private void loadStatement(String statementId,String userId) {
        HttpRequestUtils.get(ConstantValue.getStatementById + statementId+"&userId="+userId+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&serviceSpaceId="+getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only delegates, so on failure the screen keeps whatever the previous load
                // showed.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hidden in `onFinished` so the loading dialog closes after success and failure
                // alike.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only `ResultCode` 0 updates the screen; any other code shows `ErrorMsg`
                        // as a toast. A missing key throws `JSONException`, which is only printed.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // Cleared before `addAll` so that repeated resumes replace the lists
                            // instead of appending duplicates.
                            otherFeeItems.clear();
                            typeList.clear();
                             statementBean = new Gson().fromJson(result, OrderStatementBean.class);
                            feeItems = statementBean.getResultValue().getFeeItems();
                             accessories = statementBean.getResultValue().getAccessorys();
                            otherFeeItems.addAll(statementBean.getResultValue().getOtherFeeItems());
                            typeList.addAll(statementBean.getResultValue().getTypeList());

                            materialAdapter.setData(accessories);
                            serviceAdapter.setData(feeItems);
                            otherAdapter.setData(otherFeeItems);

                            // Both amounts are kept in fields: `showPrices` reads
                            // `deductionAmount` from the field and receives `otherFeeAmount` as an
                            // argument.
                            otherFeeAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                            deductionAmount = statementBean.getResultValue().getDeductionAmount();
                            showSettlementType(otherFeeAmount);

                            showPrices(otherFeeAmount);
                            showRemark();
                            et_price_realy.setText(statementBean.getResultValue().getCustomerAmount());

                            // Only statement state 4 passes true to `tl.setRightTextVisible`; every other state
                            // passes false, the same as set in `initView`.
                            if (statementBean.getResultValue().getStatementState() == 4){
                                tl.setRightTextVisible(true);
                            }else {
                                tl.setRightTextVisible(false);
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
     * Stores the response's type name in `settlementTypeName` and shows it in
     * `tv_settlement_method`.
     */
    private void showSettlementType(float otherFeeAmount) {
        settlementTypeName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
    }

}
