/*
 * Shows a paged, pull-to-refresh list of staff settlement records that can be narrowed by a search
 * keyword and by a date filter chosen in a popup. Every change (search, clear, filter submit,
 * reset, refresh, load more, returning to the screen) adjusts the shared state searchKey,
 * conditionJson and pageIndex and then calls loadData, which rebuilds the request URL from that
 * state. Successful responses replace resultList on page 1 and append to it on later pages, then
 * hand the list to the adapter. Tapping a row opens the detail screen, the create icon opens the
 * create screen, and the filter summary bar mirrors the chosen dates.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.settlement.staffsettlement.StaffSettlementAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.selnerio.esh.domain.application.settlement.staffsettlement.StaffSettlementBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlement.NetSettlementFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工结算单
 */

public class StaffSettlementActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.img_create)
    ImageView img_create;//新建
    @BindView(R.id.list_view)
    XListView list_view;//列表
    @BindView(R.id.tv_show)
    TextView tv_show;//查询条件的显示
    @BindView(R.id.view_search)
    com.selnerio.esh.view.searchview.SimpleSearchView view_search;//搜索框
    @BindView(R.id.ll_show)
    LinearLayout ll_show;//查询条件的总布局
    @BindView(R.id.tl)
    TitleLayout tl;//标题头部

    /**
     * Created in initView; loadData hands it the whole resultList after every successful response.
     */
    private StaffSettlementAdapter adapter;
    /**
     * Backing list for the rows; row clicks index into it, so it must stay in step with the data
     * last given to the adapter.
     */
    private List<StaffSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Created at the end of initView, so the title-bar listener and addListneer can only use it
     * once initView has run.
     */
    private NetSettlementFilterPop filterPop;
    /**
     * One-based page number sent to the server; every reload sets it to 1, and only onLoadMore
     * raises it.
     */
    private int pageIndex = 1;
    private CustomerContactFilterPostBean filterBean;//筛选条件
    private String searchKey = "";//搜索关键字
    private List<String> filterLabels = new ArrayList<>();//用于拼接筛选条件显示的列表
    /**
     * Stays empty until a filter is submitted, and reset empties it again; it is sent as the
     * condition parameter of every request.
     */
    private String conditionJson = "";//筛选条件的json（CustomerContactFilterPostBean）

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffsettlement;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The back arrow is hidden, and the third right-hand icon opens the filter popup anchored
        // to the title bar.
        tl.setBackVisible(false)
                .setRight3Icon(R.mipmap.shaixuan_sx)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.refresh();
                        filterPop.show(tl);
                    }
                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off; loadData turns it on only once at least one row has arrived.
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new NetSettlementFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StaffSettlementDetailActivity.class);
                // Row positions are one greater than resultList indices here, so position 1 maps
                // to resultList index 0.
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });
        //搜索框
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                // Running the search is left to search(), which rejects an empty keyword with a
                // toast.
                return false;
            }
        });

        // Clearing the query drops the keyword but keeps any submitted filter, then reloads page
        // 1.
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
            public void afterTextChanged(Editable editable) {
                // Only a fully emptied box triggers a reload; typing the keyword itself does not
                // search until it is submitted.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadData();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new NetSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean postDate, CustomerContactFilterPostBean postShowData) {
                // postDate is what gets sent to the server, and postShowData only feeds the
                // summary text.
                filterBean = postDate;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // With a null filter no reload happens, but the summary is still rebuilt from
                // postShowData.
                if (filterBean != null) {
                    resultList.clear();
                    conditionJson = new Gson().toJson(postDate);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();
                }
                showFilterSummary(postShowData);
            }
        });
    }

    @OnClick({R.id.img_create, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, StaffSettlementCreateActivity.class));
                break;
            // Reset clears the filter JSON and the popup's choices and hides the summary bar, but
            // keeps the search keyword.
            case R.id.reset:
                showLoadingDialog();
                resultList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadData();
                filterPop.reset();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request, so the second pull asks for pageIndex=2, and on
        // success those rows are appended.
        pageIndex++;
        loadData();
    }

    /**
     * 请求服务器加载数据
     */
    private void loadData() {
        // The keyword and filter JSON are appended to the query string URL-encoded; each
        // page asks for 20 rows.
        HttpRequestUtils.request(ConstantValue.getStaffStatementBySearchKey + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(conditionJson) +
                        "&pageSize=20&pageIndex=" + pageIndex,

                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        //刷新数据是，清空
                        if (pageIndex == 1) {
                            resultList.clear();
                        }
                        StaffSettlementBean staffSettlementBean = new Gson().fromJson(result, StaffSettlementBean.class);
                        // A result code of -1 on a page after the first shows the "no more" toast;
                        // the returned rows are still appended.
                        if (pageIndex != 1 && staffSettlementBean.getResultCode() == -1) {
                            showToast(R.string.more_no);
                        }
                        resultList.addAll(staffSettlementBean.getResultValue());
                        // The empty view and load-more both follow the combined list, so a later
                        // page with no rows keeps load-more enabled as long as earlier rows exist.
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(resultList);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On a failed later page the page number is stepped back; on page 1 the
                        // empty view is shown and load-more disabled. resultList and the adapter
                        // are not touched.
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the loading dialog and both pull
                        // animations always stop.
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }

    /**
     * 搜索
     */
    private void search() {
        // An empty keyword only shows a prompt; the list and page are left as they are.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.Please_enter_search_key);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    /**
     * 显示查询条件
     */
    private void showFilterSummary(CustomerContactFilterPostBean data) {
        //清空筛选条件的list
        filterLabels.clear();
        //组装拼接筛选条件的显示
        if (!TextUtils.isEmpty(data.getStartdate()) && !TextUtils.isEmpty(data.getEnddate())) {
            // For start A and end B the label reads 结算时间：A至B; if only one date is set, that date
            // is shown on its own.
            filterLabels.add("结算时间：" + data.getStartdate() + "至" + data.getEnddate());
        } else if (!TextUtils.isEmpty(data.getStartdate()) && TextUtils.isEmpty(data.getEnddate())) {
            filterLabels.add("结算时间：" + data.getStartdate());
        } else if (TextUtils.isEmpty(data.getStartdate()) && !TextUtils.isEmpty(data.getEnddate())) {
            filterLabels.add("结算时间：" + data.getEnddate());
        }

        // With no date set, the list stays empty and the summary bar is hidden.
        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String labelStr = "";
            // Labels are joined with commas and the trailing comma is cut, so a single label X
            // becomes "X,", then "X".
            for (int i = 0; i < filterLabels.size(); i++) {
                labelStr += filterLabels.get(i) + ",";
            }
            if (labelStr.endsWith(",")) {
                labelStr = labelStr.substring(0, labelStr.length() - 1);
            }
            tv_show.setText(labelStr);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
