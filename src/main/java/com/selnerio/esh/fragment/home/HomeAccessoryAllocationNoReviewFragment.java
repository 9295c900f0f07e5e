/*
 * Shows a paged list of allocation orders fetched with type=3 and state=1, with pull-to-refresh,
 * keyword search and a filter set through applyFilter. Every path that changes what is shown
 * (first load, refresh, load-more, search, clearing the query, filter) sets pageIndex and calls
 * loadData. loadData builds one GET request from the stored preferences, searchKey, condition and
 * pageIndex. Its callback fills items, a list it shares with the adapter, and switches the empty
 * view and load-more on or off. Tapping a row opens the detail screen for that order.
 */
package com.selnerio.esh.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.inventoryallocation.InventoryAllocationDetailActivity;
import com.selnerio.esh.activity.home.HomeAccessoryAllocationActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @explain：配件调拨待审 首页配件调拨
 */
public class HomeAccessoryAllocationNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    private AccessoryInStorageAdapter adapter;
    /**
     * 1-based page number sent with every request; when it is 1, the next successful response
     * replaces items instead of appending to them.
     */
    private int pageIndex = 1;
    /**
     * Empty means no keyword; submitSearch refuses to query with an empty value.
     */
    private String searchKey = "";
    private String condition = "";//筛选条件
    private int requestSerial = 0;
    /**
     * The same list instance is handed to the adapter in initView, so it is changed in place and
     * never reassigned.
     */
    private List<InStorageListBean.ResultValueBean> items = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_accessory_allocation_no_review;
    }


    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InventoryAllocationDetailActivity.class);
                // The click position is shifted down by one before indexing items, so position 1
                // opens items[0].
                intent.putExtra("id", items.get(position - 1).getID());
                // A product type of 1 selects the first title; every other value selects the
                // second.
                intent.putExtra("title", items.get(position - 1).getProductType() == 1 ? "配件库存调拨单" : "成品库存调拨单");
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops back to the unsearched first page; the loading dialog
                // shown here is hidden again in onFinished.
                searchKey = "";
                pageIndex = 1;
                items.clear();
                showLoadDialog();
                loadData();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, but only a field that has become empty triggers a reload;
                // non-empty text waits for an explicit submit.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    items.clear();
                    showLoadDialog();
                    loadData();
                }
            }
        });
    }

    @Override
    public void initData() {
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @Override
    public void initView() {

        mySimpleSearchView.setQueryHint("请输入库存调拨编号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled only by a response that leaves items non-empty
        // or reports no more data after page 1.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(mContext, items);
        list_view.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        if (event.getMessage().equals("dismiss")) {
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_goSearch, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                submitSearch();
                break;
            case R.id.back:
                ((HomeAccessoryAllocationActivity) mContext).reset();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current searchKey and condition and only restarts from page 1, without
        // showing the loading dialog.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Example: with page 1 shown, pageIndex becomes 2, the request asks for pageIndex=2, and
        // onSuccess appends instead of clearing.
        pageIndex++;
        loadData();
    }

    private void loadData() {
        // Page size is fixed at 20, and type and state at 3 and 1; condition is concatenated
        // exactly as stored and searchKey is URL-encoded.
        final int serial = ++requestSerial;
        final int requestPage = pageIndex;
        String url = ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&type=3&state=1&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;


        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (serial != requestSerial) {
                    return;
                }
                if (requestPage > 1) {
                    pageIndex = requestPage - 1;
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading dialog and both pull
                // indicators are always stopped here.
                super.onFinished();
                if (serial != requestSerial) {
                    return;
                }
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (serial != requestSerial) {
                    return;
                }
                // Clearing here as well as in the callers makes a plain refresh, which does not
                // clear beforehand, replace the list rather than duplicate page 1.
                if (pageIndex == 1) {
                    items.clear();
                }
                InStorageListBean inStorageListBean = new Gson().fromJson(result, InStorageListBean.class);
                // Result code 0 means usable data; its rows are appended to the pages already
                // held.
                if (inStorageListBean.getResultCode() == 0) {
                    items.addAll(inStorageListBean.getResultValue());
                    if (items.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }

                } else {
                    // A non-zero code on page 1 leaves nothing to show; on later pages it is
                    // treated as the end of the list, with a toast, and the earlier rows stay
                    // visible.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }

                // Hands the shared list back to the adapter so it redraws after every success
                // path.
                adapter.setData(items);
            }
        });
    }


    private void submitSearch() {
        // An empty key only shows a toast; no request is sent and the current list is kept.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_search);
        } else {
            pageIndex = 1;
            items.clear();
            showLoadDialog();
            loadData();
        }
    }


    /**
     * Stores the new filter condition and reloads from page 1, keeping the search key so filter
     * and search combine; non-empty show text appears in the ll_show banner, and empty text hides
     * it.
     */
    public void applyFilter(String condition, String show) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        items.clear();
        loadData();
        //界面变换
        if (!TextUtils.isEmpty(show)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(show);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
