/*
 * Runs a keyword search over net allocation records and shows the paged results in a
 * pull-to-refresh list. The search view's submit, delete and text-change listeners set the shared
 * searchKey and pageIndex. loadSearchResults builds the request from them, and its callback fills
 * resultList, which the adapter displays and the item click handler reads. A new search or a
 * refresh starts again at page 1 and replaces the list, load-more appends the next page, and
 * clearing the query returns the screen to its starting layout.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.NetAllocationInfoAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.NetAllocationInfoBean;
import com.selnerio.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import com.selnerio.esh.R;

public class NetAllocationInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_allocation_info_search;
    }

    XListView list_view;
    TitleLayout tl;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_searchOrder;
    private NetAllocationInfoAdapter adapter;
    /**
     * Filled from the "type" intent extra in initData and sent with every request as the
     * productType parameter.
     */
    private String productType = "";
    /**
     * Empty means no search is active, and then refresh and load-more refuse to send a request.
     */
    private String searchKey = "";
    /**
     * Page numbers start at 1; onSuccess replaces the list only when this is 1 and appends for any
     * later page.
     */
    private int pageIndex = 1;
    /**
     * Holds every page loaded so far; the adapter shows it, and item clicks index into it.
     */
    private ArrayList<NetAllocationInfoBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * 根据条件筛选之后的结果
     */
    private InventoryFilterResulter filterResulter = new InventoryFilterResulter();

    @Override
    public void addListneer() {

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                // The key is stored even when it is empty, so an empty submit also leaves refresh
                // and load-more blocked.
                searchKey = queryText;
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    // A new query starts again from page 1, so onSuccess replaces the old results
                    // instead of appending to them.
                    pageIndex = 1;
                    showLoadingDialog();
                    loadSearchResults();
                }
                return false;
            }

        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                // The delete button and an emptied text field reset the same state, so both leave
                // the screen as it was before any search.
                resultList.clear();
                adapter.setData(resultList);
                // 一开始显示搜索完订单信息。还没搜索，所以大布局隐藏->显示一开始的布局。
                ll_searchOrder.setVisibility(View.VISIBLE);
                // listview大布局隐藏。
                list_view.setVisibility(View.GONE);
                hideEmptyView();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied field triggers the reset; deleting a few characters keeps
                // the current results.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    adapter.setData(resultList);
                    // 一开始显示搜索完订单信息。还没搜索，所以大布局隐藏->显示一开始的布局。
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    // listview大布局隐藏。
                    list_view.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NetAllocationInfoDetailActivity.class);
                // List positions run one ahead of resultList indexes, so the first row (position
                // 1) opens element 0.
                intent.putExtra("bean", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        productType = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        // Closing the title bar opens MainActivity with a fragment_type extra rather than just
        // finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response leaves resultList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new NetAllocationInfoAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            // No request is sent here, so the two list calls that onFinished would normally make
            // are made directly to end the pull gesture.
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            // The next page number makes onSuccess append its rows to the ones already loaded.
            pageIndex++;
            loadSearchResults();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            pageIndex = 1;
            loadSearchResults();
        }
    }

    private void loadSearchResults() {
        // Swaps the starting layout for the result list as soon as a request starts.
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        // Builds the query from three stored preference values, the product type, the search key
        // and the page number, with a fixed page size of 20.
        String url = ConstantValue.getAccessoryAllocationDetailBySearchKey + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&productType=" + productType + "" +
                "&searchkey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex + "&pageSize=20";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // After a failure, rows loaded earlier stay in resultList, but the empty view is
                // shown and load-more is turned off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the list's refresh or load state and closes the loading dialog when the
                // request finishes.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Example: a search loads page 1 with 20 rows into an emptied list; load-more then
                // asks for page 2 and adds its 20 rows, giving 40.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                NetAllocationInfoBean bean = new Gson()
                        .fromJson(result, NetAllocationInfoBean.class);
                // A non-zero result code adds nothing, so earlier pages remain and, if there are
                // any, load-more stays enabled.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                }

                // Load-more is enabled whenever the combined list has rows, however few the last
                // page returned.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }
        });

    }

}
