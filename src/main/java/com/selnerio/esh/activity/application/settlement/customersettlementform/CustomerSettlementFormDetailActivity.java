/*
 * Shows one customer settlement statement. The header comes from the list entry passed in the
 * launching intent. The fee, accessory and other-fee lists, totals, remark, settlement method,
 * bottom button and overflow menu are filled from a detail request that loadDetail sends on each
 * onResume. The success callback stores the parsed response in statementBean. onViewClicked,
 * onMenuItemClicked and the show/update helpers all read that field, so they depend on a load
 * having succeeded. Confirming deleteDialog runs cancelStatement, which posts a void request and
 * closes the screen on success.
 */
package com.selnerio.esh.activity.application.settlement.customersettlementform;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementPayDetailActivity;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementPayMainActivity;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementPaySureMainActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.customersettlement.OrderAccessoryStatementAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.adapter.common.StatementServiceAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OrderStatementBean;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户结算单详情
 */

public class CustomerSettlementFormDetailActivity extends BaseAnnotationActivity {

    /**
     * View fields are assigned from the companion $$ViewBinder in the same package, so they must
     * stay non-private and keep the names used there.
     */
    TextView tv_price_should;
    TextView tv_price_realy;
    TextView tv_all_price;
    TextView tv_deduction_price;
    ExpendListView lv_material;
    ExpendListView lv_service;
    TextView tv_remark;
    Button btn;
    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;

    TextView tv_settlement_method;
    ExpendListView lv_other;
    TextView tv_name;
    TextView tv_person;
    TextView tv_product_name;
    TextView tv_state;
    TextView tv_code;
    TextView tv_type;
    TextView tv_date;
    TitleLayout tl;


    /**
     * Created in initView; its adapter is replaced with a fresh one over menuItems on every click
     * of the third right title icon.
     */
    private ListPopupWindow moreOperationPopup;
    private DeleteDialog deleteDialog;

    /**
     * Statement id from the "id" extra; used in the detail URL, as ID in the void request and as
     * the extra for the pay-detail screen.
     */
    private String statementId;
    /**
     * List entry from the "data" extra; read only by showHeaderInfo.
     */
    private CustomerSettlementFormBean.ResultValueBean formData;

    private OrderStatementBean statementBean;

    /**
     * Backing lists for the three ExpendListViews, emptied and refilled in place on each
     * successful load.
     */
    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private OrderAccessoryStatementAdapter accessoryAdapter;
    private StatementServiceAdapter serviceAdapter;
    private StatementServiceAdapter otherAdapter;

    private float otherFeeAmount;
    private float deductionAmount;
    private String settlementTypeName = "";

