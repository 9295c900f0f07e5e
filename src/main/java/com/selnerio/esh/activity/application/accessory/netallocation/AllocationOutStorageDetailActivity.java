/*
 * Shows one allocation out-storage order read-only, including its approval outcome, and lets the
 * user delete it. initData reads the "processId" and "allocationId" extras, and loadDetail
 * requests the order with both. A successful response goes to bindDetail, which fills the text
 * views and appends rows to one of two lists the adapters already hold. The title's right text
 * opens a confirm dialog whose confirm action runs deleteOrder; that posts the order id and closes
 * the screen on success. The close button opens MainActivity with "fragment_type" 3.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调配出库详情
 */

public class AllocationOutStorageDetailActivity extends BaseAnnotationActivity{

    /**
     * Assigned by AllocationOutStorageDetailActivity$$ViewBinder and cleared by its unbind.
     */
    TextView tv_warehose;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_make_user;
    TextView tv_date;
    TextView tv_code;
    TextView tv_accessory_type;
    TextView tv_remark;
    ExpendListView list_product;
    ExpendListView list_accessory;
    LinearLayout ll_approver;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    TitleLayout tl;


    /**
     * From the "allocationId" extra. It is sent both as the allocationId query value and as
     * StockOrderID when deleting.
     */
    private String orderId;

    /**
     * Used only as the processId query parameter of the detail request.
     */
    private String processId;


    /**
     * Shared by reference with the adapters, so bindDetail adds to these lists and then notifies
     * the adapters instead of passing new lists.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;

    /**
     * Created in initView; addListneer dereferences it, so it needs initView to have run first.
     */
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_out_storage_detail;
    }

    @Override
    public void addListneer() {

        // Confirming the dialog is the only path that reaches deleteOrder.
        deleteDialog.setOnConfirmListener(() -> deleteOrder());

    }

    @Override
    public void initData() {
        processId = getIntent().getStringExtra("processId");

        orderId = getIntent().getStringExtra("allocationId");

        loadDetail();



    }

    @Override
    public void initView() {
        // Right text is the delete action. Closing goes to MainActivity with "fragment_type" 3
        // instead of only finishing this screen.
        tl.setRightTextVisible(true).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {

                // Shows the dialog only if it is not already showing, so repeated taps open it
                // once; the message is set after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗？");

                }

            }
        });

        // Each adapter receives the list instance that bindDetail later fills.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext,productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext,accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);

        deleteDialog = new DeleteDialog(this);

    }

    private void loadDetail() {


        String apiUrl = ConstantValue.getAllocationStockByProcessId;

        // The service space id follows the constant directly, then network, allocationId and
        // processId are appended, with no URL encoding.
        String paramsUrl = apiUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&allocationId=" + orderId +"&processId="+processId;

        HttpRequestUtils.get(paramsUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();

                // Runs after success or failure, so the loading dialog is always closed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // A null body leaves the screen empty without any message.
                if (result == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Only ResultCode 0 binds data; any other code leaves the views blank. A
                    // missing key throws JSONException, which is caught and only logged.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if(resultCode==0){
                        Gson gson = new Gson();
                        AccessoryInStorageDetailBean detailBean = gson.fromJson(result, AccessoryInStorageDetailBean.class);
                        //总结果
                        AccessoryInStorageDetailBean.ResultValueBean detailBeanResultValue = detailBean.getResultValue();
                        bindDetail(detailBeanResultValue);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 删除订单
     */
    private void deleteOrder() {

        String deleteUrl = ConstantValue.deleteStockOrder;

        showLoadingDialog();

        Map<String,String> map = new HashMap<>();
        // Form body with the single key StockOrderID.
        map.put("StockOrderID",orderId);

        HttpRequestUtils.post(deleteUrl, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();

                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On 0 the screen closes after a success toast; otherwise a failure toast
                    // shows and the screen stays open.
                    if (resultCode == 0) {
                        showToast(R.string.app_delete_suc);
                        finish();
                    } else {
                        showToast(R.string.app_delete_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * 绑定数据
     * @param bean 结果集
     */
    private void bindDetail(AccessoryInStorageDetailBean.ResultValueBean bean) {

        //仓库
        tv_warehose.setText(bean.getWarehouseName());
        tv_type.setText(bean.getCategoryName());
        tv_take_user.setText(bean.getRecipientName());
        tv_make_user.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_code.setText(bean.getNumber());
        // Type 1 titles the section as the accessory list; every other value titles it as the
        // product list.
        tv_accessory_type.setText(bean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(bean.getRemark());
        // Type 2 appends product rows and every other value appends accessory rows. Because rows
        // are appended, binding twice would show each row twice.
        if (bean.getProductType() == 2) {
            productList.addAll(bean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(bean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }

        // The approval block is shown only for state 2. Audit result 1 reads passed, 2 reads not
        // passed and any other value reads unknown.
        if (bean.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(bean.getApproverName());
            tv_approval_date.setText(bean.getAuditTime());
            if (bean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (bean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        }
        tv_approval_content.setText(bean.getAuditMsg());
    }


}
