/*
 * Loads one allocation out-storage order by the "id" extra, shows its recipient and accessory or
 * product rows, lets the user pick a warehouse and posts the order back. initData calls
 * loadAllocation, whose response fills detailValue, warehouseList and both adapters. The warehouse
 * row opens AllocationWarehousesActivity, and onActivityResult stores the chosen warehouse and its
 * product type and refreshes the label and list header. The submit button checks that the
 * warehouse label is filled, then submitOutStorage writes the session values, warehouse and form
 * text into detailValue and posts it as JSON. Because of that shared object, a load must have
 * succeeded and a warehouse must be chosen before submitting.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.AllocationOutStorageAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.AllocationOutStorageProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationOutStorageBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 调配出库单
 */

public class AllocationOutStorageActivity extends BaseAnnotationActivity{


    /**
     * View fields that AllocationOutStorageActivity$$ViewBinder assigns in bind and sets back to
     * null in unbind. rl is the list header row and tv is its title.
     */
    TextView tv_warehouse;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    EditText tv_recipient_name;
    ExpendListView list_accessory;
    ExpendListView list_product;
    TitleLayout tl;

    /**
     * Used when starting the picker and matched in onActivityResult.
     */
    private final int requestCode = 1001;

    private AllocationOutStorageAccessoryAdapter accessoryAdapter;

    private AllocationOutStorageProductAdapter productAdapter;

    /**
     * Replaced with the lists from the load response rather than appended to.
     */
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    private List<BaseProductBean> productList = new ArrayList<>();

    /**
     * Parsed order from the load response. It is also the submit payload and is mutated in place
     * by submitOutStorage.
     */
    private AllocationOutStorageBean.ResultValueBean detailValue;

    private String allocationId;



    /**
     * Warehouse options from the load response, handed to the picker as the "list" extra.
     */
    private ArrayList<Warehouses> warehouseList;

    /**
     * Current selection, null until the picker returns one. Its type and ID become the submitted
     * accessory type and warehouse id.
     */
    private Warehouses warehouse;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_out_storage;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

        // If the extra is missing, StringBuffer.append writes the text "null" into the id
        // parameter.
        allocationId = getIntent().getStringExtra("id");

