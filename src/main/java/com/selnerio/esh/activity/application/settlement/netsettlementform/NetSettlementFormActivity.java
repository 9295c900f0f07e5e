/*
 * Shows a searchable, filterable, paged list of net settlement forms. initView builds the title
 * bar, the pull-to-refresh list with its adapter, and the filter pop. initData reads the optional
 * "pendstate" extra and requests the filter options, which are kept in filterValue for the pop.
 * Every list request goes through loadList, which rebuilds its query from searchKey, pendState,
 * conditionJson and pageIndex, so callers set those fields first, usually resetting pageIndex to
 * 1. The response callback then replaces or extends the shared results list that feeds the
 * adapter.
 */
package com.selnerio.esh.activity.application.settlement.netsettlementform;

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
import com.selnerio.esh.adapter.application.settlement.netsettlementform.NetSettlementFormAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlementform.NetSettlementFormFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IXListViewListener so that pull-to-refresh and load-more gestures on list_view call
 * onRefresh and onLoadMore.
 */
public class NetSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are assigned by the generated ViewBinder and set back to null when it
     * unbinds.
     */
    SimpleSearchView view_search;
    TextView tv_show;
    LinearLayout ll_show;
    XListView list_view;
    TitleLayout tl;

    /**
     * Rows from every page loaded so far; the same list feeds the adapter and resolves item
     * clicks.
     */
    private List<NetSettlementFormBean.ResultValueBean> results = new ArrayList<>();
    /**
     * 1-based page number; a page-1 response replaces results, while any later page is appended to
     * them.
     */
    private int pageIndex = 1;
    /**
     * Sent URL-encoded in every list request, so an empty key produces an empty searchKey parameter.
     */
    private String searchKey = "";

    private NetSettlementFormAdapter adapter;


    private List<String> filterTags = new ArrayList<>();
    private NetSettlementFormFilterPop filterPop;
    /**
     * Stays null until loadFilterConfig gets a response whose ResultCode is 0; it is handed to
     * filterPop when the filter is opened or reset.
     */
    private NetSettlementFormFilterBean.ResultValueBean filterValue;

    /**
     * Gson JSON of the last submitted filter, appended to the list query; the reset button empties
     * it again.
     */
    private String conditionJson = "";

    private NetSettlementFormFilterPostBean filterPostBean;



    /**
     * Empty when the screen was opened without a "pendstate" extra; otherwise it is sent with
     * every list request.
     */
    private String pendState = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form;
    }






    @Override
    public void initView() {
        // The right-2 listener gives filterPop the current filterValue before calling
        // filterPop.toggle(tl), and adds filterPop.setFilterVisible(false) only when a pendState is set; the right-3
        // listener opens NetSettlementFormOverDetailActivity.
        tl.setCloseVisible(false).setRight2Icon(R.mipmap.filter).setRight3Icon(R.mipmap.icon_detail).setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        filterPop.setFilterData(filterValue);
                        if (!TextUtils.isEmpty(pendState)) {
                            filterPop.setFilterVisible(false);
                        }
                        filterPop.toggle(tl);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, NetSettlementFormOverDetailActivity.class);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        // Load-more starts disabled and is switched on only after a successful response leaves
        // results non-empty.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementFormAdapter(this);
        list_view.setAdapter(adapter);
        // addListneer registers a listener on filterPop, so it depends on this assignment having
        // already run.
        filterPop = new NetSettlementFormFilterPop(this);
    }

    @Override
    public void initData() {
        // A missing extra gives null, which is normalised to "" so the list query never contains
        // the text "null".
        pendState = getIntent().getStringExtra("pendstate");
        if (TextUtils.isEmpty(pendState)) {
            pendState = "";
        } else {
            // Passes false where initView passed true, so screens opened with a pendstate
            // configure the title bar differently.
            tl.setRight3Visible(false);

        }
        loadFilterConfig();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, NetSettlementFormDetailActivity.class);
                // The click position is shifted down by one before indexing results, so position 1
                // opens results[0].
                intent.putExtra("id", results.get(i - 1).getID());
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // search() rejects an empty key with a toast, so submitting an empty query sends
                // no request.
                searchKey = s;
                search();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query bypasses search(), which would reject the now-empty key, and
                // reloads page one with no search key.
                searchKey = "";
                pageIndex = 1;
                results.clear();
                showLoadingDialog();
                loadList();

            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Emptying the text by typing also resets the key and reloads page one, just
                    // as the delete action does.
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        results.clear();
                        showLoadingDialog();
                        loadList();

                    }
                }
            }
        });

        filterPop.setOnSubmitClickListener(new NetSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(NetSettlementFormFilterPostBean netSettlementFormFilterPostBean, NetSettlementFormFilterPostBean netSettlementFormFilterPostBean2) {
                filterPostBean = netSettlementFormFilterPostBean;
                if (filterPop != null&&filterPop.isShowing()){
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    results.clear();
                    conditionJson=new Gson().toJson(netSettlementFormFilterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterSummary(netSettlementFormFilterPostBean2);
            }
        });

    }


    /**
     * Wired by the ViewBinder to the search and reset buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:

                searchKey = view_search.getQueryText();
                search();
                break;
            // Reset clears only the filter condition; searchKey and pendState are kept. Because
            // loadFilterConfig is asynchronous, filterPop.reset receives the filterValue held before
            // that reload answers.
            case R.id.backView:
                showLoadingDialog();
                results.clear();
                conditionJson="";
                pageIndex = 1;
                loadList();
                loadFilterConfig();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Does not clear results itself; the page-1 branch in onSuccess does that when the
        // response arrives.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page, which onSuccess appends to the rows already in results.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one every time the screen resumes, so data changed on the detail screens
        // shows up on return.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    /**
     * 列表数据
     */
    private void loadList() {
        // When every string field is empty and pageIndex is 3, the query ends with
        // "&searchKey=&pendstate=&condition=&pageSize=20&pageIndex=3"; the page size is fixed at
        // 20.
        final int requestPage = pageIndex;
        HttpRequestUtils.get(ConstantValue.getNetWorkStatementOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&pendstate=" + Uri.encode(pendState) + "&condition=" + Uri.encode(conditionJson) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog that callers show before calling loadList.
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                if (requestPage > 1) {
                    pageIndex = requestPage - 1;
                }
                // Results already loaded stay in the adapter; the empty view is shown and
                // load-more is turned off only when no rows are loaded.
                if (results.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Clearing here lets onRefresh and onResume skip results.clear() and still receive
                // a fresh list.
                if (pageIndex == 1) {
                    results.clear();
                }
                NetSettlementFormBean bean = new Gson().fromJson(result, NetSettlementFormBean.class);
                // A ResultCode of -1 raises a toast only on later pages; on page one the empty
                // view covers that case.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                results.addAll(bean.getResultValue());
                // Load-more stays enabled whenever any rows exist. For example, pages returning
                // 20, 20 and 5 rows leave 45 rows and keep it on.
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
     * 筛选条件
     */
    private void loadFilterConfig() {
        // Requests the filter options using only the stored preference values, with no search or
        // paging parameters.
        HttpRequestUtils.get(ConstantValue.getNetWorkStatementOrderFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        // ResultCode is read with org.json before Gson parses the whole body; any
                        // other code leaves filterValue unchanged. A missing key or invalid JSON
                        // is printed and ignored.
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("ResultCode");
                        if (code == 0) {
                            NetSettlementFormFilterBean bean = new Gson().fromJson(result, NetSettlementFormFilterBean.class);
                            filterValue = bean.getResultValue();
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
        // An empty key shows a toast and sends no request; otherwise the list restarts at page
        // one.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
            return;
        }
        pageIndex = 1;
        results.clear();
        showLoadingDialog();
        loadList();
    }

    /**
     * filter tag for summary
     */
    private void showFilterSummary(NetSettlementFormFilterPostBean bean) {
        // Rebuilds the tag list from scratch on every submit, so tags from an earlier filter never
        // carry over.
        filterTags.clear();
        //servicespacelist
        if(bean.getServicespacelist()!=null) {
            for (int i = 0; i < bean.getServicespacelist().size(); i++) {
                filterTags.add(bean.getServicespacelist().get(i));
            }
        }
        //networklist
        if(bean.getNetworklist()!=null) {
            for (int i = 0; i < bean.getNetworklist().size(); i++) {
                filterTags.add(bean.getNetworklist().get(i));
            }
        }
        //statelist
        if(bean.getStatelist()!=null) {
            for (int i = 0; i < bean.getStatelist().size(); i++) {
                filterTags.add(bean.getStatelist().get(i));
            }
        }
        //date selection
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterTags.add("结算时间：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            filterTags.add("结算时间：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterTags.add("结算时间：" + bean.getEnddate());
        }
        if (filterTags.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String dataText = "";
            for (int i = 0; i < filterTags.size(); i++) {
                dataText += filterTags.get(i) + ",";
            }
            // Each tag is appended with a trailing comma, so tags X and Y give "X,Y," and the last
            // comma is then removed to give "X,Y".
            if (dataText.endsWith(",")) {
                dataText = dataText.substring(0, dataText.length() - 1);
            }
            tv_show.setText(dataText);
        } else {
            // With no tags the summary bar is hidden, as the reset button also does.
            ll_show.setVisibility(View.GONE);
        }
    }
}
