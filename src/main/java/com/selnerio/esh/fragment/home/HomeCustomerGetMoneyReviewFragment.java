/*
 * Shows a paged, searchable and filterable list of customer settlement orders fetched from the
 * server with state 2, twenty rows per page. Every fresh query (resume, pull-to-refresh, search
 * submit, clearing the search box, applyFilter) resets pageIndex to 1 and calls loadData, while
 * onLoadMore increments it. loadData's callback adds the parsed page to resultList, the shared
 * list that both the adapter and the item-click handler read. The bound view fields must be set
 * before initView and addListneer run, because both dereference them.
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
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailActivity;
import com.selnerio.esh.activity.home.HomeCustomerGetMoneyActivity;
import com.selnerio.esh.adapter.application.settlement.customersettlementform.CustomerSettlementFormAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCustomerGetMoneyReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    // Views are bound by HomeCustomerGetMoneyReviewFragment$$ViewBinder
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;

    /**
     * 1-based page number sent as pageIndex; every fresh query sets it back to 1, so the success
     * callback clears resultList before adding rows.
     */
    private int pageIndex = 1;
    /**
     * Sent as typed in the query; an empty string means no keyword.
     */
    private String searchKey = "";
    private CustomerSettlementFormAdapter adapter;
    /**
     * Holds every page loaded so far; click positions index into it, and the whole list goes to
     * the adapter after each response.
     */
    private List<CustomerSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Filter string set only by applyFilter; it stays in force across later searches, refreshes
     * and page loads.
     */
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_customer_get_money_review;
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves resultList non-empty.
        list_view.setPullLoadEnable(false);

        adapter = new CustomerSettlementFormAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerSettlementFormDetailActivity.class);
                // The click position runs one ahead of the resultList index, so position 1 opens
                // resultList.get(0).
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadData();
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
                // Emptying the box by editing does the same as the delete button: the keyword is
                // dropped and page 1 is reloaded, a path that, unlike search(), allows an empty
                // key.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadDialog();
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, for instance after returning from the detail screen,
        // so the list always reflects the server's current state.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    private void loadData() {
        // Builds the request from the user and service network stored in preferences plus the
        // current condition, searchKey and pageIndex; state is fixed at 2 and page size at 20.
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getCustomerStatementOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + requestPage, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after either outcome, so the loading dialog and the refresh and load-more
                // indicators are always stopped.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();

            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Page 1 replaces the list and later pages append, so callers must set pageIndex
                // before calling loadData.
                if (requestPage == 1) {
                    resultList.clear();
                }
                CustomerSettlementFormBean fromJson = new Gson().fromJson(json, CustomerSettlementFormBean.class);
                // With result code 0 the page is appended; an empty total shows the empty view,
                // and any non-empty total enables load-more, even when the page returned fewer
                // than 20 rows.
                if (fromJson.getResultCode() == 0) {
                    resultList.addAll(fromJson.getResultValue());
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // Any other code on page 1 shows the empty view; on later pages the existing
                    // rows stay, a no-data toast appears and load-more remains enabled.
                    if (requestPage == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.message_no_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // The adapter receives the same list object every time, including after the error
                // branches.
                adapter.setData(resultList);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The next page is appended, because the success callback clears only when pageIndex is 1.
        pageIndex++;
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // mContext must be a HomeCustomerGetMoneyActivity or this cast throws
            // ClassCastException; the filter bar is hidden but condition keeps its value.
            case R.id.backView:
                ((HomeCustomerGetMoneyActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // The button path reads the box's current text, while the keyboard path gets the
                // submitted query.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    private void search() {
        // An empty keyword only shows a hint toast and leaves the list, page and previous key
        // untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
            return;
        }
        pageIndex = 1;
        resultList.clear();
        showLoadDialog();
        loadData();
    }

    /**
     * Stores the condition and reloads from page 1; the bar shows showString when it is non-empty
     * and is hidden otherwise.
     */
    public void applyFilter(String condition, String showString) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if (!TextUtils.isEmpty(showString)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(showString);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String tag = messageEvent.getMessage();
        if (tag.equals("dismiss")) {

        }
    }
}
