/*
 * 服务记录 tab of the customer detail: the customer's work orders, twenty a page, refreshed each
 * time the tab is shown. A row opens the work order (the adapter does it).
 */
package com.selnerio.esh.fragment.application.customer.customer;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.WorkOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.SpaceWorkOrderList;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer work-orders tab: a paged, pull-to-refresh list. Unlike the other list tabs, the page
 * number is advanced in the success callback rather than in onLoadMore. Row taps are not wired
 * here.
 */
public class HistoricalOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private XListView listView;
    private WorkOrderAdapter orderAdapter;
    /**
     * This is the list given to the adapter. It is cleared when page 1 is requested and appended
     * to for later pages.
     */
    private List<WorkOrderItemDetail> orders = new ArrayList<>();
    /**
     * The next page to request. It is set to 1 on show and refresh, and incremented only after a
     * successful page.
     */
    private int pageIndex = 1;
    /**
     * Must be set before the tab is shown, because it is concatenated into the URL after
     * "?customerId=".
     */
    private String customerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_record_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        listView = (XListView) getView().findViewById(R.id.lv_records);
        listView.setPullRefreshEnable(true);
        // Load-more is enabled only after a response has produced orders.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        orderAdapter = new WorkOrderAdapter(getActivity());
        listView.setAdapter(orderAdapter);
    }

    @Override
    public void addListneer() {
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Nothing loads while listView is null, that is, before initData has run.
        if (isVisible && listView != null) {
            showLoadDialog();
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // No increment happens here, because a successful load has already advanced pageIndex. A
        // load-more after a failed request therefore asks for the same page again.
        loadOrders();
    }

    private void loadOrders() {
        String url = ConstantValue.getWorkOrdersByCustomerId + "?customerId=" + customerId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&pageIndex=" + pageIndex + "&pageSize=20";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only the empty view is shown on an error. The load-more setting and pageIndex
                // are left as they were.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Refresh and load-more share this request, so both indicators are stopped and the
                // first-show dialog is hidden.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The check runs before the increment below. For example, a refresh requests page
                // 1, clears the list, and then sets pageIndex to 2.
                if (pageIndex == 1) {
                    orders.clear();
                }
                SpaceWorkOrderList orderList = new Gson().fromJson(result, SpaceWorkOrderList.class);
                if (orderList.getResultCode() == 0 && orderList.getResultValue() != null) {
                    orders.addAll(orderList.getResultValue());
                    // Example: page 1 returns 20 orders and pageIndex becomes 2; the next
                    // load-more requests page 2, the list reaches 40, and pageIndex becomes 3.
                    pageIndex++;
                } else if (pageIndex != 1) {
                    // A non-zero code or null value on a later page leaves pageIndex unchanged and
                    // shows the "no more data" toast.
                    showToast(R.string.there_is_no_more_data);
                }
                // An empty list shows the empty view and disables load-more; any orders re-enable
                // it.
                if (orders.size() == 0) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                }
                orderAdapter.setData(orders);
            }
        });
    }
}
