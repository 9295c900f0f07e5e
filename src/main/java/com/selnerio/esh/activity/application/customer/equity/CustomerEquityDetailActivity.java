/*
 * Shows one customer equity record and offers edit and delete from the title bar's menu. The
 * record id comes from the Intent, and onResume reloads the detail from the server each time the
 * screen comes to the front, so changes made in the edit screen appear on return. The menu is a
 * ListPopupWindow listing operations. A selection is resolved by its label: edit opens
 * CustomerShopServiceEditActivity with the loaded detailBean, and delete asks for confirmation in
 * deleteDialog before posting the id and closing on success.
 */
package com.selnerio.esh.activity.application.customer.equity;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CustomerShopServiceEditActivity;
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

/**
 * 客户权益详情
 */

public class CustomerEquityDetailActivity extends BaseAnnotationActivity {
    TitleLayout tl;

    TextView tv_customer;
    TextView tv_date;
    TextView tv_service_name;
    TextView tv_service_type;
    TextView tv_service_count;
    TextView tv_order_num;
    TextView tv_use_count;
    TextView tv_date_create;

    private ListPopupWindow popupWindow; //更多操作弹窗
    private DeleteDialog deleteDialog; //删除

    /**
     * Record id from the Intent extra "id"; it is used both in the detail query and as the ID of
     * the delete request.
     */
    private String equityId = "";
    /**
     * Starts empty and is replaced by each successful load; edit passes whichever bean is current,
     * so tapping edit before the first load returns sends an empty bean.
     */
    private CustomerShopServiceDetailBean.ResultValueBean detailBean = new CustomerShopServiceDetailBean.ResultValueBean();
    private CustomerPermissions.ResultValueEntity permission;
    /**
     * Menu labels; their order sets the popup positions and their text is matched in
     * onMoreItemSelected.
     */
    private List<String> operations = new ArrayList<>();

    @Override
    public void addListneer() {
        // Needs deleteDialog, which initView creates, so initView must run before addListneer;
        // confirming in the dialog starts the delete request.
        deleteDialog.setOnConfirmListener(() -> deleteEquity());
    }

    @Override
    public void initData() {
        equityId = getIntent().getStringExtra("id");
        permission = (CustomerPermissions.ResultValueEntity) getIntent().getSerializableExtra("perBean");

        // Fixed menu, with edit first and delete second.
        operations.add("编辑");
        operations.add("删除");

        if (operations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setRight3Icon(R.mipmap.more_orange_normal_round)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        getPreferences().setCreateNewCustomerFile(false);
                        getPreferences().setDeleteCustomerFile(false);
                        MainApplication.getInstance().closeDetailActivity();
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                showMoreOperations();
            }
        });

        // The popup reports the tapped row index to onMoreItemSelected.
        popupWindow = new ListPopupWindow(this);
        popupWindow.setOnItemClickListener(position -> onMoreItemSelected(position));
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog or popup that is still showing keeps its window from outliving the
        // destroyed activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the fields after returning from the edit screen.
        loadDetail();
    }

    /**
     * 点击右上角的更多
     */
    private void showMoreOperations() {
        // Ignores taps while the popup is missing or already open, so it is never shown twice.
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        // A new adapter is built over operations each time the popup opens.
        MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, operations);
        popupWindow.setAdapter(adapter);
        // Anchored below the title bar's right3 view, shifted down by an offset derived from
        // 10.0F.
        popupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
    }

    /**
     * 更多
     */
    private void onMoreItemSelected(int position) {
        // position indexes operations, but the label text decides the action, so a label other
        // than the two known ones does nothing.
        String operation = operations.get(position);
        if ("编辑".equals(operation)) {
            Intent intent = new Intent(this, CustomerShopServiceEditActivity.class);
            intent.putExtra("bean", detailBean);
            startActivity(intent);
        } else if ("删除".equals(operation)) {
            // Same guard as the popup: the dialog is not shown a second time while it is open.
            if (deleteDialog == null || deleteDialog.isShowing()) {
                return;
            }
            deleteDialog.show();
            deleteDialog.setMessage("您确认删除吗?");
        }
    }

    //删除权益
    private void deleteEquity() {
        String url = ConstantValue.deleteCustomerFeeItem;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // The server identifies the record to delete by ID alone.
        params.put("ID", equityId);
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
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
                    // ResultCode 0 closes the screen; any other code leaves it open with a failure
                    // message, and a response that is not JSON is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("删除成功");
                        finish();
                    } else {
                        showToast(R.string.operation_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取权益详情的数据
    private void loadDetail() {

        // The query string is built by plain concatenation of three preference values and
        // equityId, so the values are sent as they are, without encoding.
        String url = ConstantValue.getCustomerFeeItem
                + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&customerFeeItemId=" + equityId;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // The whole response is mapped onto CustomerShopServiceDetailBean, and its
                // ResultValue becomes the bean used by the views and by edit.
                CustomerShopServiceDetailBean bean = gson.fromJson(result, CustomerShopServiceDetailBean.class);
                if (bean.getResultValue() == null) {
                    return;
                }
                detailBean = bean.getResultValue();
                fillViews();
            }
        });
    }

    //绑定数据详情
    private void fillViews() {
        // Writes every detail field from the current detailBean and is called after each load.
        tv_customer.setText(detailBean.getCustomerName());
        tv_date.setText(detailBean.getEndTime());
        tv_service_name.setText(detailBean.getFeeItemName());
        tv_service_type.setText(detailBean.getCategoryName());
        // Appending "" turns the number into a String before it is shown.
        tv_service_count.setText(detailBean.getCount() + "");
        tv_order_num.setText(detailBean.getOrderID());
        tv_use_count.setText(detailBean.getUsedCount() + "");
        tv_date_create.setText(detailBean.getCreateTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_equity_detail;
    }
}
