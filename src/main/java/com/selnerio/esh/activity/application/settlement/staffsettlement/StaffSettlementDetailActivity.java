/*
 * Shows one staff settlement. A list header is filled from the settlement passed in the Intent,
 * and below it a paged list of per-staff rows is fetched by GET, 20 per page. pageIndex is the
 * shared state: onRefresh resets it to 1, onLoadMore increments it, and loadDetails's callback
 * clears the rows only for page 1. Pull-to-refresh stays off, and load-more is enabled only after
 * a response that leaves rows to show. fillHeader needs bindHeaderViews from initView to have run
 * already.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.staffsettlement.StaffSettlementDetailAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.staffsettlement.StaffSettlementBean;
import com.selnerio.esh.domain.application.settlement.staffsettlement.StaffSettlementDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工结算详情页面
 */
public class StaffSettlementDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TitleLayout tl;

    /**
     * These live in the inflated header layout, so bindHeaderViews looks them up by hand instead
     * of the binder.
     */
    private TextView captionView,     //结算标题
            periodView,     //结算周期
            ruleView,       //结算规则
            operatorView, //结算人员
            createTimeView,//结算时间
            remarkView;   //备注

    private View headerView;//列表头布局
    /**
     * Read from the "id" extra and sent as the staffStatementId query value.
     */
    private String settlementId;//结算单id
    private StaffSettlementDetailAdapter detailAdapter;
    /**
     * Rows accumulate here across pages; the adapter is given this same list.
     */
    private List<StaffSettlementDetailBean.ResultValueBean> details = new ArrayList<>();
    /**
     * Read from the "data" extra and used only to fill the header.
     */
    private StaffSettlementBean.ResultValueBean settlement;
    /**
     * Page numbers start at 1.
     */
    private int pageIndex = 1;

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        // Both extras are expected; fillHeader dereferences settlement without a null check.
        settlementId = getIntent().getStringExtra("id");
        settlement = (StaffSettlementBean.ResultValueBean) getIntent().getSerializableExtra("data");
        pageIndex = 1;
        fillHeader();
        loadDetails();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_detail;
    }

    @Override
    public void initView() {
        tl.setTitle("员工结算详情").setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        headerView = getLayoutInflater().inflate(R.layout.header_staff_settlement_detail, null);//添加列表ListView头布局
        list_view.addHeaderView(headerView);
        list_view.setXListViewListener(this);
        // Pull-to-refresh stays off for good. Load-more starts off and is switched on by
        // loadDetails once rows exist.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);

        detailAdapter = new StaffSettlementDetailAdapter(this);
        list_view.setAdapter(detailAdapter);

        bindHeaderViews();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting, so the callback sees the new number.
        pageIndex++;
        loadDetails();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDetails();
    }

    /**
     * 加载列表详情
     */
    private void loadDetails() {
        // For example, the third page ends the query with "&pageSize=20&pageIndex=3".
        String url = ConstantValue.getStaffStatementStaffBySearchKey
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffStatementId=" + settlementId
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;


        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped, whichever gesture started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // On page 1 the rows are cleared before parsing, so a reload replaces the list
                // instead of appending to it.
                if (pageIndex == 1) {
                    details.clear();
                }
                StaffSettlementDetailBean bean = new Gson().fromJson(result, StaffSettlementDetailBean.class);
                // Only for later pages: ResultCode -1 or a null ResultValue shows the string
                // resource toast. An empty first page is handled by the empty view instead.
                if ((pageIndex != 1 && bean.getResultCode() == -1) || (pageIndex != 1 && bean.getResultValue() == null)) {
                    showToast(R.string.no_more_data);
                }

                if (bean.getResultValue() != null){
                    details.addAll(bean.getResultValue());
                }

                // The empty view appears only when the first page has no rows. An empty later page
                // keeps the earlier rows and leaves load-more on.
                if (details.isEmpty() && pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                detailAdapter.setData(details);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown and load-more is turned off; rows loaded
                // earlier stay in the adapter.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

    /**
     * 绑定头布局控件
     */
    private void bindHeaderViews() {
        // Looks views up inside headerView, so it must run after the header is inflated in
        // initView.
        captionView = (TextView) headerView.findViewById(R.id.tv_title);
        periodView = (TextView) headerView.findViewById(R.id.tv_period);
        ruleView = (TextView) headerView.findViewById(R.id.tv_rule);
        operatorView = (TextView) headerView.findViewById(R.id.tv_operator);
        createTimeView = (TextView) headerView.findViewById(R.id.tv_time);
        remarkView = (TextView) headerView.findViewById(R.id.tv_remark);
    }

    /**
     * 填充头布局数据
     */
    private void fillHeader() {
        captionView.setText(settlement.getCaption());
        // The period line joins the start and end dates with " 至 " after its label.
        periodView.setText("结算周期：" + settlement.getStartDate() + " 至 " + settlement.getEndDate());
        ruleView.setText("结算规则：" + settlement.getStatementRuleName());
        operatorView.setText("结算人员：" + settlement.getOperatorName());
        createTimeView.setText("结算时间：" + settlement.getCreateTime());
        remarkView.setText("备注：" + settlement.getRemark());
    }
}
