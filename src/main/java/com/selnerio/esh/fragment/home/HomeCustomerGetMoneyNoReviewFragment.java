/*
 * Shows a paged list of customer settlement forms fetched with a fixed state=1, narrowed by a
 * free-text search key and a filter condition. Every trigger works the same way: resume,
 * pull-to-refresh, load-more, search submit, clearing the query and applyFilter each adjust
 * pageIndex, searchKey or condition, then call loadData. The HTTP callback then either replaces or
 * extends resultList and hands the list to the adapter. pageIndex, searchKey, condition and
 * resultList are shared between these triggers and the callback, and the callback ignores a
 * response whose page no longer matches pageIndex.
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

public class HomeCustomerGetMoneyNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    /**
     * One-based page number: every fresh query resets it to 1, and onSuccess clears resultList
     * only when it is 1, otherwise appending.
     */
    private int pageIndex = 1;
    /**
     * Both searchKey and condition go into every request, so an empty value is sent as an empty
     * parameter rather than omitted.
     */
    private String searchKey = "";
    private String condition = "";
    /**
     * Rows accumulated across pages in server order. The adapter shows this same list, so index n
     * is list row n+1.
     */
    private List<CustomerSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();
    private CustomerSettlementFormAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_review;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // the list's first row is its pull-to-refresh header
                Intent intent = new Intent(mContext, CustomerSettlementFormDetailActivity.class);
                // For example, tapping the first data row gives position 1, which reads index 0.
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchData();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Resets to the unfiltered first page. Unlike searchData, this path has no
                // empty-key check, because an empty key is the point here.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadData();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the field becomes empty, for example after backspacing the last
                // character, and then reloads just as the delete listener does.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadData();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response leaves resultList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementFormAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and a non-zero result code rolls it back.
        pageIndex++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

        }
    }

    @Override
    public void onRefresh() {
        // Keeps the current searchKey and condition, and does not clear resultList, so the old
        // rows stay visible until the response replaces them.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground, for example back from the detail screen, reloads page 1
        // with the current search and filter.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                searchData();
                break;
            case R.id.backView:
                ((HomeCustomerGetMoneyActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadData() {
        // The URL is built by plain concatenation: the base constant is followed directly by the
        // user id, then network parameters, condition, searchKey, state=1, a page size of 20 and
        // the page number.
        final int requestPageIndex = pageIndex;
        HttpRequestUtils.get(ConstantValue.getCustomerStatementOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                        getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition +
                        "&searchKey=" + Uri.encode(searchKey) + "&state=1" +
                        "&pageSize=20" + "&pageIndex=" + pageIndex
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On error, resultList and the adapter are left as they were, so only the
                        // empty view changes.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // onFinished stops the dialog and both list spinners whatever the outcome.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPageIndex != pageIndex) {
                            return;
                        }
                        if (pageIndex == 1) {
                            resultList.clear();
                        }
                        CustomerSettlementFormBean customerSettlementFormBean = new Gson().fromJson(result, CustomerSettlementFormBean.class);
                        // A result code of 0 means success. The emptiness test covers the whole
                        // accumulated list, so if page 1 gave 20 rows and page 2 gives 0, the list
                        // still holds 20 and load-more stays enabled.
                        if (customerSettlementFormBean.getResultCode() == 0) {
                            resultList.addAll(customerSettlementFormBean.getResultValue());
                            if (resultList.isEmpty()) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else {
                            // With a non-zero code, page 1 shows the empty view, while a later
                            // page keeps the existing rows and only shows a toast.
                            if (pageIndex == 1) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                pageIndex--;
                                showToast(R.string.no_more_data);
                                list_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }

                        }
                        // Reached on every success path, so the adapter always receives the
                        // current list instance.
                        adapter.setData(resultList);
                    }
                });
    }

    private void searchData() {
        // An empty key only shows a toast: no request is sent and no state changes.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    /**
     * Stores the condition used by all later requests, including load-more and refresh. The
     * content is just the label shown in ll_show, where empty hides the banner.
     */
    public void applyFilter(String condition, String content) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if (!TextUtils.isEmpty(content)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(content);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
