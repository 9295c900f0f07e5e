/*
 * Shows one stock-in record of a network allocation: it loads the record from the server, fills
 * the header fields and one of two item lists, and offers deletion of the record. Two ids read
 * from the launching Intent drive both requests. The loaded JSON is mapped with Gson and handed to
 * fillDetail. fillDetail appends into the lists that the two adapters were built on, so initView
 * must create the adapters before any response arrives. The title bar's right text opens a confirm
 * dialog, and confirming it posts the delete request; success closes the screen.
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
 * 描述：【配件】网点调拨-入库单详情
 */
public class AllocationInStorageDetailActivity extends BaseAnnotationActivity{

    TextView tv_warehose;
    TextView tv_type;//入库类别
    TextView tv_take_user;//领用人
    TextView tv_make_user;//制单人
    TextView tv_date;//制单日期
    TextView tv_code;//入库单号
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
     * Backing lists shared with the adapters built in initView; fillDetail appends to these same
     * instances and then notifies the matching adapter.
     */
    private List<BaseProductBean> productList=new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList=new ArrayList<>();

    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;

    /**
     * Both come from the launching Intent's extras; allocationId is sent as the record id on
     * delete and as a query value on load, alongside processId.
     */
    private String processId;
    private String allocationId;

    /**
     * Created in initView; addListneer dereferences it, so it must run after initView.
     */
    private DeleteDialog deleteDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_instorage_detail;
    }

    @Override
    public void addListneer() {
        // Confirming the dialog triggers the server-side delete of the record identified by
        // allocationId.
        deleteDialog.setOnDeleteListener(() -> deleteAllocation());

    }

    @Override
    public void initData() {

        // Either extra may be null if the caller omitted it; the value is then concatenated into
        // the load URL unchanged.
        processId=getIntent().getStringExtra("processId");
        allocationId=getIntent().getStringExtra("allocationId");

        loadDetail();
    }

    @Override
    public void initView() {

        // Close jumps to MainActivity rather than simply finishing. The right-side text is the
        // delete entry point.
        tl.setCloseVisible(true).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // The null check covers a tap before the dialog exists, and the isShowing check
                // keeps a second tap from reopening it while it is already up.
                if(null!=deleteDialog&&!deleteDialog.isShowing()){
                    deleteDialog.show();
                    deleteDialog.setContent("您确认删除吗？");
                }
            }
        });

        // The adapters wrap the field lists by reference, which is why fillDetail can later just
        // add items and call notifyDataSetChanged.
        productAdapter=new AccessoryInStorageDetailProductAdapter(mContext,productList);
        accessoryAdapter=new AccessoryInStorageDetailAccessoryAdapter(mContext,accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);

        deleteDialog=new DeleteDialog(this);
    }

    /**
     * 删除调拨单
     */
    private void deleteAllocation() {
        // Posts StockOrderID=allocationId. The loading dialog shown here is hidden in onFinished,
        // whatever the outcome.
        String URL = ConstantValue.deleteStockOrder;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("StockOrderID",allocationId);
        HttpRequestUtils.postRequest(URL, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject object = new JSONObject(json);
                    // ResultCode 0 means deleted: it shows a toast and finishes this screen. Any
                    // other code shows a different toast and stays. Malformed JSON is only logged.
                    if (object.getInt("ResultCode") == 0) {
                        showToast(R.string.mine_home_page3);
                        finish();
                    } else {
                        showToast(R.string.mine_home_page2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // The service space id is appended directly after the base value, which ends with
        // the parameter it fills. Then come serviceNetworkId, allocationId and processId as
        // further query parameters.
        String URL = ConstantValue.getAllocationStockByProcessId+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&allocationId="+allocationId+"&processId="+processId;
        HttpRequestUtils.getRequest(URL, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Only a ResultCode of 0 is parsed and displayed. Other codes and unparsable JSON
                // leave the screen unfilled, apart from a logged stack trace for the latter.
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("ResultCode") == 0) {

                            Gson gson=new Gson();
                            AccessoryInStorageDetailBean bean=gson.fromJson(json,AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean rvb=bean.getResultValue();
                            fillDetail(rvb);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Maps the parsed record onto the views. productType selects both the list label and which
     * list is filled; state selects whether the approval block is shown.
     */
    private void fillDetail(AccessoryInStorageDetailBean.ResultValueBean bean) {

        tv_warehose.setText(bean.getWarehouseName());
        tv_type.setText(bean.getCategoryName());
        tv_take_user.setText(bean.getRecipientName());
        tv_make_user.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_code.setText(bean.getNumber());
        // productType 1 gives the accessory label; any other value gives the product label.
        tv_accessory_type.setText(bean.getProductType()==1? "配件列表":"产品列表");
        tv_remark.setText(bean.getRemark());

        // For example, productType 2 appends productDetails to the product list, while 1 appends
        // accessoryDetails. The other list stays empty.
        if(bean.getProductType()==2){//产品入库
            productList.addAll(bean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        }else{
            accessoryList.addAll(bean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }

        // Only state 2 makes the approver block visible; for other states its visibility stays as
        // the layout set it.
        if(bean.getState()==2){
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(bean.getApproverName());
            tv_approval_date.setText(bean.getAuditTime());
            // auditResult 1 maps to passed, 2 to not passed, and anything else to unknown.
            if(bean.getAuditResult()==1){
                tv_approval_result.setText("通过");
            }else if(bean.getAuditResult()==2){
                tv_approval_result.setText("未通过");
            }else{
                tv_approval_result.setText("未知");
            }

        }

        // The audit message is set whether or not the approver block was made visible.
        tv_approval_content.setText(bean.getAuditMsg());

    }


}
