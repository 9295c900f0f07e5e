/*
 * 服务提醒 tab of the service plan detail: the plan's reminders, twenty a page, refreshed each
 * time the tab is shown; a row opens the reminder.
 */
package com.selnerio.esh.fragment.application.customer.serviceplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.application.customer.serviceremind.ServiceRemindDetailActivity;
import com.selnerio.esh.adapter.application.customer.serviceremind.PlanRemindAdapter;
import com.selnerio.esh.domain.application.customer.serviceplan.PlanRemindBean;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class PlanRemindFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private XListView listView;
    private PlanRemindAdapter adapter;
    /**
     * The adapter is built on this same list, and setData is also given it after each load, so the
     * click handler and the rows on screen read one list.
     */
    private List<PlanRemindBean.ResultValueBean> rows = new ArrayList<>();
    /**
     * This is the page to request. It is set back to 1 on a refresh or a fresh showing, and raised
     * by onLoadMore before the call. A value of 1 makes onSuccess start over.
     */
    private int pageIndex = 1;
    /**
     * Set with setServicePlanId before the tab is shown; it is sent as the servicePlanId
     * parameter.
     */
    private String servicePlanId;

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
        // Load-more is off until onSuccess holds at least one reminder.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new PlanRemindAdapter(getActivity(), rows);
        listView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 maps to rows.get(0). Only the reminder's ID is passed, under
                // serviceReminderId, and the detail screen works from that.
                Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                intent.putExtra("serviceReminderId", rows.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    public void setServicePlanId(String servicePlanId) {
        this.servicePlanId = servicePlanId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // listView stays null until initData, so a showing before that is ignored.
        if (isVisible && listView != null) {
            showLoadDialog();
            pageIndex = 1;
            loadRows();
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 tells onSuccess to replace the rows rather than add to them.
        pageIndex = 1;
        loadRows();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so with pageIndex at 3 the request covers reminders 41 to 60.
        pageIndex++;
        loadRows();
    }

    private void loadRows() {
        // The base constant is followed directly by the service space id, then servicePlanId, and
        // then the same space id again as serviceSpaceId. pageSize is fixed at 20.
        String url = ConstantValue.getServiceReminderBySearchKey + getPreferences().getServiceSpaceId() + "&servicePlanId=" + servicePlanId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and turns load-more off. Rows already
                // loaded are kept.
                showEmptyView();
                listView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after either outcome, so the dialog and the pull indicators always stop.
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared only once page 1 has arrived, so the old reminders stay
                // visible while it loads.
                if (pageIndex == 1) {
                    rows.clear();
                }
                PlanRemindBean response = new Gson().fromJson(result, PlanRemindBean.class);
                // A non-zero code or a null value leaves rows as they were.
                if (response.getResultCode() == 0 && response.getResultValue() != null) {
                    rows.addAll(response.getResultValue());
                } else if (pageIndex != 1) {
                    // For page 1 no toast is shown, because the empty view below covers it.
                    showToast(R.string.there_is_no_more_data);
                }
                // For example, zero held reminders show the empty view with load-more off. Any
                // held reminder hides it and allows load-more.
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
