/*
 * Shows a paged, searchable and filterable list of net settlement records, and opens detail or
 * create screens from it. Every reload path (resume, pull refresh, load more, search submit or
 * clear, filter submit, clear button) first sets pageIndex, searchKey or filterJson and then calls
 * loadData. loadData builds one GET URL from those fields plus the stored user and service network
 * values. Its success callback merges the page into resultList, which the adapter and the item
 * click handler share: page 1 replaces the rows and later pages append to them.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlement.NetSettlementFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetSettlementActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TitleLayout tl;
    ImageView img_create;
    XListView list_view;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;

    private NetSettlementAdapter adapter;
    /**
     * Backing list for the adapter and for item clicks; it is cleared when a page 1 response
     * arrives and appended to for later pages.
     */
    private List<NetSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * 1-based page number sent to the server; every fresh query resets it to 1 and only onLoadMore
     * increments it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private NetSettlementFilterPop filterPop;
    private CustomerContactFilterPostBean filterBean;
    private List<String> filterTexts = new ArrayList<>();
    /**
     * Gson JSON of the last submitted filter bean, sent as the condition parameter; an empty
     * string sends no filter text.
     */
    private String filterJson = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement;
    }

    @Override
    public void initView() {
        img_create.setVisibility(View.VISIBLE);
        tl.setRight1Visible(false)
                .setRight3Icon(R.mipmap.icon_search)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The pop is refreshed before each showing and anchored to the title bar.
                        filterPop.refresh();
                        filterPop.show(tl);
                    }
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);//允许下拉刷新
        // Load more is switched on later, only after a successful response leaves resultList
        // non-empty.
        list_view.setPullLoadEnable(false);//不允许上拉加载
        adapter = new NetSettlementAdapter(this);
        list_view.setAdapter(adapter);

        // Created after the title listener is registered; that listener reads filterPop only on
        // click, so this order works.
        filterPop = new NetSettlementFilterPop(this);//Filter筛选弹出框
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NetSettlementDetailActivity.class);
                // List positions are offset by one from resultList, so position 1 opens index 0;
                // the record goes over both as its id and as the whole Serializable object.
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });
        //======================输入框搜索===============================
        //查询框搜索
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String str) {
                searchKey = str;
                search();
                return false;
            }
        });

        // Deleting the query reloads page 1 with no keyword, but filterJson is kept, so any
        // submitted filter still applies.
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadData();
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
                // Only a change to zero length reloads; typing non-empty text does nothing until
                // the query is submitted.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadData();
                    }
                }
            }
        });
        //===================Filter筛选==========================
        filterPop.setOnSubmitClickListener(new NetSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean bean, CustomerContactFilterPostBean summary) {
                filterBean = bean;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                if (filterBean != null) {
                    resultList.clear();
                    filterJson = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();
                }

                //筛选条件汇总
                showFilterSummary(summary);


            }
        });
    }

    @Override
    public void onRefresh() {
        // No clear here: the success callback clears resultList when pageIndex is 1, so the old
        // rows stay visible until the new page arrives.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The next page is appended in the success callback; a resultCode of -1 on a later page
        // shows the no-more toast.
        pageIndex++;
        loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the activity returns to the foreground, which includes its first
        // display and returns from the create or detail screens; this is why initData is empty.
        pageIndex = 1;
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                Intent intent = new Intent(mContext, NetSettlementCreateActivity.class);
                startActivity(intent);
                break;
            // Clears the filter by emptying filterJson and reloading page 1 with the current
            // searchKey, then resets the pop and hides the summary row.
            case R.id.btn_clear:
                showLoadingDialog();
                resultList.clear();
                filterJson = "";
                pageIndex = 1;
                loadData();
                //清空筛选
                filterPop.reset();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    private void loadData() {
        // The request is built by plain concatenation with a fixed page size of 20, and searchKey
        // and filterJson are URL-encoded before they are appended.
        String url = ConstantValue.getNetWorkStatementBySearchKey + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&condition=" + Uri.encode(filterJson) +
                "&pageSize=20&pageIndex=" + pageIndex;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //置空确保下拉刷新有数据
                if (pageIndex == 1) {
                    resultList.clear();
                }
                NetSettlementBean resultBean = new Gson().fromJson(result, NetSettlementBean.class);
                // A resultCode of -1 on page 1 gives no toast; the rows are still merged, and an
                // empty result then shows the empty view.
                if (pageIndex != 1 && resultBean.getResultCode() == -1) {
                    showToast(R.string.no_more);
                }
                resultList.addAll(resultBean.getResultValue());
                // An empty list after merging means there are no rows at all, so the empty view is
                // shown and load more is turned off.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);//不允许上拉加载
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);//允许上拉加载
                }
                // The adapter is handed the shared resultList instance each time.
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                //显示空视图
                showEmptyView();
                list_view.setPullLoadEnable(false);//不允许上拉加载
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog and both pull indicators are stopped here in one place rather
                // than in each branch.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void search() {
        // An empty keyword only prompts the user; clearing the keyword is handled by the delete
        // and text-change listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_words);
        } else {
            // 搜索内容不为空时
            pageIndex = 1;
            // 清除旧数据
            resultList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    /**
     * 筛选条件汇总
     */
    private void showFilterSummary(CustomerContactFilterPostBean bean) {
        filterTexts.clear();
        // Only the settlement date range is summarised: both dates give "start至end", a single date
        // gives just that date after the label, and no dates add nothing.
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterTexts.add("结算时间：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            filterTexts.add("结算时间：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterTexts.add("结算时间：" + bean.getEnddate());
        }

        if (filterTexts.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String showString = "";
            // Entries are joined with commas and the trailing comma is then cut, so a single entry
            // "A" becomes "A," and then "A".
            for (int i = 0; i < filterTexts.size(); i++) {
                showString += filterTexts.get(i) + ",";
            }
            if (showString.endsWith(",")) {
                showString = showString.substring(0, showString.length() - 1);
            }
            tv_show.setText(showString);
        } else {
            // With no entries the summary row is hidden.
            ll_show.setVisibility(View.GONE);
        }

    }
}
