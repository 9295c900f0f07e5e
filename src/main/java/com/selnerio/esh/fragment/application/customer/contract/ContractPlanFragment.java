/*
 * 回款计划 tab of the contract detail: the contract's receivables plans, twenty a page, refreshed
 * each time the tab is shown; a row opens the plan.
 */
package com.selnerio.esh.fragment.application.customer.contract;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.activity.application.customer.returnmanager.ReturnManagerDetailActivity;
import com.selnerio.esh.adapter.application.customer.returnmanager.ReturnManagerAdapter;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerDetailBean;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract receivables-plans tab. Visibility, refresh and load-more set pageIndex and call
 * loadRows. The callback parses a generic BaseResponse into rows, and tapping a row opens the plan
 * by its id.
 */
public class ContractPlanFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private XListView listView;
    private ReturnManagerAdapter adapter;
    /**
     * This is the list the adapter receives after each response: replaced on page 1 and appended
     * to on later pages.
     */
    private List<ReturnManagerDetailBean.ResultValueBean> rows = new ArrayList<>();
    /**
     * The 1-based page number for the next request. Show and refresh set it to 1, and load-more
     * increments it first.
     */
    private int pageIndex = 1;
    /**
     * Must be set before the tab is shown. Unlike the other contract tabs, this URL adds
     * "?contractId=" itself before the id.
     */
    private String contractId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_record_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        listView = (XListView) getView().findViewById(R.id.lv_records);
        listView.setPullRefreshEnable(true);
        // Load-more is turned on only once a response has produced rows.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new ReturnManagerAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ReturnManagerDetailActivity.class);
                // Position 0 is the list's refresh header, so position - 1 selects the plan. Only
                // its ID is passed, as receivablesPlanId.
                intent.putExtra("receivablesPlanId", rows.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Nothing loads until initData has assigned listView; a visibility call before that is
        // ignored.
        if (isVisible && listView != null) {
            showLoadDialog();
            pageIndex = 1;
            loadRows();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRows();
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1, this sends pageIndex=2, and the returned plans are appended after
        // the first 20.
        pageIndex++;
        loadRows();
    }

    private void loadRows() {
        String url = ConstantValue.getReceivablesPlanBySearchKey + "?contractId=" + contractId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // On a network error the empty view is shown and load-more is disabled; rows
                // already loaded stay in the list.
                listView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A request from any trigger ends here, so both indicators are stopped, and the
                // dialog from the first showing is hidden.
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 starts a fresh list; later pages add to the rows already loaded.
                if (pageIndex == 1) {
                    rows.clear();
                }
                // The TypeToken keeps the generic List type, so Gson builds ResultValueBean
                // elements rather than untyped maps.
                BaseResponse<List<ReturnManagerDetailBean.ResultValueBean>> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<List<ReturnManagerDetailBean.ResultValueBean>>>() {}.getType());
                if (response.getResultCode() == 0 && response.getResultValue() != null) {
                    rows.addAll(response.getResultValue());
                } else if (pageIndex != 1) {
                    // A later page with a non-zero code or a null value is reported as "no more
                    // data", and the rows are left unchanged.
                    showToast(R.string.there_is_no_more_data);
                }
                // An empty result means the empty view and no paging. Any rows mean the list is
                // shown with load-more enabled.
                if (rows.size() == 0) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                }
                adapter.setData(rows);
            }
        });
    }
}