    /**
     * Overflow entries; onMenuItemClicked matches these exact strings, so text added in
     * showSettlementMethod and text tested there must change together.
     */
    private List<String> menuItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_form_detail;
    }

    @Override
    public void addListneer() {
        // Needs initView to have run first, because deleteDialog is created there and would
        // otherwise be null here.
        deleteDialog.setOnConfirmListener(this::cancelStatement);
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
        formData = (CustomerSettlementFormBean.ResultValueBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        // Close returns to MainActivity with fragment_type 3. The third right icon drops the popup
        // under itself, 10dp lower, converted to pixels by DensityUtil.
        tl.setCloseVisible(true)
                .setRight3Visible(true)
                .setRight3Icon(R.mipmap.mord_list)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Before any load succeeds, menuItems is empty, so the popup has no
                        // entries.
                        MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, menuItems);
                        moreOperationPopup.setAdapter(moreOperationAdapter);
                        moreOperationPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                    }
                });
        moreOperationPopup = new ListPopupWindow(this);
        moreOperationPopup.setOnItemClickListener((pos) -> onMenuItemClicked(pos));
        deleteDialog = new DeleteDialog(this);

        // accessoryAdapter is handed the accessoryItems list itself and is later refreshed only
        // with notifyDataSetChanged. The service and other-fee adapters instead receive their
        // lists through setData after each load.
        accessoryAdapter = new OrderAccessoryStatementAdapter(mContext, accessoryItems);
        lv_material.setAdapter(accessoryAdapter);
        serviceAdapter = new StatementServiceAdapter(mContext);
        lv_service.setAdapter(serviceAdapter);
        otherAdapter = new StatementServiceAdapter(mContext);
        lv_other.setAdapter(otherAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The header is drawn from formData straight away, without waiting for the request,
        // because it does not depend on the response.
        loadDetail();

        showHeaderInfo();

    }


    /**
     * Action 47 opens the pay screen and action 49 opens the amount-confirmation screen, both with
     * the work order id as "workOrderId". Any other action does nothing. The button is visible
     * only when updateButtonVisibility found state 4 with collection set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn:
                if (statementBean.getResultValue().getAction() == 47) {
                    Intent intent=new Intent();
                    intent.putExtra("workOrderId",statementBean.getResultValue().getWorkOrderID());
                    intent.setClass(mContext, CustomerSettlementPayMainActivity.class);
                    startActivity(intent);
                } else if (statementBean.getResultValue().getAction() == 49) {//确认金额
                    Intent intent=new Intent();
                    intent.putExtra("workOrderId",statementBean.getResultValue().getWorkOrderID());
                    intent.setClass(mContext, CustomerSettlementPaySureMainActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * 请求详情
     */
    private void loadDetail() {

        // The statement id is appended directly after the getStatementById constant, followed by
        // user, service space and service network parameters taken from preferences.
        HttpRequestUtils.get(ConstantValue.getStatementById + statementId + "&userId=" + getPreferences().getUserId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }


            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after both success and error, so the loading dialog is hidden on
                // either path.
                hideLoadingDialog();
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body, a non-zero ResultCode (shown as the ErrorMsg toast) or a
                // JSONException leaves the previously shown lists and texts as they were.
                if (result != null) {
                    try {
                        JSONObject jb = new JSONObject(result);
                        int code = jb.getInt("ResultCode");

                        if (code == 0) {
                            statementBean = new Gson().fromJson(result, OrderStatementBean.class);
                            // the detail is reloaded on every resume, so drop the previous items first
                            feeItems.clear();
                            accessoryItems.clear();
                            otherFeeItems.clear();
                            feeItems.addAll(statementBean.getResultValue().getFeeItems());
                            accessoryItems.addAll(statementBean.getResultValue().getAccessorys());
                            otherFeeItems.addAll(statementBean.getResultValue().getOtherFeeItems());

                            // The helpers below run only after statementBean and both amounts are
                            // set, because they read them.
                            accessoryAdapter.notifyDataSetChanged();
                            serviceAdapter.setData(feeItems);
                            otherAdapter.setData(otherFeeItems);
                            otherFeeAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                            deductionAmount = statementBean.getResultValue().getDeductionAmount();
                            showSettlementMethod(otherFeeAmount);
                            showPriceSummary(otherFeeAmount);
                            showRemark();
                            updateButtonVisibility();
                            tv_price_realy.setText(statementBean.getResultValue().getCustomerAmount());
                        } else {
                            showToast(jb.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void updateButtonVisibility() {
        // Example: state 4 with isCollection true shows the button. State 4 without collection, or
        // any other state, sets GONE, so the button takes no space.
        if (statementBean.getResultValue().getStatementState() == 4 &&
                statementBean.getResultValue().isCollection()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    private void showHeaderInfo() {
        tv_name.setText(formData.getCustomerName());
        tv_person.setText("结算人员：" + formData.getOperatorName());
        tv_product_name.setText("产品名称：" + formData.getProductName());
        tv_state.setText("在保状态：" + formData.getGuaranteedName());
        tv_code.setText("工单编号：" + formData.getWorkOrderNumber());
        tv_type.setText("工单类型：" + formData.getServiceCategory());
        tv_date.setText("结算时间：" + formData.getStatementTime());
    }


    private void showRemark() {
        tv_remark.setText(statementBean.getResultValue().getRemark());
    }

    /**
     * 作废结算单
     */
    private void cancelStatement() {
        // Posts ID, ServiceSpaceID, ServiceNetworkID and UserID as parameters. ResultCode 0 shows
        // the success toast and finishes this screen, any other code shows the failure toast, and
        // a malformed body is only logged.
        String url = ConstantValue.deleteNetWorkStatementOrder;
        showLoadingDialog();
        final Map<String, String> params = new HashMap<>();
        params.put("ID", statementId);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());

        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jb = new JSONObject(result);
                    int code = jb.getInt("ResultCode");
                    if (code == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failure);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更多选项处理
     */
    private void onMenuItemClicked(int position) {
        // position indexes menuItems, the list the popup adapter was last built over. An entry
        // whose text matches neither branch does nothing.
        String item = menuItems.get(position);
        if ("支付详情".equals(item)) {
            Intent intent = new Intent(mContext, CustomerSettlementPayDetailActivity.class);
            intent.putExtra("id", statementId);
            startActivity(intent);
        } else if ("跟踪进度".equals(item)) {//跟踪流程
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The processes list is cast to Serializable to travel as the "bean" extra, so the
            // runtime list must implement it or the cast throws ClassCastException. The progress
            // screen reads it back under the same key.
            intent.putExtra("bean", (Serializable) statementBean.getResultValue().getProcesses());
            startActivity(intent);
        }
    }

    /**
     * Total = accessory + fee + other fee, and the amount due is total minus deduction. For
     * example, 30 + 50 + 20 gives 100, and a deduction of 15 shows 85 due. Only the three part
     * amounts get the ¥ prefix.
     */
    private void showPriceSummary(float otherFeeAmount) {
        tv_service_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getAccessoryAmount()));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherFeeAmount));
        float totalPrice = statementBean.getResultValue().getAccessoryAmount() + statementBean.getResultValue().getFeeItemAmount() + otherFeeAmount;
        tv_all_price.setText(CommonUtil.formatFloat(totalPrice));
        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));
        tv_price_should.setText(CommonUtil.formatFloat(totalPrice - deductionAmount));
    }


    /**
     * "跟踪进度" is always first and "支付详情" is added only for online payment. Clearing first keeps
     * repeated loads from duplicating entries.
     */
    private void showSettlementMethod(float otherFeeAmount) {
        settlementTypeName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
        menuItems.clear();
        menuItems.add("跟踪进度");
        if (statementBean.getResultValue().isOnlinePay())
            menuItems.add("支付详情");
        tl.setRight3Visible(true);
    }

}
