/*
 * Shows a paged, pull-to-refresh list of accessory allocation records fetched over HTTP, with
 * keyword search and a filter condition applied from outside. initData, onRefresh, onLoadMore,
 * searchList, filterByCondition and the search-box listeners each set the shared pageIndex,
 * searchKey and condition fields and then call loadList. loadList builds one GET query from those
 * fields and the stored preferences. Its callback merges the results into dataList, hands that
 * list to the adapter, and switches the empty view and load-more on or off. Tapping a row opens
 * its detail screen by ID. The view fields must be bound before initView and addListneer run,
 * since both use them.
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

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.selnerio.esh.activity.home.HomeAccessoryNetAllocationActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationListBean;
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
 * description：配件网调审核
 */

public class HomeAccessoryNetAllocationReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    /**
     * These package-private view fields are assigned directly by the generated ViewBinder and are
     * set back to null when it unbinds.
     */
    XListView list_view;
    /**
     * One-based page number sent as pageIndex. Every fresh load resets it to 1, and the success
     * callback treats page 1 as a replacement rather than an append.
     */
    private int pageIndex = 1;

    private AllocationAdapter adapter;
    /**
     * Sent as searchKey on every request; an empty string sends an empty searchKey parameter.
     */
    private String searchKey = "";

    /**
     * Set only through filterByCondition and sent as the condition parameter on every later
     * request, including refreshes and page loads.
     */
    private String condition = "";
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * Rows from all loaded pages, in order. Row clicks index into it, so it must match the order
     * of the adapter's data.
     */
    private List<AllocationBean> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_accessory_net_allocation_review;
    }


    @Override
    public void addListneer() {


        //设置单条点击
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The row position is shifted down by one before indexing, so position 1 opens
                // dataList.get(0). The detail screen receives only the record ID.
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                intent.putExtra(AllocationDetailActivity.EXTRA_ID, dataList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //模糊搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stores the submitted query and hands off to searchList, which refuses an empty
                // query with a toast instead of loading.
                searchKey = query;
                searchList();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query goes back to the unsearched first page. dataList is not
                // cleared here; the page-1 success path replaces it when the response arrives.
                searchKey = "";
                pageIndex = 1;
                showLoadDialog();
                loadList();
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
            public void afterTextChanged(Editable editable) {
                // Only a box that has become empty triggers a reload. Non-empty text does nothing
                // until a search is submitted.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        showLoadDialog();
                        loadList();
                    }
                }

            }
        });
    }


    /**
     * 初始化界面数据
     */
    @Override
    public void initData() {
        // First load with the loading dialog shown; onFinished hides the dialog whatever the
        // outcome.
        this.pageIndex = 1;
        showLoadDialog();
        loadList();

    }

    /**
     * 初始化view控件
     */
    @Override
    public void initView() {
        // Load-more starts disabled and is turned on only after a successful response leaves
        // dataList non-empty.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new AllocationAdapter(mContext);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onLoadMore() {
        // Moves to the next page and appends, reusing the same searchKey and condition. For
        // example, with pages 1 and 2 shown, this requests pageIndex=3.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without the loading dialog; onSuccess replaces the list.
        pageIndex = 1;
        loadList();
    }


    /**
     * 事件监听处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        String action = message.getMessage();
        if (action.equals("dismiss")) {

        }
    }

    /**
     * Receives clicks from the search button and the filter bar's close button, as wired by the
     * ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // Reads the current text straight from the search box, so a search works even
                // without a submit event.
                searchKey = mySimpleSearchView.getQueryText();
                searchList();

                break;
            // Closing the filter bar asks the host to reset its filter. mContext must be a
            // HomeAccessoryNetAllocationActivity, or the cast throws ClassCastException.
            case R.id.close:
                ((HomeAccessoryNetAllocationActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 列表数据
     */
    private void loadList() {

        // Every request sends pageSize=20 with the current pageIndex, searchKey and condition,
        // plus the service space, network, network type and user ID read from the preferences.
        final int requestPage = pageIndex;
        HttpRequestUtils.doGet(ConstantValue.getAllocationList + "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() + "&state=2&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (requestPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                AllocationListBean allocationListBean = new Gson().fromJson(response, AllocationListBean.class);
                // With result code 0 the page's rows are appended. The empty view and load-more
                // then depend on the total size of dataList, not on the size of this page.
                if (allocationListBean.getResultCode() == 0) {
                    dataList.addAll(allocationListBean.getResultValue());
                    if (dataList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero code on page 1 shows the empty state. On a later page it keeps
                    // the rows already loaded, shows the no-more toast and leaves load-more
                    // enabled.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);

                    } else {
                        pageIndex--;
                        showToast(R.string.NoMore);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // The adapter receives the same dataList instance on every success path.
                adapter.setData(dataList);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs after both success and error, so the loading dialog and both pull
                // indicators are always reset here.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                try {
                    // Only a failed first page switches to the empty state; a failed later page
                    // leaves the loaded rows on screen.
                    if (requestPage != pageIndex) {
                        return;
                    }
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);

                    } else {
                        pageIndex--;
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 搜索
     */
    private void searchList() {
        // An empty keyword gets a toast and no request. Otherwise the search restarts from page 1
        // and clears the list before the response arrives.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_search_key);
            return;
        }
        pageIndex = 1;
        dataList.clear();
        showLoadDialog();
        loadList();
    }


    /**
     * condition is sent with the requests and cond is the label shown in the filter bar. An empty
     * label hides the bar, but the new condition still applies.
     */
    public void filterByCondition(String condition, String cond) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        dataList.clear();
        loadList();
        if (!TextUtils.isEmpty(cond)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(cond);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
