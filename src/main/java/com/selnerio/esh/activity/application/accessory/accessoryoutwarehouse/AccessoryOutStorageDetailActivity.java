/*
 * Shows one outbound stock order fetched from the server and lets the user track its progress or
 * delete it. initData takes the order id from the launching intent, and loadDetail requests that
 * order. On success the parsed result is kept in resultValue, and bindDetail fills the text views,
 * one of the two lists and the approval block. bindDetail also rebuilds menuItems, which the title
 * bar's third button shows in a popup; onMoreItemSelected maps the picked text back to an action.
 * Delete goes through deleteDialog, whose confirm listener posts the removal and closes the screen
 * when the server accepts it.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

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

public class AccessoryOutStorageDetailActivity extends BaseAnnotationActivity {

    /**
     * Created once in initView; each press of the third title button gives it a fresh adapter over
     * menuItems.
     */
    private ListPopupWindow moreMenu;

    /**
     * Backing lists handed to the adapters in initView; bindDetail appends to these same instances
     * and then notifies, so they must never be reassigned.
     */
    private List<BaseProductBean> products = new ArrayList<>();
    private List<BaseAccessoryBean> accessories = new ArrayList<>();

    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;

    /**
     * Stays empty until bindDetail runs, so the popup has no entries before the detail arrives;
     * the popup position is used as an index into this list.
     */
    private List<String> menuItems = new ArrayList<>();

    /**
     * Starts as an empty bean so the field is never null, then is replaced by the server's result
     * in loadDetail.
     */
    private AccessoryInStorageDetailBean.ResultValueBean resultValue = new AccessoryInStorageDetailBean.ResultValueBean();
    private DeleteDialog deleteDialog;

    /**
     * Taken from the intent extra "id"; sent as the id query parameter when loading and as
     * StockOrderID when deleting.
     */
    private String stockOrderId;

    /**
     * Relies on initView having created deleteDialog already; if this ran first the call would hit
     * a null dialog.
     */
    @Override
    public void addListneer() {
        deleteDialog.setOnConfirmListener(()-> deleteOrder());
    }

    @Override
    public void initData() {
        stockOrderId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        loadDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setRight3Visible(true)
                .setRight3Icon(R.mipmap.mord_list).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Returns to the main screen and passes fragment_type 3 along with it.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The adapter is rebuilt on every click so the popup always reflects menuItems as
                // bindDetail last left it.
                MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, menuItems);
                moreMenu.setAdapter(adapter);
                // Anchors the popup under the button, with the 10dp vertical offset converted to
                // pixels for this device.
                moreMenu.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
            }
        });
        moreMenu = new ListPopupWindow(this);
        moreMenu.setOnItemClickListener(position -> onMoreItemSelected(position));
        // Both adapters wrap the field lists, which is why bindDetail can fill them with addAll
        // plus a notify.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, products);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessories);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(this);
    }

    /**
     * Shows the loading dialog and posts the order id; onFinished hides the dialog whether the
     * request succeeds or fails.
     */
    private void deleteOrder() {
        String url = ConstantValue.deleteStockOrder;
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();

        params.put("StockOrderID", stockOrderId);

        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int resultCode = resultObject.getInt("ResultCode");
                    // ResultCode 0 shows the success toast and closes the screen; any other code
                    // shows the failure toast and stays; a body that is not JSON is only logged,
                    // with no toast.
                    if (resultCode == 0) {
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // FORM_DETAIL_URL is joined directly to the company id, so the constant must end exactly
        // where that value belongs; the other values follow as query parameters, so an order id of
        // A1 makes the URL end in &id=A1.
        String url = ConstantValue.getStockOrder + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&Type=24" + "&userId=" +
                getPreferences().getUserId() + "&id=" + stockOrderId;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A null response, or a ResultCode other than 0, leaves the screen unfilled and
                // shows no message.
                if (response != null) {
                    try {
                        JSONObject resultObject = new JSONObject(response);
                        int resultCode = resultObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // The body is read twice, first as a JSONObject to check ResultCode
                            // and then by Gson into the typed bean.
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean accessoryInStorageDetailBean = gson.fromJson(response, AccessoryInStorageDetailBean.class);
                            resultValue = accessoryInStorageDetailBean.getResultValue();
                            bindDetail(resultValue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Chooses the action by the entry's text, not its position, so it works whichever entries
     * bindDetail added.
     */
    private void onMoreItemSelected(int i) {
        String item = menuItems.get(i);
        if ("删除".equals(item)) {
            // Showing only when not already visible keeps repeated taps from opening a second
            // dialog; the prompt text is set after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setContent("您确认删除吗？");
            }
        } else if ("跟踪进度".equals(item)) {
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The cast requires the list returned by getProcesses to be Serializable, since it
            // travels in the intent as the "bean" extra.
            intent.putExtra("bean", (Serializable) resultValue.getProcesses());
            startActivity(intent);
        }
    }

    /**
     * Fills every view from one result and rebuilds the popup menu; progress tracking is always
     * offered, and delete only when the order is not in state 2.
     */
    private void bindDetail(AccessoryInStorageDetailBean.ResultValueBean resultValueBean) {
        tl.setSubTitle(resultValueBean.getSubTitle());
        // Clearing first keeps a repeated bind from adding the same menu entries twice.
        menuItems.clear();
        menuItems.add("跟踪进度");

        tv_warehose.setText(resultValueBean.getWarehouseName());
        tv_type.setText(resultValueBean.getCategoryName());
        // Only the exact category 员工领料 selects the first receiver label; every other category gets
        // the second.
        tv_category_name.setText(resultValueBean.getCategoryName().equals("员工领料")?"收货人员":"收货单位(人员)");
        tv_take_user.setText(resultValueBean.getRecipientName());
        tv_make_user.setText(resultValueBean.getOperatorName());
        tv_date.setText(resultValueBean.getCreateTime());
        tv_code.setText(resultValueBean.getNumber());

        // The header and the data go by different tests: type 1 gives the first label and anything
        // else the second, while type 2 fills products and anything else fills accessories. For
        // example, type 1 fills accessories and type 2 fills products.
        tv_accessory_type.setText(resultValueBean.getProductType() == 1?"配件列表":"产品列表");
        tv_remark.setText(resultValueBean.getRemark());
        if(resultValueBean.getProductType() == 2) {
            products.addAll(resultValueBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessories.addAll(resultValueBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }


        // In state 2 the approver block and the state image are shown and no delete entry is
        // added; audit result 1 and 2 get their own labels, and any other value falls back to the
        // third label.
        if(resultValueBean.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValueBean.getApproverName());
            tv_approval_date.setText(resultValueBean.getAuditTime());
            if(resultValueBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if(resultValueBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        } else {
            // Orders in any other state can be deleted; ll_approver is not touched here, so it
            // keeps the visibility set in the layout.
            menuItems.add("删除");
            img_state.setVisibility(View.GONE);
        }
        tl.setRight3Visible(true);

        // The audit message is set in every state, even when the approver block stays hidden.
        tv_approval_content.setText(resultValueBean.getAuditMsg());
    }

    /**
     * The view fields are not private so that the matching ViewBinder in this package can assign
     * and clear them.
     */
    ImageView img_state;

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

    TextView tv_category_name;

    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        // Layout resource inflated for this screen; it must contain every view id that the
        // ViewBinder looks up.
        return R.layout.activity_accessory_out_storage_detail;
    }
}
