/*
 * Searches allocation records for one warehouse and lists the results page by page. A submitted
 * query resets pageIndex to 1 and calls requestList, which sends a GET request and merges the
 * parsed rows into resultList for the adapter. Refresh and load-more reuse requestList, first
 * resetting or incrementing pageIndex. Clearing the query brings back the search prompt with an
 * empty list. searchKey, pageIndex and resultList are shared by all these callbacks.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.inventoryallocation.InventoryAllocationInfoAdapter;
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

public class InventoryAllocationInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{

    XListView list_view;
    LinearLayout ll_searchOrder;
    SimpleSearchView mySimpleSearchView;

    TitleLayout tl;

    private InventoryAllocationInfoAdapter adapter;
    /**
     * Holds the id from the "warehouseid" extra; it is sent as the warehouseid parameter on every
     * request.
     */
    private String warehouseId = "";
    private String searchKey = "";
    /**
     * Page number sent to the server, starting at 1; page 1 replaces resultList, while higher
     * pages append to it.
     */
    private int pageIndex = 1;
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> resultList = new ArrayList<>();//列表数据
    private InventoryFilterResulter filter = new InventoryFilterResulter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_allocation_info_search;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        warehouseId = getIntent().getStringExtra("warehouseid");
        List<String> arrayList = new ArrayList<String>();
        arrayList.add(warehouseId);
        filter.setWarehouseList(arrayList);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent =new Intent(mContext,MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);// 设置允许下拉
        // Load-more starts off and is turned on only after a request returns at least one row.
        list_view.setPullLoadEnable(false);// 设置不允许上拉
        adapter = new InventoryAllocationInfoAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty query only shows a toast and leaves the current list and page
                // untouched.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                }else{
                    showLoadingDialog();
                    // Going back to page 1 makes onSuccess clear the old results before adding new
                    // ones.
                    pageIndex = 1;
                    requestList();
                }
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                // Passing the cleared list to the adapter empties the display, then the search
                // prompt takes the list view's place.
                resultList.clear();
                adapter.setData(resultList);
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.GONE);
                hideEmptyView();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the text by typing has the same effect as the delete action: the state
                // resets and the prompt returns. A null editable is ignored.
                if(editable!=null&&editable.length()==0){
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    adapter.setData(resultList);
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,InventoryAllocationInfoDetailActivity.class);
                // The code treats list position 1 as the first entry of resultList, so position
                // minus one gives the index; the record goes out under the "bean" extra.
                intent.putExtra("bean",(Serializable) resultList.get(position-1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // With no query there is nothing to fetch, so both indicators are stopped to end the
        // spinner of the pull gesture.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        }else{
            // For example, after page 1 of a search this sets pageIndex to 2, so requestList asks
            // for rows 21 to 40 at pageSize 20, and onSuccess appends them.
            pageIndex++;
            requestList();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        }else{
            pageIndex = 1;
            requestList();
        }
    }

    //请求列表
    private void requestList() {
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        // Service space, network id and network type come from stored preferences; the page size
        // is fixed at 20.
        String url = ConstantValue.getAllocatestockStockDetailBySearchKey + "?serviceSpaceId="+getPreferences().getServiceSpaceId()
                +"&serviceNetWorkId="+getPreferences().getServiceNetworkId()
                +"&serviceNetworkType="+getPreferences().getServiceNetworkType()
                +"&warehouseid="+warehouseId
                +"&searchkey="+Uri.encode(searchKey)
                +"&pageIndex="+pageIndex
                +"&pageSize=20";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // On error the empty view shows and load-more is turned off, but resultList keeps
                // any rows it already had.
                list_view.setPullLoadEnable(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces earlier results; any later page is appended to what is already
                // listed.
                if (pageIndex == 1){
                    resultList.clear();
                }

                int sizeBefore = resultList.size();
                AccessoryInStorageInfoBean bean = new Gson().fromJson(result, AccessoryInStorageInfoBean.class);
                // Rows are added only when resultCode is 0; any other code adds nothing, so a
                // first page then ends empty and shows the empty view.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                }
                if (pageIndex > 1 && resultList.size() == sizeBefore) {
                    pageIndex--;
                }

                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    // Load-more stays on whenever the list has rows, however many the last page
                    // returned.
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }
        });
    }

}
