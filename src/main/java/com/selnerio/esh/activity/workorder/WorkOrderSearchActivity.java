/*
 * Searches work orders by keyword and pages through the results in a list. A keyword submitted
 * from the search view or the enter button goes to startSearch, which resets to page 1 and calls
 * loadSearchResults for 20 items. The list's load-more increments pageIndex and requests the next
 * page for the same keyword. Each reply is appended to resultItems, which the adapter always
 * shows. Clearing the query hides the list and empties the results, and optional viewId/viewType
 * extras narrow the query.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Context;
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
import com.selnerio.esh.adapter.workorder.WorkOrderAdapter;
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

/**
 * 工单搜索
 */


public class WorkOrderSearchActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Bound by the view binder; every other view is found in initView.
     */
    TitleLayout tl;
    /**
     * Idle layout shown when the query is cleared or a fresh search fails; it is separate from the
     * no-results view toggled by showEmptyView.
     */
    private LinearLayout emptyLayout;




    /**
     * 搜索控件
     */
    private SimpleSearchView searchView;

    /**
     * 列表视图
     */
    private XListView listView;

    /**
     * 结果适配器
     */
    private WorkOrderAdapter resultAdapter;

    /**
     * 结果数据
     */
    private List<WorkOrderItemDetail> resultItems = new ArrayList<>();

    /**
     * 1-based page number: reset to 1 by startSearch and query delete, and incremented by
     * onLoadMore.
     */
    private int pageIndex = 1;

    /**
     * 加载状态
     */
    private boolean loadingMore;


    private String viewType = "";

    /**
     * Replaced by the Intent extra in initView; viewId and viewType are appended to the search URL
     * only when viewId is non-empty.
     */
    private String viewId = "";

    /**
     * Last submitted keyword; load-more reuses it, so paging continues the same search even if the
     * box text has changed.
     */
    private String searchKeyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_search;
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        tl.setCloseVisible(false);

        viewId = getIntent().getStringExtra("viewIdFlag");
        viewType = getIntent().getStringExtra("viewTypeFlag");

        findViewById(R.id.search_enter).setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        searchView = (SimpleSearchView) findViewById(R.id.search_view);
        listView = (XListView) findViewById(R.id.list_view);
        listView.setXListViewListener(this);
        // Only load-more paging is enabled; onRefresh is left empty.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        resultAdapter = new WorkOrderAdapter(this);
        listView.setAdapter(resultAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String sender) {
                searchKeyword = sender;
                startSearch(searchKeyword);
                return false;
            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Resets paging and empties results so the next search starts clean, with the idle
                // layout shown.
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                pageIndex = 1;
                hideEmptyView();
                resultItems.clear();
                resultAdapter.setData(resultItems);
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only when the text becomes fully empty; pageIndex is left as is here, but
                // startSearch resets it before the next search.
                if (editable != null && editable.length() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    hideEmptyView();
                    resultItems.clear();
                    resultAdapter.setData(resultItems);
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Blocks overlapping page requests; onFinished clears the flag. For example, pageIndex
        // goes 1 to 2 and page 2 is requested once.
        if (!loadingMore) {
            loadingMore = true;
            pageIndex++;
            loadSearchResults(searchKeyword);
        }
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_enter:
                // The enter button reads the box's current text, while a submit from the search
                // view uses its listener argument.
                searchKeyword = searchView.getQueryText();
                startSearch(searchKeyword);
                break;
        }
    }

    /**
     * 加载搜索结果
     *
     * @param searchKeyword 搜索词
     */
    private void loadSearchResults(String searchKeyword) {
        String viewParameter = "&viewId=" + viewId + "&viewType=" + viewType;
        // The keyword is appended URL-encoded; page 3 of "abc" ends in
        // searchKey=abc&userId=...&pageSize=20&pageIndex=3.
        String searchUrl = ConstantValue.getWorkOrdersBySearchKey
                + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKeyword)
                + "&userId=" + getPreferences().getUserId()
                + "&pageSize=20&pageIndex=" + pageIndex;

        if (!TextUtils.isEmpty(viewId)) {
            searchUrl = searchUrl + viewParameter;
        }
        HttpRequestUtils.get(searchUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable arg0, boolean arg1) {
                super.onError(arg0, arg1);
                if (loadingMore && pageIndex > 1) {
                    pageIndex--;
                }
                // onFinished still clears loadingMore and the loading dialog after this toast.
                showToast("服务器返回错误");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingMore = false;
                hideLoadingDialog();
                // The adapter is refreshed from resultItems on every finish, including after
                // errors.
                resultAdapter.setData(resultItems);
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // On page 1, old results are cleared before appending; later pages append
                        // to what is already shown.
                        if (json.getInt("ResultCode") == 0) {
                            if (pageIndex == 1) {
                                resultItems.clear();
                            }
                            SpaceWorkOrderList itemList = new Gson().fromJson(result, SpaceWorkOrderList.class);
                            List<WorkOrderItemDetail> items = itemList.getResultValue();

                            if (items != null && items.size() > 0) {
                                resultItems.addAll(items);
                            } else {
                                // An empty page only shows a toast; items from earlier pages stay.
                                showToast(R.string.loading_empty);
                            }

                            // With no results at all, both the idle layout and the list are hidden
                            // and the no-results view is shown instead.
                            if (resultItems.size() <= 0) {
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                showEmptyView();
                            } else {
                                hideEmptyView();
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else if ((json.getInt("ResultCode") != 0) && loadingMore) {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            showToast(R.string.loading_empty);
                        } else {
                            // A failed fresh search returns to the idle layout.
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

    /**
     * 开始搜索
     *
     * @param searchKeyword 搜索词
     */
    private void startSearch(String searchKeyword) {
        // TextUtils.isEmpty treats null and "" alike, so neither one starts a request.
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("搜索内容不能为空");
        } else {
            hideKeyboard();
            // Page 1 makes the response handler clear the previous results.
            pageIndex = 1;
            showLoadingDialog();
            loadSearchResults(searchKeyword);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search input's window token to dismiss the keyboard opened for it.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
