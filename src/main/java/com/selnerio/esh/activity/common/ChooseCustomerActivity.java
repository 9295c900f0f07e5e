/*
 * Pages through customers twenty at a time. pageIndex and searchKey are the shared query state,
 * and loadCustomers sends them along with the space, network, user and network type from
 * preferences. onRefresh resets to page 1 and onLoadMore moves to the next page; a page 1 reply
 * replaces customers and later pages append to it. Submitting a query or clearing it sets
 * searchKey and restarts from page 1. Load-more turns on only after a page comes back full.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.customer.CustomerFileAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户: a paged, searchable list of the space's customers; tapping one returns it under "Data".
 */
public class ChooseCustomerActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private XListView xlist_view;
    private SimpleSearchView search_view;
    private CustomerFileAdapter adapter;
    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<>();
    /**
     * Empty until a query is submitted, and set back to empty by the delete action.
     */
    private String searchKey = "";
    /**
     * Page numbers start at 1. The success callback reads this field when the reply arrives, not
     * when the request was sent.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_customer;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择客户");
        search_view = (SimpleSearchView) findViewById(R.id.search_view);
        xlist_view = (XListView) findViewById(R.id.xlist_view);
        adapter = new CustomerFileAdapter(mContext, customers);
        xlist_view.setAdapter(adapter);
        xlist_view.setPullRefreshEnable(true);
        // Load-more stays off until a reply shows a full page.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void initData() {
        loadCustomers();
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition resolves the position through the XListView. Any item that is
                // not a customer, including null, is ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof CustomerInfo.CustomerMessage) {
                    Intent intent = new Intent();
                    intent.putExtra("Data", (Parcelable) item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is used as typed, without trimming, and paging restarts from page 1.
                searchKey = query;
                onRefresh();
                return false;
            }
        });
        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                onRefresh();
            }
        });
    }


    @Override
    public void onRefresh() {
        // Page 1 makes the reply replace the list rather than add to it.
        pageIndex = 1;
        loadCustomers();
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request, so the reply is appended as the next page.
        pageIndex++;
        loadCustomers();
    }

    private void loadCustomers() {
        HttpRequestUtils.request(ConstantValue.getCustomers + getPreferences().getServiceSpaceId()
                + "&serviceNetworkID=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&pageSize=20&pageIndex=" + pageIndex + "&searchKey=" + Uri.encode(searchKey), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CustomerInfo info = new Gson().fromJson(result, CustomerInfo.class);
                // Only a page 1 reply clears the list, so a refresh or a new search starts over.
                if (pageIndex == 1) {
                    customers.clear();
                }
                if (info != null && info.isSuccess() && info.getResultValue() != null) {
                    // For example, 20 returned rows keep load-more on and 7 rows turn it off. A
                    // failed or empty reply leaves the load-more setting unchanged.
                    customers.addAll(info.getResultValue());
                    // A full page means there may be more.
                    xlist_view.setPullLoadEnable(info.getResultValue().size() >= 20);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped, so whichever of refresh or load-more started the
                // request stops spinning.
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }
        });
    }
}
