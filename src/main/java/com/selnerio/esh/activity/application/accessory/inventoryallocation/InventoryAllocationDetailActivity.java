/*
 * Shows one stock-order record fetched from the server and lets the user delete it or open its
 * approval progress. initData reads the order id from the launching intent and calls loadDetail.
 * On a ResultCode of 0, loadDetail maps the JSON with Gson, and showDetail fills the text views,
 * one of the two item lists, the approval block and the moreOperationNames menu, then reveals the
 * title's right-hand menu button. Picking a menu entry goes through handleMoreOperation, which
 * either opens DeleteDialog (whose confirm runs deleteOrder, a POST that finishes the screen on
 * success) or starts the progress screen. The view fields are filled from outside by
 * InventoryAllocationDetailActivity$$ViewBinder.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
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
import com.selnerio.esh.R;

public class InventoryAllocationDetailActivity extends BaseAnnotationActivity {

    /**
     * These view fields have no access modifier because
     * InventoryAllocationDetailActivity$$ViewBinder assigns them directly from the same package;
     * making them private would break binding.
     */
    TitleLayout tl;
    ImageView img_state;
    TextView tv_warehose;
    TextView tv_warehose_text;
    TextView tv_type_text;
    TextView tv_take_user_text;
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

    private ListPopupWindow morePopupWindow;

    /**
     * Backing lists handed to the adapters in initView; showDetail appends to them in place and
     * then notifies, so the adapters must keep these same list instances.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;

    /**
     * Labels for the title menu, rebuilt by showDetail and looked up by position in
     * handleMoreOperation; the strings themselves double as the action keys.
     */
    private List<String> moreOperationNames = new ArrayList<>();

    /**
     * Starts as an empty bean so handleMoreOperation never dereferences null; loadDetail replaces
     * it with the server's ResultValue.
     */
    private AccessoryInStorageDetailBean.ResultValueBean detailBean = new AccessoryInStorageDetailBean.ResultValueBean();

    private DeleteDialog deleteDialog;

    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_allocation_detail;
    }

    @Override
    public void initView() {
        // The right-hand menu button starts hidden and is only shown at the end of showDetail, so
        // the menu cannot open before moreOperationNames has been filled.
        tl.setCloseVisible(true).setRight3Visible(false).setRight3Icon(R.mipmap.mord_list).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts MainActivity with fragment_type 3 instead of only finishing this
                // screen.
                Intent goMain = new Intent(mContext, MainActivity.class);
                goMain.putExtra("fragment_type", 3);
                startActivity(goMain);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A fresh adapter is built on every click, so the popup reflects whatever
                // moreOperationNames holds at that moment.
                MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperationNames);
                morePopupWindow.setAdapter(adapter);
                morePopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
            }
        });

        morePopupWindow = new ListPopupWindow(this);
        // Item clicks report a position in moreOperationNames, which handleMoreOperation turns
        // back into a label.
        morePopupWindow.setOnItemClickListener(position -> handleMoreOperation(position));

        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);

        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void initData() {
        // orderId must be set before loadDetail because both the detail URL and the delete request
        // carry it; a missing "id" extra leaves it null, which string concatenation writes into
        // the URL as "null".
        orderId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        loadDetail();
    }

    @Override
    public void addListneer() {
        // Confirming the dialog is the only path into deleteOrder.
        deleteDialog.setOnDeleteListener(() -> deleteOrder());
    }

    private void deleteOrder() {
        // Sends the order id as StockOrderID in a POST body; ResultCode 0 shows one toast and
        // finishes the activity, while any other code shows a different toast and keeps the screen
        // open.
        String url = ConstantValue.deleteStockOrder;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("StockOrderID", orderId);
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Dismisses the dialog opened by showLoadingDialog at the start of deleteOrder.
                hideLoadingDialog();
            }
        });
    }

    private void loadDetail(){
        // The token is appended directly after ORDER_DETAIL_URL, followed by the query parameters;
        // Type is fixed at 13 and id is the orderId read in initData.
        String url = ConstantValue.getStockOrder + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()+ "&Type=13&userId=" + getPreferences().getUserId() + "&id=" + orderId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is ignored without any message.
                if (result != null){
                    try {
                        JSONObject object = new JSONObject(result);
                        // The text is parsed twice: once with JSONObject to check ResultCode, then
                        // with Gson to build the bean; any nonzero code shows the server's
                        // ErrorMsg as a toast instead.
                        if (object.getInt("ResultCode") == 0){
                            AccessoryInStorageDetailBean bean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                            detailBean = bean.getResultValue();
                            showDetail(detailBean);
                        }else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void handleMoreOperation(int position){
        // Dispatch is by label text, not position, so these strings must match those added in
        // showDetail exactly: "删除" (delete) opens the confirm dialog and "跟踪进度" (track progress)
        // opens the progress screen.
        String item = moreOperationNames.get(position);
        if ("删除".equals(item)){
            // The isShowing check keeps a second tap from reopening the dialog; the message is set
            // after show.
            if (deleteDialog != null && !deleteDialog.isShowing()){
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }else if ("跟踪进度".equals(item)){
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The process list travels as a Serializable extra, and the cast holds only if the
            // runtime list implements Serializable.
            intent.putExtra("bean", (Serializable) detailBean.getProcesses());
            startActivity(intent);

        }
    }

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean bean){
        tl.setSubTitle(bean.getSubTitle());
        // The menu is rebuilt from scratch on each call, so entries do not pile up; "跟踪进度" is
        // always the first entry.
        moreOperationNames.clear();
        moreOperationNames.add("跟踪进度");
        tv_type.setText(bean.getTargetWarehouseName());
        tv_take_user.setText(bean.getCategoryName());
        tv_warehose.setText(bean.getWarehouseName());
        tv_make_user.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_code.setText(bean.getNumber());
        // The label and the list choice test productType separately: 1 gives the "配件列表" label and
        // fills accessoryList, while 2 gives "产品列表" and fills productList.
        tv_accessory_type.setText(bean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(bean.getRemark());
        // Only one list is filled per order; the other stays empty.
        if (bean.getProductType() == 2){
            productList.addAll(bean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(bean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the approver block and the state image and offers only progress tracking;
        // every other state adds "删除" and hides the state image, so only orders not in state 2 can
        // be deleted from here.
        if (bean.getState() == 2){
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(bean.getApproverName());
            tv_approval_date.setText(bean.getAuditTime());
            // An AuditResult of 1 displays "通过" (passed).
            if (bean.getAuditResult() == 1){
                tv_approval_result.setText("通过");
            } else if (bean.getAuditResult() == 2){
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
            tv_approval_content.setText(bean.getAuditMsg());
        }else {
            moreOperationNames.add("删除");
            img_state.setVisibility(View.GONE);
        }
        // Revealed last, once the menu entries exist.
        tl.setRight3Visible(true);
    }
}
