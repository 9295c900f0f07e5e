/*
 * Runs a keyword search over work orders and shows the results in a paged list that takes the
 * place of a search prompt panel. A search starts from a query submit or a click on the
 * search_hint view. Both store the keyword in searchKeyword and go through searchWorkOrders, which
 * rejects empty text, resets pageIndex to 1 and calls requestWorkOrders. Load-more reuses
 * searchKeyword with a higher pageIndex, and loadingMore lets only one such request run at a time.
 * The request callback fills workOrderItems, and onFinished always hands that list to the adapter;
 * deleting or emptying the query brings back the prompt panel with an empty list.
 */
package com.selnerio.esh.activity.mine;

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
import com.selnerio.esh.activity.main.MainActivity;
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
 *  工单搜索
 */
public class MyWorkOrderSearchActivity extends BaseAnnotationActivity
        implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Prompt panel shown while there is no search result; it is always shown or hidden opposite to
     * mXListView.
     */
    LinearLayout llSearchOrder;

    TitleLayout tl;

    XListView mXListView;

    SimpleSearchView simpleSearchView;

    /**
     * Created in initView, and given workOrderItems again after every request and every reset.
     */
    private WorkOrderAdapter workOrderAdapter;
    /**
     * Result rows shared by all requests: a first-page success replaces them, later pages append
     * to them, and the delete and empty-text handlers clear them.
     */
    private List<WorkOrderItemDetail> workOrderItems = new ArrayList<>();
    /**
     * Page counter: searchWorkOrders and the delete handler set it to 1 and onLoadMore adds one; a
     * value of 1 makes a successful response replace the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * True from onLoadMore until that request's onFinished, so load-more events that arrive while
     * a request is pending do nothing; it also makes a non-zero result code show the no-more-data
     * toast.
     */
    private boolean loadingMore;

    // 搜索关键字
    private String searchKeyword = "";

    @Override
    public void addListneer() {
        findViewById(R.id.search_hint).setOnClickListener(this);

        simpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Kept so that onLoadMore can repeat the same search.
                searchKeyword = query;
                searchWorkOrders(searchKeyword);
                return false;
            }
        });

        simpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing through the delete control resets paging as well as the list, so the
                // next search starts from page 1.
                llSearchOrder.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                hideEmptyView();
                workOrderItems.clear();
                workOrderAdapter.setItems(workOrderItems);
            }
        });

        simpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully empty field resets the view; unlike the delete handler this leaves
                // pageIndex alone, but searchWorkOrders sets it to 1 before any new search.
                if (s != null && s.length() == 0) {
                    llSearchOrder.setVisibility(View.VISIBLE);
                    mXListView.setVisibility(View.GONE);
                    hideEmptyView();
                    workOrderItems.clear();
                    workOrderAdapter.setItems(workOrderItems);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // The close button opens MainActivity without finishing this screen.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });

        // 初始化ListView
        mXListView.setXListViewListener(this);
        // Both pull modes start off; load-more is turned on only after a search returns at least
        // one row.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        // 初始化Adapter
        workOrderAdapter = new WorkOrderAdapter(this);
        mXListView.setAdapter(workOrderAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work_order_search;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_hint) {
            // Reads the current text directly, because this path does not go through the submit
            // callback.
            searchKeyword = simpleSearchView.getQueryText();
            searchWorkOrders(searchKeyword);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // A second load-more while one is pending is ignored, so pageIndex rises only once per
        // request.
        if (!loadingMore) {
            loadingMore = true;
            pageIndex++;
            requestWorkOrders(searchKeyword);
        }
    }

    /**
     * 请求搜索到的数据
     *
     * @param keyWord 关键字
     */
    private void requestWorkOrders(String keyWord) {
        // The keyword is appended URL-encoded, the stored user and network values as they are, and
        // the date bounds are sent empty.
        final int requestPage = pageIndex;
        HttpRequestUtils.get(ConstantValue.getWorkOrderListByUserId
                + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&reportTimeType=1"
                + "&searchKey=" + Uri.encode(keyWord)
                + "&typeName=" + "TotalCount"
                + "&startdate=&enddate=&pageSize=20&pageIndex=" + requestPage, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null && requestPage == pageIndex) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            // A first page replaces the earlier results and any other page appends
                            // to them. For example, a search that returns 10 rows followed by one
                            // load-more that returns 5 leaves 15 rows in the list.
                            if (pageIndex == 1) {
                                workOrderItems.clear();
                            }
                            Gson gson = new Gson();
                            SpaceWorkOrderList spaceWorkOrderList = gson.fromJson(result, SpaceWorkOrderList.class);
                            List<WorkOrderItemDetail> temp = spaceWorkOrderList.getResultValue();
                            // An empty or missing page leaves the list as it was and only shows a
                            // toast.
                            if (temp == null || temp.size() <= 0) {
                                showToast(R.string.no_more_data_to_show);
                            } else {
                                workOrderItems.addAll(temp);
                            }
                            // With no rows at all, both the prompt and the list are hidden in
                            // favour of the empty view, and load-more is turned off.
                            if (workOrderItems.size() <= 0) {
                                llSearchOrder.setVisibility(View.GONE);
                                mXListView.setVisibility(View.GONE);
                                showEmptyView();
                                mXListView.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                mXListView.setPullLoadEnable(true);
                                llSearchOrder.setVisibility(View.GONE);
                                mXListView.setVisibility(View.VISIBLE);
                            }
                        } else if (object.getInt("ResultCode") != 0 && loadingMore) {
                            rollBackPage(requestPage);
                            showToast(R.string.no_more_data_to_show);
                        } else {
                            llSearchOrder.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingMore = false;
                hideLoadingDialog();
                // The adapter gets the list even when the request failed, which keeps it in step
                // with workOrderItems.
                workOrderAdapter.setItems(workOrderItems);
                mXListView.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                rollBackPage(requestPage);
                showToast("服务器返回错误");
            }
        });
    }

    private void rollBackPage(int requestPage) {
        if (requestPage > 1 && requestPage == pageIndex) {
            pageIndex--;
        }
    }

    /**
     * 关键字搜索工单数据
     *
     * @param keyword 关键字
     */
    private void searchWorkOrders(String keyword) {
        // An empty or null keyword stops here, so no request is sent and pageIndex is left
        // unchanged.
        if (TextUtils.isEmpty(keyword)) {
            showToast("搜索内容不能为空");
        } else {
            hideKeyboard();
            pageIndex = 1;
            // The dialog shown here is hidden in the request's onFinished.
            showLoadingDialog();
            requestWorkOrders(keyword);
        }
    }

    // 隐藏软键盘
    private void hideKeyboard() {
        // Uses the window token of the search input so that the keyboard opened for it is closed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                simpleSearchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
