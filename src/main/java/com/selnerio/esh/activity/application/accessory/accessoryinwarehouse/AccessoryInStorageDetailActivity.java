/*
 * Shows one stock-in order fetched from the server by the id passed in the launching intent, and
 * lets the user follow its progress or delete it. initView builds the title bar, popup menu, both
 * list adapters and the delete dialog, and addListneer needs that to have run because it uses
 * deleteDialog. initData reads the id and calls loadDetail, whose success handler parses the
 * response with Gson, keeps the result in resultBean and passes it to bindDetail. bindDetail fills
 * the views and the menu entries, which onMenuItemClick and deleteOrder then act on through the
 * shared fields menuItems, resultBean and orderId.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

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
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean.ResultValueBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.titlelayout.TitleLayout.OnCloseListener;
import com.selnerio.esh.view.titlelayout.TitleLayout.OnRight3Listener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class AccessoryInStorageDetailActivity extends BaseAnnotationActivity {
    ImageView img_state;
    ExpendListView list_accessory;
    ExpendListView list_product;
    LinearLayout ll_approver;
    TitleLayout tl;
    TextView tv_accessory_type;
    TextView tv_approval_content;
    TextView tv_approval_date;
    TextView tv_approval_name;
    TextView tv_approval_result;
    TextView tv_category_name;
    TextView tv_code;
    TextView tv_date;
    TextView tv_make_user;
    TextView tv_remark;
    TextView tv_take_user;
    TextView tv_type;
    TextView tv_warehose;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    /**
     * Shared by reference with accessoryAdapter: bindDetail appends to this same list and then
     * notifies the adapter, so the list must not be replaced with a new instance.
     */
    private List<BaseAccessoryBean> accessoryDetails = new ArrayList();
    private DeleteDialog deleteDialog;
    /**
     * Popup labels, rebuilt by bindDetail; onMenuItemClick indexes this list by the clicked
     * position, which works because the popup adapter is built from this same list.
     */
    private List<String> menuItems = new ArrayList();
    private ListPopupWindow morePopupWindow;
    private String orderId;
    private AccessoryInStorageDetailProductAdapter productAdapter;
    /**
     * Shared by reference with productAdapter in the same way as accessoryDetails.
     */
    private List<BaseProductBean> productDetails = new ArrayList();
    /**
     * Starts as an empty bean so the field is never null; loadDetail replaces it with the server
     * result.
     */
    private ResultValueBean resultBean = new ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage_detail;
    }

    @Override
    public void addListneer() {
        // Confirming the dialog sends the delete request for orderId.
        this.deleteDialog.setOnConfirmListener(() -> deleteOrder());
    }

    @Override
    public void initData() {
        // Null if the extra is missing; the value goes unchanged into both the detail URL and the
        // delete request.
        this.orderId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        loadDetail();
    }

    @Override
    public void initView() {
        // The right-hand menu icon starts hidden and only bindDetail shows it, so the menu cannot
        // open before menuItems has entries. Closing opens MainActivity with fragment_type 3.
        this.tl.setCloseVisible(true).setRight3Visible(false).setRight3Icon(R.mipmap.mord_list).setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(AccessoryInStorageDetailActivity.this.mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                AccessoryInStorageDetailActivity.this.startActivity(intent);
            }
        }).setOnRight3Listener(new OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter on every click, so the popup always lists the current contents of
                // menuItems.
                AccessoryInStorageDetailActivity.this.morePopupWindow.setAdapter(new MoreOperationAdapter(AccessoryInStorageDetailActivity.this.mContext, AccessoryInStorageDetailActivity.this.menuItems));
                // Drops the menu below the right-hand icon, offset 10dp converted to pixels for
                // the screen density.
                AccessoryInStorageDetailActivity.this.morePopupWindow.showAsDropDown(AccessoryInStorageDetailActivity.this.tl.getRight3View(), 0, DensityUtil.dip2px(AccessoryInStorageDetailActivity.this.mContext, 10.0f));
            }
        });
        this.morePopupWindow = new ListPopupWindow(this);
        this.morePopupWindow.setOnItemClickListener(position -> onMenuItemClick(position));
        this.productAdapter = new AccessoryInStorageDetailProductAdapter(this.mContext, this.productDetails);
        this.accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(this.mContext, this.accessoryDetails);
        this.list_accessory.setAdapter(this.accessoryAdapter);
        this.list_product.setAdapter(this.productAdapter);
        this.deleteDialog = new DeleteDialog(this);
    }

    /**
     * Posts StockOrderID to the delete endpoint while the loading dialog shows; onFinished hides
     * it whatever the outcome. ResultCode 0 shows one toast and closes the screen, any other code
     * shows a different toast and stays, and unparsable JSON is only logged.
     */
    private void deleteOrder() {
        String url_del = ConstantValue.deleteStockOrder;
        showLoadingDialog();
        Map<String, String> map = new HashMap();
        map.put("StockOrderID", this.orderId);
        HttpRequestUtils.post(url_del, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                AccessoryInStorageDetailActivity.this.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (new JSONObject(result).getInt("ResultCode") == 0) {
                        AccessoryInStorageDetailActivity.this.showToast(R.string.res_delete_success);
                        AccessoryInStorageDetailActivity.this.finish();
                        return;
                    }
                    AccessoryInStorageDetailActivity.this.showToast(R.string.res_delete_failed);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // The query string joins company, service network and user from the preferences with a
        // fixed Type=25 and the order id.
        HttpRequestUtils.get(ConstantValue.getStockOrder + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&Type=25&id=" + this.orderId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                AccessoryInStorageDetailActivity.this.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        // The response is parsed twice: once as a JSONObject to check ResultCode,
                        // then with Gson into the bean. Any code other than 0, a null result or a
                        // parse error leaves the views unchanged.
                        if (new JSONObject(result).getInt("ResultCode") == 0) {
                            AccessoryInStorageDetailBean bean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailActivity.this.resultBean = bean.getResultValue();
                            AccessoryInStorageDetailActivity.this.bindDetail(AccessoryInStorageDetailActivity.this.resultBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Actions are chosen by label text, not by position, so the order in which bindDetail adds
     * entries does not matter.
     */
    private void onMenuItemClick(int position) {
        String text = this.menuItems.get(position);
        if ("删除".equals(text)) {
            if (this.deleteDialog != null && !this.deleteDialog.isShowing()) {
                this.deleteDialog.show();
                this.deleteDialog.setMessage("您确认删除吗？");
            }
        } else if ("跟踪进度".equals(text)) {
            Intent intent = new Intent(this.mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The process list is passed as a Serializable extra named "bean" to the progress
            // screen.
            intent.putExtra("bean", (Serializable) this.resultBean.getProcesses());
            startActivity(intent);
        }
    }

    /**
     * Fills every view from one result and decides the menu: "跟踪进度" is always offered, "删除" only
     * when the state is not 2.
     */
    private void bindDetail(ResultValueBean bean) {
        this.tl.setTitle(bean.getSubTitle());
        this.menuItems.clear();
        this.menuItems.add("跟踪进度");
        this.tv_warehose.setText(bean.getWarehouseName());
        this.tv_type.setText(bean.getCategoryName());
        // The label depends on the category: "员工退料" gets "交货人员", every other category gets
        // "交货单位(人员)".
        this.tv_category_name.setText(bean.getCategoryName().equals("员工退料") ? "交货人员" : "交货单位(人员)");
        this.tv_take_user.setText(bean.getRecipientName());
        this.tv_make_user.setText(bean.getOperatorName());
        this.tv_date.setText(bean.getCreateTime());
        this.tv_code.setText(bean.getNumber());
        // Product type 1 gives the heading "配件列表" and, by the branch below, the accessory list;
        // type 2 gives "产品列表" and the product list.
        this.tv_accessory_type.setText(bean.getProductType() == 1 ? "配件列表" : "产品列表");
        this.tv_remark.setText(bean.getRemark());
        // Product type 2 fills the product list, any other type the accessory list
        if (bean.getProductType() == 2) {
            this.productDetails.addAll(bean.getProductDetails());
            this.productAdapter.notifyDataSetChanged();
        } else {
            this.accessoryDetails.addAll(bean.getAccessoryDetails());
            this.accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the status image and the approver block and maps the audit result: 1
        // becomes "通过", 2 becomes "未通过", anything else "未知". In that case no delete entry is
        // added.
        if (bean.getState() == 2) {
            this.img_state.setVisibility(View.VISIBLE);
            this.ll_approver.setVisibility(View.VISIBLE);
            this.tv_approval_name.setText(bean.getApproverName());
            this.tv_approval_date.setText(bean.getAuditTime());
            if (bean.getAuditResult() == 1) {
                this.tv_approval_result.setText("通过");
            } else if (bean.getAuditResult() == 2) {
                this.tv_approval_result.setText("未通过");
            } else {
                this.tv_approval_result.setText("未知");
            }
        } else {
            this.img_state.setVisibility(View.GONE);
            this.menuItems.add("删除");
        }
        // Shown only now, after menuItems has been filled, so the popup is never empty.
        this.tl.setRight3Visible(true);
        this.tv_approval_content.setText(bean.getAuditMsg());
    }
}
