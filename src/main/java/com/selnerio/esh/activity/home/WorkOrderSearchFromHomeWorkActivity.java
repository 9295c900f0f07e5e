/*
 * Searches work orders by a typed key and shows the results page by page in a list with load-more.
 * A key from the search view's submit or from its search button goes through search, which resets
 * the page and the list and then calls loadWorkOrders. Reaching the list end calls onLoadMore,
 * which advances the page and loads again. workOrders, pageIndex, loading and searchSeq are shared
 * by these paths. Each request captures searchSeq, so replies from an earlier search are ignored,
 * and clearing the query text empties the list.
 */
package com.selnerio.esh.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.home.WorkOrderCustomerAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.SpaceWorkOrderList;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 从首页搜索工单
 */

public class WorkOrderSearchFromHomeWorkActivity extends BaseAnnotationActivity implements View.OnClickListener,  XListView.IXListViewListener {
    /**
     * Filled by the generated view binder before initView calls methods on it.
     */
    @BindView(R.id.tl)
    TitleLayout tl;
    private SimpleSearchView searchView;
    private XListView listView;
    private WorkOrderCustomerAdapter adapter;
    private LinearLayout emptyLayout;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place, so the adapter
     * shows changes after notifyDataSetChanged.
     */
    private List<WorkOrderItemDetail> workOrders = new ArrayList<>();
    /**
     * One-based page number sent to the server; reset to 1 by each new search and raised by one
     * for each load-more.
     */
    private int pageIndex = 1;
    /**
     * Set by onLoadMore and cleared in onFinished, so a second load-more is ignored while one page
     * request is in flight.
     */
    private boolean loading;
    private String viewType = "";
    private String viewId = "";
    private String searchKey = "";
    private String pendState = "";
    /**
     * Raised by each new search; a request keeps the value it started with, and replies whose
     * value no longer matches are dropped. Example: search A sends with 1, search B raises it to
     * 2, so A's late reply finds 1 != 2 and is discarded.
     */
    private int searchSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_work_order_customer_search;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
        // getStringExtra gives null for absent extras; viewId and viewType are only appended to
        // the query when viewId is non-empty.
        viewId = getIntent().getStringExtra("viewIdFlag");
        viewType = getIntent().getStringExtra("viewTypeFlag");
        pendState = getIntent().getStringExtra("pendstate");
        findViewById(R.id.tv_simple_search_view_search).setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_no_data);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        listView = (XListView) findViewById(R.id.lv_account_work_order_customer);
        listView.setXListViewListener(this);
        // Only load-more is enabled, which is why onRefresh is left empty.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        adapter = new WorkOrderCustomerAdapter(this, workOrders);
        listView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
                return false;
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query hides the list, clears the results and refreshes the adapter
                // so no old rows stay behind.
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                hideEmptyView();
                workOrders.clear();
                adapter.notifyDataSetChanged();
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully empty text resets the view; partial edits keep the current results
                // until a new search is submitted.
                if (s != null && s.length() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    hideEmptyView();
                    workOrders.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_simple_search_view_search:
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;

        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request and rolled back in onError if that request
        // fails, so the same page can be asked for again.
        if (!loading) {
            loading = true;
            pageIndex++;
            loadWorkOrders(searchKey);
        }
    }

    private void loadWorkOrders(String searchKey) {
        showLoadingDialog();
        // Captured so the callbacks can tell whether a newer search started while this request was
        // running.
        final int seq = searchSeq;

        String opFlag = "&viewId=" + viewId + "&viewType=" + viewType;
        // The search key is user text and is URL-encoded; pendstaffid reuses the user id and the
        // page size is fixed at 20.
        String url = ConstantValue.getWorkOrdersBySearchKey + "?" + "serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&userId=" + getPreferences().getUserId()
                + "&pendstaffid=" + getPreferences().getUserId()
                + "&pendstate=" + pendState
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;
        if (!TextUtils.isEmpty(viewId)) {
            url += opFlag;
        }

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The page is rolled back only for the current search and only above page one, so
                // a failed first page keeps pageIndex at 1.
                if (seq == searchSeq && pageIndex > 1) {
                    pageIndex--;
                }
                showToast("服务器返回错误");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Clears the flag and stops the footer so the next load-more can start.
                loading = false;
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Reply from an earlier search; workOrders is left untouched.
                if (seq != searchSeq) {
                    return;
                }
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            // Gson maps the whole body to SpaceWorkOrderList, and each page's
                            // items are appended after those already loaded.
                            List<WorkOrderItemDetail> list = new Gson().fromJson(result, SpaceWorkOrderList.class).getResultValue();
                            if (list != null && list.size() > 0) {
                                workOrders.addAll(list);
                            } else {
                                // An empty page shows the message but keeps rows already loaded.
                                showToast(R.string.msgSoonManual);
                            }
                            // Visibility follows the accumulated total, not this page alone: if
                            // page 2 returns nothing, page 1's rows stay visible.
                            if (workOrders.size() > 0) {
                                hideEmptyView();
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                showEmptyView();
                            }
                        } else if (object.getInt("ResultCode") != 0 && loading) {
                            showToast(R.string.msgSoonManual);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    private void search(String searchKey) {
        // An empty key shows a prompt and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入工单编号或者客户名称！");
        } else {
            hideKeyboard();
            // Raising searchSeq before the request marks older in-flight replies as stale, and
            // resetting the page and clearing the list makes the new results start at page 1.
            searchSeq++;
            pageIndex = 1;
            // a new search starts from an empty result list
            workOrders.clear();
            adapter.notifyDataSetChanged();
            loadWorkOrders(searchKey);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the search input.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

}
