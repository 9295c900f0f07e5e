/*
 * Lets the user search the inbound-storage records of one warehouse by keyword, page through the
 * results in a pull-to-refresh list and open a tapped record in
 * AccessoryInStorageInfoDetailActivity. initData stores the warehouse id from the intent. Every
 * search, refresh or load-more sets pageIndex and calls loadResults. loadResults builds a url from
 * the stored preferences, warehouse id, keyword and page, then replaces or extends resultList on
 * success. resultList is the one list shared by the adapter, the item-click handler and the paging
 * code. Clearing the search text returns the screen to the search-condition panel and drops all
 * results.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.selnerio.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class AccessoryInStorageInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    //列表控件
    XListView list_view;
    //搜索条件LinearLayout
    LinearLayout ll_searchOrder;
    //搜索控件
    SimpleSearchView mySimpleSearchView;
    //标题栏
    TitleLayout tl;

    //适配器
    private AccessoryInStorageInfoAdapter adapter;
    //仓库Id
    private String warehouseId = "";
    //搜索关键字
    private String searchKey = "";

    /**
     * Page sent with the next request: 1 means the result list is replaced, and higher values
     * append to it.
     */
    private int pageIndex = 1;
    /**
     * Collects every page loaded for the current keyword; the adapter and the item-click handler
     * both read from this list.
     */
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> resultList=new ArrayList<AccessoryInStorageInfoBean.ResultValueBean>();
    /**
     * Holds a one-entry warehouse list that initData builds from the intent's warehouse id.
     */
    private InventoryFilterResulter filter=new InventoryFilterResulter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage_info_search;
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey is updated even when the query is empty, so refresh and load-more then
                // refuse to request until a keyword is entered.
                searchKey = query;
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                    return false;
                }
                // A new submit always starts at page 1, so loadResults replaces the old results
                // instead of appending to them.
                pageIndex = 1;
                loadResults();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Does the same reset as afterTextChanged, so deleting the query and erasing the
                // text leave the screen in the same state.
                searchKey = "";
                pageIndex = 1;
                //列表赋值
                resultList.clear();
                adapter.setData(resultList);
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.GONE);
                hideEmptyView();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field resets the screen; typing new text does not search until
                // it is submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    //列表赋值
                    resultList.clear();
                    adapter.setData(resultList);
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent1 = new Intent(mContext, AccessoryInStorageInfoDetailActivity.class);
                // The item position is one more than the resultList index: the first record is
                // clicked at position 1 and read from index 0.
                intent1.putExtra("bean", (Serializable) resultList.get(position - 1));
                startActivity(intent1);
            }
        });

    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // If the caller left out the extra, warehouseId is null, and string concatenation in
        // loadResults then sends it as the text "null".
        warehouseId = getIntent().getStringExtra("warehouseid");

        List<String> list = new ArrayList<>();
        list.add(warehouseId);
        filter.setWarehouseList(list);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        //开启下拉刷新, 关闭上拉加载
        list_view.setXListViewListener(this);
        // Pull-to-load stays off until a search returns at least one record.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter=new AccessoryInStorageInfoAdapter(this);
        list_view.setAdapter(adapter);
    }
    @Override
    public void onLoadMore() {
        // Without a keyword there is nothing to page, so both list indicators stop at once instead
        // of waiting for a request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            // Moves to the next page; onSuccess then appends it, because pageIndex is no longer 1.
            pageIndex++;
            loadResults();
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
            loadResults();
        }
    }

    /**
     * 加载结果
     */
    private void loadResults() {
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);

        // Page size is fixed at 20, so pageIndex 3 asks for records 41 to 60 of the match list.
        String url=ConstantValue.getEnterStockDetailBySearchKey + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" +
                getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&warehouseid="+warehouseId+
                "&searchkey="+Uri.encode(searchKey)+"&pageIndex="+pageIndex+"&pageSize=20";
        final int requestPageIndex = pageIndex;

        HttpRequestUtils.request(url,
                new HttpCommonCallBackListener(){
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // After a failed request the empty view is shown and load-more is turned
                        // off, but records already in resultList stay in the adapter.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();

                        // Ends both the refresh and the load-more indicator, whichever one started
                        // the request, after success and after failure alike.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPageIndex != pageIndex) {
                            return;
                        }

                        // The list is cleared only when a page-1 response arrives, so old results
                        // stay visible while a refresh is running.
                        if (pageIndex == 1) {
                            resultList.clear();
                        }
                        AccessoryInStorageInfoBean infoBean=new Gson().fromJson(result,AccessoryInStorageInfoBean.class);
                        // Only resultCode 0 adds records. Any other code adds nothing, which on
                        // page 1 leaves the list empty and shows the empty view.
                        if (infoBean.getResultCode()==0){
                            resultList.addAll(infoBean.getResultValue());
                        }
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            // Any record at all turns load-more on, even when the last page came
                            // back with fewer than 20 records.
                            list_view.setPullLoadEnable(true);
                        }
                        // Runs after the clear and addAll above, so the list shows the state left
                        // by this response.
                        adapter.setData(resultList);
                    }
                });
    }
}
