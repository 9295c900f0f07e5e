/*
 * Shows one customer service entitlement fetched by its ID and offers edit and delete actions
 * according to the permissions passed in. initData builds menuItems from the permission flags, and
 * initView wires the title bar's close and more-options buttons to the popup. addListneer links
 * the delete dialog's confirm button to deleteItem. Every onResume reloads the record through
 * loadDetail. detailBean is the shared state: loadDetail replaces it, fillViews displays it and
 * the edit action forwards it.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerShopServiceDetailActivity extends BaseAnnotationActivity {

    TextView tv_customer;
    TextView tv_date;
    TextView tv_service_name;
    TextView tv_service_type;
    TextView tv_service_goods_name;
    TextView tv_service_count;
    TextView tv_order_num;
    TextView tv_use_count;
    TextView tv_date_create;

    TitleLayout tl;

    /**
     * Taken from the intent's id extra and used both as the customerFeeItemId query parameter and
     * as the ID in the delete body.
     */
    private String feeItemId = "";
    /**
     * Replaced on each successful load; before the first load finishes, the edit action would
     * forward this empty instance.
     */
    private CustomerShopServiceDetailBean.ResultValueBean detailBean = new CustomerShopServiceDetailBean.ResultValueBean();
    private CustomerPermissions.ResultValueEntity permission;
    /**
     * Menu labels in display order; onMenuItemClick maps a popup position back to its label here,
     * so the popup adapter must be built from this same list.
     */
    private List<String> menuItems = new ArrayList<>();


    @Override
    public void initData() {
        feeItemId = getIntent().getStringExtra("id");
        permission = (CustomerPermissions.ResultValueEntity) getIntent().getSerializableExtra("perBean");

        // With both permissions the menu reads edit then delete, so position 0 is edit and 1 is
        // delete; with only delete allowed, position 0 is delete.
        if (permission.isCanEditFeeItem()) {  // 编辑客户服务权益
            menuItems.add("编辑");
        }
        if (permission.isCanDelFeeItem()) {  // 删除客户服务权益
            menuItems.add("删除");
        }

        if (menuItems.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }

    }

    @Override
    public void initView() {
        // Closing clears both in-detail preference flags before calling closeDetailActivity on the
        // application instance.
        tl.setCloseVisible(true).setCloseIcon(R.drawable.close_white).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                getPreferences().setBoolean("InDetail", false);
                getPreferences().setBoolean("InDetailChild", false);
                MainApplication.getInstance().closeDetailActivity();
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Each tap rebuilds the adapter from menuItems and drops the popup below the
                // more-options view, offset by dip2px of 10. A tap while the popup is already
                // showing, or before it exists, does nothing.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    MoreOperationAdapter operationAdapter = new MoreOperationAdapter(mContext, menuItems);
                    popupWindow.setAdapter(operationAdapter);
                    popupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });
        // addListneer reads deleteDialog, so it relies on these two objects being created here
        // first.
        popupWindow = new ListPopupWindow(this);
        popupWindow.setOnItemSelectedListener(position -> onMenuItemClick(position));
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void addListneer() {
        deleteDialog.setOnConfirmListener(() -> deleteItem());
    }

    /**
     * Both are created in initView and dismissed in onDestroy if they are still showing.
     */
    private ListPopupWindow popupWindow;
    private DeleteDialog deleteDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_shop_service_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once, means changes saved in the edit screen appear
        // when the user returns.
        loadDetail();
    }

    /**
     * Appending an empty string turns the counts into text whatever their type, so setText never
     * receives an int, which TextView would treat as a resource ID.
     */
    private void fillViews() {
        tv_customer.setText(detailBean.getCustomerName());
        tv_date.setText(detailBean.getEndTime());
        tv_service_name.setText(detailBean.getFeeItemName());
        tv_service_goods_name.setText(detailBean.getGoodsName());
        tv_service_type.setText(detailBean.getCategoryName());
        tv_service_count.setText(detailBean.getCount() + "");
        tv_order_num.setText(detailBean.getOrderNumber());
        tv_use_count.setText(detailBean.getUsedCount() + "");
        tv_date_create.setText(detailBean.getCreateTime());
    }

    private void onMenuItemClick(int position) {
        // Labels are compared instead of positions, so the same code works for whichever subset of
        // actions the permissions enabled.
        String menuItem = menuItems.get(position);
        if ("编辑".equals(menuItem)) { // 编辑
            // Edit opens a separate edit activity with the current detailBean; the updated values
            // appear after onResume reloads.
            Intent intent = new Intent(CustomerShopServiceDetailActivity.this, CustomerShopServiceEditActivity.class);
            intent.putExtra("bean", detailBean);
            startActivity(intent);
        } else if ("删除".equals(menuItem)) { // 删除
            // The message is set after show; a tap while the dialog is already open is ignored.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗?");
            }
        }
    }

    private void deleteItem() {
        // Posts only the fee item ID. ResultCode 0 shows a toast and finishes; any other code
        // shows the generic request-failure string and stays. A body that is not JSON is only
        // logged, and onFinished hides the loading dialog in every case.
        String url = ConstantValue.deleteCustomerFeeItem;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", feeItemId);
        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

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
                    if (resultCode == 0) {
                        showToast("删除成功");
                        finish();
                    } else {
                        showToast(R.string.request_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // The query combines the service space ID, network ID and network type from preferences
        // with feeItemId.
        String url = ConstantValue.getCustomerFeeItem + "?serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerFeeItemId=" + feeItemId;
        HttpRequestUtils.get(url,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        super.onError(throwable, b);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The whole body is parsed with Gson, and only its result value is kept
                        // and passed to fillViews; a missing result keeps the current detailBean.
                        Gson gson = new Gson();
                        CustomerShopServiceDetailBean bean = gson.fromJson(result, CustomerShopServiceDetailBean.class);
                        if (bean.getResultValue() == null) {
                            showToast(R.string.request_fail);
                            return;
                        }
                        detailBean = bean.getResultValue();
                        fillViews();
                    }
                });
    }
}
