/*
 * 客户权益 tab of the customer detail: the customer's equities (fee items with counts), twenty a
 * page, refreshed each time the tab is shown. A row opens the equity with the customer
 * permissions the detail screen loaded.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.selnerio.esh.activity.application.customer.customer.CustomerShopServiceDetailActivity;
import com.selnerio.esh.adapter.application.customer.equity.CustomerEquityAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerShopServiceBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer equities tab: a paged, pull-to-refresh list. Visibility, refresh and load-more set
 * pageIndex and call loadList, which fills shopServices. Tapping a row opens the equity detail,
 * passing along the host's permissions.
 */
public class CustomerDetailShopServiceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private XListView listView;
    private CustomerEquityAdapter adapter;
    /**
     * This list is given to the adapter after each response. Page 1 replaces it, and later pages
     * append.
     */
    private List<CustomerShopServiceBean.ResultValueBean> shopServices = new ArrayList<>();
    /**
     * The 1-based page to request. Show and refresh reset it to 1, and load-more increments it
     * before the request.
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
        // Load-more stays off until a response yields at least one equity.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new CustomerEquityAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerShopServiceDetailActivity.class);
                // The list's refresh header sits at position 0, so position - 1 indexes
                // shopServices.
                intent.putExtra("id", shopServices.get(position - 1).getID());
                // The cast requires the host activity to be CustomerDetailActivity, whose loaded
                // permissions travel along as perBean.
                intent.putExtra("perBean", ((CustomerDetailActivity) mContext).getPermissions());
                startActivity(intent);
            }
        });
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Until initData has set listView, a visibility call does not load anything.
        if (isVisible && listView != null) {
            showLoadDialog();
            pageIndex = 1;
            loadList();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Example: the second load-more after a refresh sends pageIndex=3 and appends its results.
        pageIndex++;
        loadList();
    }

    private void loadList() {
        // The query carries the customer, service space and network ids plus paging, with 20
        // equities per page.
        String url = ConstantValue.getCustomerFeeItemsByCustomerId + "?customerId=" + customerId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // Errors show the empty view and stop further load-more; the equities already
                // loaded remain in the list.
                listView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The same callback ends every trigger, so both indicators are stopped and the
                // first-show dialog is hidden.
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    // Only the first page clears the list; later pages extend it.
                    shopServices.clear();
                }
                CustomerShopServiceBean bean = new Gson().fromJson(result, CustomerShopServiceBean.class);
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    shopServices.addAll(bean.getResultValue());
                } else if (pageIndex != 1) {
                    // For a later page, a non-zero code or a null value is taken as the end of the
                    // data and produces a toast.
                    showToast(R.string.there_is_no_more_data);
                }
                // No equities means the empty view and no load-more; otherwise the list is shown
                // and load-more is re-enabled.
                if (shopServices.size() == 0) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                }
                adapter.setData(shopServices);
            }
        });
    }
}
