/*
 * Shows one network settlement: a header built from the statement object passed in the intent,
 * followed by a paged list of its detail rows fetched from the server. initView adds the header to
 * the XListView and finds its TextViews, then initData reads the intent extras, fills the header
 * and requests page 1. Pull-to-load-more calls onLoadMore, which advances pageIndex and fetches
 * again. Each response is added to details, and the whole list is then passed to the adapter.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementDetailAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：网络结算清单详情页面
 */

public class NetSettlementDetailActivity extends BaseAnnotationActivity implements XListView
        .IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tl)
    TitleLayout tl;

    private NetSettlementDetailAdapter detailAdapter;
    /**
     * Rows gathered across all loaded pages; they are cleared only when a page-1 response arrives.
     */
    private List<NetSettlementDetailBean.ResultValueBean> details = new ArrayList<>();
    /**
     * Page number starting at 1 and sent as pageIndex; onLoadMore raises it before the request and
     * onRefresh sets it back to 1.
     */
    private int pageIndex = 1;
    private String statementId;
    /**
     * Statement passed in the intent under "data"; fillHeader reads every header field from it, so
     * the extra is expected to be present.
     */
    private NetSettlementBean.ResultValueBean statement;
    private View headerView;
    //标题
    private TextView captionView;
    //结算周期
    private TextView periodView;
    //规则
    private TextView ruleView;
    //结算人员
    private TextView operatorView;
    //创建时间
    private TextView createTimeView;
    //备注
    private TextView remarkView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_detail;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        //添加一个头部
        headerView = getLayoutInflater().inflate(R.layout.view_net_settlement_detail_header, null);
        list_view.addHeaderView(headerView);
        list_view.setXListViewListener(this);
        // Pull-refresh stays off for the life of the screen; pull-load starts off and is turned on
        // only after a response leaves details non-empty.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        detailAdapter = new NetSettlementDetailAdapter(this);
        list_view.setAdapter(detailAdapter);
        // Must run before fillHeader in initData, which writes into the TextViews found here.
        bindHeaderViews();
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
        statement = (NetSettlementBean.ResultValueBean) getIntent().getSerializableExtra("data");
        pageIndex = 1;
        fillHeader();
        loadDetails();
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadDetails();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDetails();
    }

    //加载清单
    private void loadDetails() {
        // Builds the query by adding the service space, network and network type from preferences,
        // the statement id from the intent and a fixed page size of 20 to
        // NET_SETTLEMENT_DETAIL_URL.
        String url = ConstantValue.getNetWorkStatementNetWorkBySearchKey + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&netWorkStatementId=" + statementId +
                "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared only on a successful page-1 response, so a failed refresh
                // keeps the rows already shown.
                if (pageIndex == 1) {
                    //刷新到第一页时，清空原始数据
                    details.clear();
                }
                Gson gson = new Gson();
                NetSettlementDetailBean bean = gson.fromJson(result, NetSettlementDetailBean.class);
                // A later page that returns ResultCode -1 or no ResultValue counts as past the
                // last page; e.g. if pageIndex 3 returns a null ResultValue, the end toast shows
                // and details keeps the rows from pages 1 and 2.
                if ((pageIndex != 1 && bean.getResultCode() == -1) || (pageIndex != 1 && bean.getResultValue() == null)) {
                    // 非第一页时结果码为-1或没有数据，表示到最后一页了
                    showToast(R.string.end);
                }
                //若有数据，不论啥情况，还是正常添加数据
                if (bean.getResultValue() != null)
                    details.addAll(bean.getResultValue());
                // The empty image shows only when page 1 returns nothing; an empty later page
                // leaves the list visible and loading enabled.
                if (details.isEmpty() && pageIndex == 1) {
                    //数据为空
                    //显示空的imageview
                    iv_empty.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(false);
                } else {
                    //数据不为空
                    iv_empty.setVisibility(View.GONE);
                    list_view.setPullLoadEnable(true);
                }
                detailAdapter.setData(details);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Any failed request shows the empty image and turns off load-more, even when rows
                // from earlier pages are still listed.
                iv_empty.setVisibility(View.VISIBLE);
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after either success or error and stops whichever refresh or load-more
                // indicator is active.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    //获取头部的布局
    private void bindHeaderViews() {
        captionView = (TextView) headerView.findViewById(R.id.tv_caption);
        periodView = (TextView) headerView.findViewById(R.id.tv_period);
        ruleView = (TextView) headerView.findViewById(R.id.tv_rule);
        operatorView = (TextView) headerView.findViewById(R.id.tv_operator);
        createTimeView = (TextView) headerView.findViewById(R.id.tv_create_time);
        remarkView = (TextView) headerView.findViewById(R.id.tv_remark);
    }

    private void fillHeader() {
        captionView.setText(statement.getCaption());
        String period = "结算周期：" + statement.getStartDate() + " 至 " + statement.getEndDate();
        periodView.setText(period);
        String rule = "结算规则：" + statement.getStatementRuleName();
        ruleView.setText(rule);
        String operator = "结算人员：" + statement.getOperatorName();
        operatorView.setText(operator);
        String createTime = "结算时间：" + statement.getCreateTime();
        createTimeView.setText(createTime);
        String remark = "备注：" + statement.getRemark();
        remarkView.setText(remark);
    }
}
