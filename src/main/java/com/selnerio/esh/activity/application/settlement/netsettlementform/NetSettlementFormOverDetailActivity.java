/*
 * Shows a paged, searchable and filterable list of records for the statement id received in the
 * intent extra "id". loadList puts the current page, search key, filter condition and stored
 * preferences into a GET request and feeds the parsed rows into the adapter, while loadFilter
 * fetches the options the filter popup offers. The fields page, searchKey, condition and results
 * are shared state: every trigger (resume, refresh, load-more, search, filter submit, reset)
 * adjusts them first and then calls loadList. addListneer uses filterPop, so it depends on
 * initView having created it first.
 */
package com.selnerio.esh.activity.application.settlement.netsettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.netsettlementform.NetSettlementFormOverAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlementform.NetSettlementFormOverFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSettlementFormOverDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    // bound by NetSettlementFormOverDetailActivity$$ViewBinder
    XListView list_view;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    TitleLayout tl;

    private NetSettlementFormOverAdapter adapter;
    /**
     * Rows gathered across pages and handed whole to the adapter; a page 1 response replaces them
     * and later pages append.
     */
    private List<NetSettlementFormOverBean.ResultValueBean> results = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex with a fixed pageSize of 20; load-more increments it
     * and every other trigger resets it to 1.
     */
    private int page = 1;
    private NetSettlementFormOverFilterPop filterPop;
    /**
     * Filter options from loadFilter; stays null until a response with ResultCode 0 arrives, and
     * is what the popup is filled with when opened.
     */
    private NetSettlementFormOverFilterBean.ResultValueBean filterResult;
    /**
     * Gson JSON of the last submitted filter, sent as the condition parameter; empty means no
     * filter, and reset returns it to empty.
     */
    private String condition = "";
    private String statementId;
    private NetSettlementFormOverFilterPostBean filterPost;
    /**
     * Labels rebuilt on each filter submit and joined with commas into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();
    /**
     * Search text sent as searchKey; cleared whenever the search box becomes empty.
     */
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form_over_detail;
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
        loadFilter();
    }

    @Override
    public void initView() {

        // Closing opens MainActivity with fragment_type 3; the right-hand action opens the filter
        // popup anchored to the title bar.
        tl.setBackVisible(true).setTitle(R.string.net_settlement_form_over_number)
                .setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The popup is refilled with the latest filterResult each time it opens, because
                // loadFilter may have answered after the popup was built.
                filterPop.setFilterData(filterResult);
                filterPop.toggle(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is enabled by loadList only once a response leaves rows in the
        // list.
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementFormOverAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new NetSettlementFormOverFilterPop(this);
    }

    @Override
    public void addListneer() {
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                searchKey = queryText;
                search();
                return false;
            }
        });
        // Deleting the query, and emptying the text field below, both drop the key and reload page
        // 1 without it.
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                page = 1;
                results.clear();
                showLoadingDialog();
                loadList();
            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the change to empty text reloads; typing alone sends no request until
                // submit or the search button.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        page = 1;
                        results.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });

        // filter is serialized into condition for the request, while postFilter only feeds the tag
        // summary; a null filter leaves the list and condition untouched, but the tags are still
        // rebuilt.
        filterPop.setOnSubmitClickListener(new NetSettlementFormOverFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(NetSettlementFormOverFilterPostBean filter, NetSettlementFormOverFilterPostBean postFilter) {
                filterPost = filter;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    results.clear();
                    Gson gson = new Gson();
                    condition = gson.toJson(filter);
                    page = 1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterTags(postFilter);

            }
        });
    }

    /**
     * Handles the search and reset buttons whose click listeners the view binder attaches.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchKey = view_search.getQueryText();
                search();
                break;
            // Reset clears condition and reloads page 1 but keeps searchKey, so an active search
            // still applies; it also refetches the filter options, while resetFilter gets whatever
            // filterResult holds at this moment.
            case R.id.backView:
                showLoadingDialog();
                results.clear();
                condition = "";
                page = 1;
                loadList();
                loadFilter();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Pull-to-refresh reloads page 1 without the loading dialog; the success callback drops the
     * old rows because page is 1.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    /**
     * Example: with page 1 shown, pulling up sets page to 2 and that response is appended to
     * results.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadList();
    }

    /**
     * Page 1 is fetched again on every resume, including the first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        page = 1;
        loadList();
    }

    /**
     * The token is appended straight to the URL constant, followed by the other parameters; the
     * callbacks read page when the response arrives, so a page change in between alters how rows
     * are merged.
     */
    private void loadList() {
        HttpRequestUtils.get(ConstantValue.getNetWorkStatementDetailedBySearchKey + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&condition=" + condition
                        + "&networkStatementId=" + statementId + "&searchKey=" + Uri.encode(searchKey)
                        + "&pageSize=20" + "&pageIndex=" + page,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure the empty view is shown and load-more turned off, even if
                        // earlier rows are still in the adapter.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing here covers refresh and resume, which call loadList without
                        // clearing results first.
                        if (page == 1) {
                            results.clear();
                        }
                        NetSettlementFormOverBean bean = new Gson().fromJson(result,
                                NetSettlementFormOverBean.class);
                        // ResultCode -1 on a later page is treated as being past the last page:
                        // the toast appears, yet rows from the response are still added.
                        if (page != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.last_page);
                        }
                        results.addAll(bean.getResultValue());
                        // Load-more is enabled only while the list holds at least one row; an
                        // empty first page shows the empty view.
                        if (results == null || results.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(results);
                    }
                });
    }

    /**
     * Fetches only the popup's filter options, keyed by token and service network; it never
     * touches the list.
     */
    private void loadFilter() {
        HttpRequestUtils.get(ConstantValue.getNetWorkStatementDetailedFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Gson parsing runs only for ResultCode 0; any other code, or
                                // malformed JSON (caught and printed), leaves filterResult as it
                                // was.
                                if (jsonObject.getInt("ResultCode") == 0) {
                                    NetSettlementFormOverFilterBean bean = new Gson()
                                            .fromJson(result, NetSettlementFormOverFilterBean.class);
                                    filterResult = bean.getResultValue();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 搜索
     */
    private void search() {
        // An empty key only shows a prompt; a non-empty key restarts from page 1 with the loading
        // dialog.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_search_key_text);
        } else {
            page = 1;
            results.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 显示过滤标签
     */
    private void showFilterTags(NetSettlementFormOverFilterPostBean postFilters) {
        // Network names come first, then at most one settlement-time tag.
        selectedFilters.clear();
        if (postFilters.getNetworklist() != null) {
            for (int i = 0; i < postFilters.getNetworklist().size(); i++) {
                selectedFilters.add(postFilters.getNetworklist().get(i));
            }
        }
        // Both dates give "结算时间：start至end"; a single date gives the label with only that date; no
        // dates add no time tag.
        if (!TextUtils.isEmpty(postFilters.getStartdate()) && !TextUtils.isEmpty(postFilters.getEnddate())) {
            selectedFilters.add("结算时间：" + postFilters.getStartdate() + "至" + postFilters.getEnddate());
        } else if (!TextUtils.isEmpty(postFilters.getStartdate()) && TextUtils.isEmpty(postFilters.getEnddate())) {
            selectedFilters.add("结算时间：" + postFilters.getStartdate());
        } else if (TextUtils.isEmpty(postFilters.getStartdate()) && !TextUtils.isEmpty(postFilters.getEnddate())) {
            selectedFilters.add("结算时间：" + postFilters.getEnddate());
        }
        // Example: network names A and B with start S and end E join to "A,B,结算时间：S至E" once the
        // trailing comma is cut below; an empty list hides the row instead.
        if (selectedFilters.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String stringTags = "";
            for (int i = 0; i < selectedFilters.size(); i++) {
                stringTags += selectedFilters.get(i) + ",";
            }
            if (stringTags.endsWith(",")) {
                stringTags = stringTags.substring(0, stringTags.length() - 1);
            }
            tv_show.setText(stringTags);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
