/*
 * Shows a paged list of orders that refreshes on pull, fetched over HTTP GET for the current
 * state, search key and filter condition, and opens CallCenterShopOrderDetailActivity with the
 * tapped order's ID. initData binds the views and an adapter over resultList, and addListneer
 * wires item taps and search submit and delete. onResume, search changes and applyFilter all
 * restart at page 1 through onRefresh, while onLoadMore advances pageIndex. loadData builds the
 * URL from stored preferences and these shared fields, and its callback replaces or appends rows
 * depending on pageIndex. HomeCallCenterOrderReviewFragment only sets state to 2 in its
 * constructor.
 */
package com.selnerio.esh.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单：待处理的单据（状态 1），HomeCallCenterOrderReviewFragment 为已处理的（状态 2）；可搜索、按筛选条件查询，点击打开详情
 */
public class HomeCallCenterOrderNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * 单据状态：1 待处理，2 已处理
     */
    protected int state = 1;
    private XListView list_view;
    private SimpleSearchView mySimpleSearchView;
    private View ll_show;
    private TextView tv_show;
    private CallCenterOrderAdapter adapter;
    private List<CallCenterOrderBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * One-based page sent with each request: onRefresh resets it to 1 and onLoadMore increments
     * it, and onSuccess treats 1 as the signal to clear resultList first.
     */
    private int pageIndex = 1;
    /**
     * An empty string means no search; loadData passes it through Uri.encode.
     */
    private String searchKey = "";
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.repair_service_common_xlistview;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        View root = getView();
        list_view = root.findViewById(R.id.list_view);
        mySimpleSearchView = root.findViewById(R.id.mySimpleSearchView);
        ll_show = root.findViewById(R.id.ll_show);
        tv_show = root.findViewById(R.id.tv_show);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Loading more stays off until a page comes back with at least 20 rows, and onSuccess
        // switches it on or off after each page.
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterOrderAdapter(mContext, resultList);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                // Subtracting 1 maps the list position to the resultList index, so position 1
                // opens resultList.get(0) and position 0 is treated as a header row.
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                onRefresh();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                onRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // list_view is null until initData has bound the views, so a resume before that skips
        // loading.
        if (list_view != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // For example, after two full pages pageIndex becomes 3 and that response is appended
        // after the first 40 rows.
        pageIndex++;
        loadData();
    }

    private void loadData() {
        // The service space id is appended straight after the base constant with no separator
        // added here. searchKey is encoded while condition is appended as passed in, and the fixed
        // pageSize of 20 matches the size check in onSuccess.
        HttpRequestUtils.get(ConstantValue.getCustomerOrderBySearchKey + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey)
                + "&state=" + state + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog opened by applyFilter and stops both the refresh and
                // the load-more indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                CallCenterOrderBean bean = new Gson().fromJson(result, CallCenterOrderBean.class);
                // A nonzero resultCode or null resultValue leaves the existing rows untouched, and
                // on a later page it shows the no-more-data toast instead.
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    resultList.addAll(bean.getResultValue());
                    // For example, a page of 20 rows enables loading more, while a page of 13
                    // disables it because no further page is expected.
                    list_view.setPullLoadEnable(bean.getResultValue().size() >= 20);
                } else if (pageIndex > 1) {
                    showToast(R.string.no_more_data);
                }
                // The empty view follows the whole list, not the last page, so an empty page 3
                // still shows the earlier rows.
                if (resultList.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the condition even before the view exists, so the first load after initData uses it.
     * With views bound it shows the loading dialog and reloads page 1, and it shows the filter bar
     * only when showConditionName is non-empty.
     */
    public void applyFilter(String condition, String showConditionName) {
        this.condition = condition;
        if (list_view == null) {
            return;
        }
        showLoadDialog();
        onRefresh();
        ll_show.setVisibility(TextUtils.isEmpty(showConditionName) ? View.GONE : View.VISIBLE);
        tv_show.setText(showConditionName);
    }
}