        loadAllocation();

    }

    @Override
    public void initView() {

        hideLoadingDialog();
        tl.setRightTextVisible(false);
        // Adapters start empty; loadAllocation later hands them data through setData.
        accessoryAdapter = new AllocationOutStorageAccessoryAdapter(mContext);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new AllocationOutStorageProductAdapter(mContext);
        list_product.setAdapter(productAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the requestCode field, so the field is reached through this.
        if (requestCode == this.requestCode) {
            // A cancelled picker or a missing intent leaves the previous warehouse, label and type
            // unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                //选择的仓库
                String  wareHouseFlag=null;
                if (warehouse != null) {
                    wareHouseFlag = warehouse.getID();
                }
                warehouse = (Warehouses) data.getParcelableExtra("Data");
                if (warehouse != null) {
                    warehouse.getID().equals(wareHouseFlag);
                }
                // A product type of 0 is promoted to 1. For example, a warehouse with type 0 ends
                // with the header "配件列表" (accessory list), and this path never reaches the hide
                // branch of updateTypeTitle.
                productType = warehouse.getProductType();
                if (productType == 0) {
                    productType = 1;
                }
                // The label is the name plus a full-width bracketed tag: type 1 is good items and
                // type 2 is scrap. Any other type leaves the old label, so the submit check still
                // fails if no label was ever set.
                if (warehouse.getType() == 1) {
                    //良品
                    tv_warehouse.setText(warehouse.getName() + "（" + "良品" + "）");
                } else if (warehouse.getType() == 2) {
                    //废品
                    tv_warehouse.setText(warehouse.getName() + "（" + "废品" + "）");
                }
                updateTypeTitle();
            }
        }
    }

    /**
     * Click entry for both views the binder wires up; each case compares the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择仓库
            case R.id.rl_warehouse:

                // Passes the options and the current choice as "wareHouseFlag" so the picker can
                // mark it. The result returns through onActivityResult.
                Intent intent = new Intent(this, AllocationWarehousesActivity.class);
                intent.putExtra("list",warehouseList);
                intent.putExtra("wareHouseFlag", warehouse);
                startActivityForResult(intent, requestCode);
                  break;
            //btn_Submit
            case R.id.btn:

                // The label is the only precondition checked; recipient and remark may be empty
                // strings.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.accessory_select_warehouse);
                    return;
                }

                submitOutStorage();
                break;
        }
    }

    /**
     * Disabled while a submit request runs and re-enabled when it finishes.
     */
    Button btn;

    /**
     * 配件类型
     */
    private int productType;

    private void loadAllocation() {
        // The service space id follows the constant directly, so the constant must end with that
        // query key. The result reads
        // base+space&serviceNetworkId=…&userId=…&serviceNetworkType=…&id=allocationId, with no URL
        // encoding.
        StringBuffer sb = new StringBuffer(ConstantValue.getAllocationExportStock);
        sb.append(getPreferences().getServiceSpaceId());
        sb.append("&serviceNetworkId=");
        sb.append(getPreferences().getServiceNetworkId());
        sb.append("&userId=");
        sb.append(getPreferences().getUserId());
        sb.append("&serviceNetworkType=");
        sb.append(getPreferences().getServiceNetworkType());
        sb.append("&id=");
        sb.append(allocationId);

        HttpRequestUtils.get(sb.toString(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Parses the whole body without checking a result code, unlike the submit
                // response.
                AllocationOutStorageBean allocationOutStorageBean = new Gson().fromJson(result, AllocationOutStorageBean.class);

                detailValue = allocationOutStorageBean.getResultValue();


                // Gson builds List fields as ArrayList, so this cast holds for parsed data.
                warehouseList = (ArrayList<Warehouses>) detailValue.getWarehouseList();

                accessoryList = detailValue.getAccessoryDetails();
                productList = detailValue.getProductDetails();

                // Header title comes from the order's own type: 1 is accessories, 2 is products,
                // and other values leave the header as laid out.
                if(detailValue.getProductType()==1){
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("配件");
                }else if(detailValue.getProductType()==2){
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("产品");
                }

                tv_recipient_name.setText(detailValue.getRecipientName());

                productAdapter.setData(productList);

                accessoryAdapter.setData(accessoryList);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure detailValue stays null; onFinished still hides the dialog.
                showErrToast();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }
        });
    }

    private void submitOutStorage(){

        // Blocks a second submit until onFinished runs, whether the request succeeds or fails.
        btn.setClickable(false);

        showLoadingDialog();

        String path = ConstantValue.createAllocationExportStock;


        // Overwrites the loaded order with the current session's space, network and operator so
        // the payload reflects this user.
        detailValue.setServiceSpaceID(getPreferences().getServiceSpaceId());

        detailValue.setServiceNetworkID(getPreferences().getServiceNetworkId());

        // The accessory type sent is the warehouse type, the same 1 or 2 that the label shows as
        // good or scrap.
        detailValue.setAccessoryType(warehouse.getType());

        detailValue.setWarehouseId(warehouse.getID());


        detailValue.setRecipientName(tv_recipient_name.getText().toString());

        detailValue.setRemark(edit_remark.getText().toString());

        detailValue.setOperatorID(getPreferences().getUserId());

        Gson gson = new Gson();
        // Serialises the whole order, including the detail lists received from the load.
        String json = gson.toJson(detailValue);

        HttpRequestUtils.postJson(path, json, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();

                btn.setClickable(true);

                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 shows a success toast and closes the screen; otherwise the
                    // server's ErrorMsg is shown. A malformed body is only logged, but onFinished
                    // still re-enables the button.
                    if (jsonObject.getInt("ResultCode")==0) {
                        showToast("出库成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Any value other than 0, 1 or 2 leaves the header as it was.
     */
    private void updateTypeTitle() {
        if (productType == 0) {
            rl.setVisibility(View.GONE);
        } else if (productType == 1) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("配件列表");
        } else if (productType == 2) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("产品列表");
        }
    }
}
