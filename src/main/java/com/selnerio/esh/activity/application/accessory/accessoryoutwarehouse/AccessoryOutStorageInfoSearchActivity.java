/*
 * Lets the user search one warehouse's accessory outbound stock records by keyword and shows them
 * as pages in a pull-to-refresh list. Tapping a row opens a detail screen. The warehouse id comes
 * from the intent extra read in initData, and the four view fields are assigned by the companion
 * ViewBinder class. Submit, refresh and load-more all lead into loadSearchResults, and they share
 * searchKey, pageIndex and the results list. Clearing the query resets that shared state and
 * brings back the search prompt panel in place of the list.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOutStorageInfoAdapter;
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

/**
 * 配件出库信息查询
 */
public class AccessoryOutStorageInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    TitleLayout tl;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_searchOrder;
    XListView list_view;

    /**
     * Replaced in initData; getStringExtra yields null when the extra is absent, and that value
     * then goes into both the filter list and the query string.
     */
    private String warehouseId = "";// 仓库id
    private String searchKey = ""; // 搜索关键字
    /**
     * One-based. It is reset to 1 on a new submit, a refresh or a clear, and raised by load-more.
     * The success callback treats 1 as the signal to replace results rather than append to them.
     */
    private int pageIndex = 1; // 页码
    private int requestSerial = 0;

    /**
     * Receives the same results list on every setData call, so clearing or filling results and
     * then calling setData is how the display changes.
     */
    private AccessoryOutStorageInfoAdapter adapter;

    /**
     * 列表中显示的搜索结果
     */
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> results = new ArrayList<>();
    /**
     * 筛选条件
     */
    private InventoryFilterResulter inventoryFilter = new InventoryFilterResulter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_info_search;
    }

    @Override
    public void initData() {
        // No request is made at start-up, so any loading dialog is dismissed at once; rows only
        // appear after a keyword is submitted.
        hideLoadingDialog();
        warehouseId = getIntent().getStringExtra("warehouseid");

        List<String> list = new ArrayList<>();
        list.add(warehouseId);
        inventoryFilter.setWarehouseList(list);
    }

    @Override
    public void initView() {
        // 设置Title
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts the main screen instead of only finishing this one.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // XListView的设置
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful page leaves results non-empty; the success and
        // error callbacks switch it.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryOutStorageInfoAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        // 点击条目进入详情
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AccessoryOutStorageInfoDetailActivity.class);
                // Positions reported by the list run one ahead of results indices, so the row at
                // position 1 maps to results index 0.
                intent.putExtra("bean", (Serializable) results.get(position - 1));
                startActivity(intent);
            }
        });
        // 搜索事件
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // 这里是搜索点击触发，需要进行联网搜索
                searchKey = text;
                // An empty submit only shows a toast, but searchKey has already been overwritten
                // with the empty text, so later refresh and load-more gestures are refused too.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    // A new keyword restarts at page 1, so the callback replaces the old rows
                    // instead of appending to them.
                    pageIndex = 1;
                    loadSearchResults();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // 清空搜索结果
                searchKey = "";
                pageIndex = 1;
                // Reverses what loadSearchResults does to the layout: the list is emptied and
                // hidden, and the prompt panel is shown again.
                results.clear();
                adapter.setData(results);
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
                // 当文本框内容为空时，清空搜索结果
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    results.clear();
                    adapter.setData(results);
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // With no keyword there is nothing to fetch, so both indicators are stopped here, because
        // onFinished will not run.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            pageIndex = 1;
            loadSearchResults();
        }
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            // After a first page of 20 rows, pageIndex becomes 2 and the next 20 rows are
            // requested and appended.
            pageIndex++;
            loadSearchResults();
        }
    }

    private void loadSearchResults() {
        // Swaps the prompt panel for the list before the request, so rows or the empty view appear
        // in its place.
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        final int requestPage = pageIndex;
        final int serial = ++requestSerial;

        // The query string is built by concatenation from the saved service ids, the warehouse,
        // the keyword and the page, with a fixed page size of 20.
        HttpRequestUtils.get(ConstantValue.getExportStockDetailBySearchKey
                        + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&warehouseid=" + warehouseId
                        + "&searchkey=" + Uri.encode(searchKey)
                        + "&pageIndex=" + pageIndex
                        + "&pageSize=20",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (serial != requestSerial) {
                            return;
                        }
                        // Only page 1 discards earlier rows; any later page appends to what is
                        // already shown.
                        if (requestPage == 1) {
                            results.clear();
                        }
                        // 根据返回数据进行转换
                        AccessoryInStorageInfoBean accessoryInStorageInforBean = new Gson().fromJson(result, AccessoryInStorageInfoBean.class);
                        // Only result code 0 adds rows. Any other code leaves results unchanged,
                        // which for page 1 means empty after the clear above.
                        if (accessoryInStorageInforBean.getResultCode() == 0) {
                            //请求成功
                            results.addAll(accessoryInStorageInforBean.getResultValue());
                        }
                        // Load-more stays on whenever some rows are shown, even when a later page
                        // adds none.
                        if (results == null || results.size() == 0) {//没有数据
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(results);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Rows already loaded stay in results, but the empty view is shown and
                        // load-more is turned off.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Both indicators are stopped, whichever gesture started the request, and
                        // the loading dialog is dismissed.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        hideLoadingDialog();
                    }
                });
    }
}
