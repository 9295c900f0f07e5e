/*
 * Lists the customer's shop orders twenty per page, and opens CallCenterShopOrderDetailActivity
 * with the order's ID when a row is tapped. Orders load when the tab becomes visible with the
 * view-order permission, on pull-to-refresh, on load-more, and on every onResume. The onResume
 * load runs separately from the permission check. All these paths share pageIndex and the orders
 * list: a page-1 response replaces orders and later pages append. Without the permission the
 * no-permission view is shown.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailShopOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * A 1-based page number; while it is 1, the next successful response replaces orders.
     */
    private int pageIndex = 1;
    private CallCenterOrderAdapter orderAdapter;
    private String customerId = "";
    XListView list_view;
    private CustomerPermissions.ResultValueEntity permissions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_shop_order;
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                // The row position is shifted down by one, so row 1 opens orders[0]; the ID is
                // passed under the extra key "id".
                intent.putExtra("id", orders.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        orderAdapter = new CallCenterOrderAdapter(mContext, orders);
        list_view.setAdapter(orderAdapter);
    }

    private List<CallCenterOrderBean.ResultValueBean> orders = new ArrayList<>();

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        if (isVisible) {
            // The cast requires the hosting context to be a CustomerDetailActivity; any other host
            // throws ClassCastException.
            permissions = ((CustomerDetailActivity) mContext).getPermissions();
            // A null permissions object changes nothing: no load is started and the no-permission
            // view is not shown.
            if (permissions != null) {
                if (permissions.isCanViewOrder()) {
                    showLoadDialog();
                    pageIndex = 1;
                    loadOrders();
                    // The empty view is hidden while the request is in flight; onError, or an
                    // empty result in onSuccess, shows it again.
                    hideEmptyView();
                } else {
                    showNoPerView();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting, so once page 2 has loaded the next load-more asks
        // for pageIndex=3 and appends the result.
        pageIndex++;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 without clearing orders; the old rows are replaced when the response
        // arrives.
        pageIndex = 1;
        loadOrders();
    }

    /**
     * Reloads page 1 every time the fragment resumes, for example when returning from the order
     * detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        loadOrders();
    }

    private void loadOrders() {
        // The token is appended straight after ConstantValue.getCustomerOrderBySearchKey. The
        // service network id and type, a fixed pageSize of 20, customerId and the current
        // pageIndex follow it.
        HttpRequestUtils.get(ConstantValue.getCustomerOrderBySearchKey +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&pageSize=20&customerId=" + customerId +
                "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and load-more is switched off, but orders
                // already listed stay.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped because this one callback serves a request started
                // by either refresh or load-more.
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Only a page-1 response replaces the list; later pages are appended to it.
                if (pageIndex == 1) {
                    orders.clear();
                }
                CallCenterOrderBean bean = new Gson().fromJson(s, CallCenterOrderBean.class);
                // A ResultCode of -1 on a later page shows the no-data toast; page 1 never shows
                // it.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.not_data);
                }
                if (bean.getResultValue() != null) {
                    orders.addAll(bean.getResultValue());
                }
                // Load-more stays on only while at least one order is listed.
                if (orders == null || orders.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                orderAdapter.setData(orders);
            }
        });
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
