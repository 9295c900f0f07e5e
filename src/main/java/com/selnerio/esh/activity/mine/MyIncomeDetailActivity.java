/*
 * Shows one staff settlement: a header with its period, rule, operator, time, remark, amount and
 * number, placed above a paged list of its work orders. initData reads the settlement id and
 * period from the launching Intent and sends two independent GET requests. One fills dataList page
 * by page for the adapter, and the other fetches the detail bean and writes it into the header.
 * Both callbacks use list_view, the adapter and the header TextViews that initView creates, so
 * initView has to run before any response arrives. pageIndex is shared by the list request and by
 * the load-more and refresh handlers.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.mine.MyIncomeDetailAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailMoreBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Page number sent with every list request. It starts at 1, onLoadMore raises it and onRefresh
     * resets it, and the success callback treats 1 as the signal to clear dataList before adding
     * rows.
     */
    private int pageIndex = 1;
    /**
     * list_view and tl are package-visible so that the view binder can assign them.
     */
    XListView list_view;
    TitleLayout tl;
    private TextView periodView;
    private TextView numberView;
    private TextView ruleView;
    private TextView operatorView;
    private TextView timeView;
    private TextView remarkView;
    private TextView amountView;
    private String settlementId;
    /**
     * Set only when the detail request succeeds, and fillDetailText reads it straight afterwards.
     */
    private StaffSettlementFormDetailMoreBean.ResultValueBean detailBean;
    private String startTime;
    private String endTime;
    //数据
    private List<StaffSettlementFormDetailBean.ResultValueBean> dataList = new ArrayList<StaffSettlementFormDetailBean.ResultValueBean>();
    private MyIncomeDetailAdapter adapter;
    private View headerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income_detail;
    }

    /**
     * Each header line is a fixed label prefix joined to a value from detailBean. The period comes
     * from the Intent extras instead, and the amount goes through CommonUtil.formatThousands after
     * a currency sign.
     */
    private void fillDetailText() {
        periodView.setText("\u7ed3\u7b97\u5468\u671f\uff1a" + startTime + "\u81f3" + endTime);
        ruleView.setText("\u7ed3\u7b97\u89c4\u5219\uff1a" + detailBean.getStatementRuleName());
        operatorView.setText("\u7ed3\u7b97\u4eba\u5458\uff1a" + detailBean.getOperatorName());
        timeView.setText("\u7ed3\u7b97\u65f6\u95f4\uff1a" + detailBean.getCreateTime());
        remarkView.setText("\u5907\u6ce8\uff1a" + detailBean.getRemark());
        amountView.setText("\u00a5 " + CommonUtil.formatThousands(detailBean.getAmount()));
        numberView.setText(detailBean.getNumber());
    }

    @Override
    public void initData() {
        // These extra keys must match the ones the launching screen puts on its Intent.
        settlementId = getIntent().getStringExtra("jieSuanId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        //获取netWork数据
        loadIncomeList();
        //加载详情明显信息
        loadDetail();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3 and finishes this screen, instead of
        // just returning to the previous one.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {         //返回主界面
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                finish();
            }
        });
        // The header is inflated with no parent and added before setAdapter, the order that
        // ListView required before API 19.
        headerView = getLayoutInflater().inflate(R.layout.my_income_detail_item_header, null);
        list_view.addHeaderView(headerView);
        // Both pull gestures start disabled; the list success callback turns load-more on once any
        // rows are held.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new MyIncomeDetailAdapter(dataList, this);
        list_view.setAdapter(adapter);
        // The header TextViews are resolved only here, so fillDetailText depends on initView
        // having run first.
        findHeaderViews();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onLoadMore() {
        // Example: once page 1 has loaded, this sends pageIndex=2 with pageSize=20, and the
        // success callback appends those rows.
        pageIndex++;
        loadIncomeList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadIncomeList();
    }

    private void loadIncomeList() {
        // The token goes directly after the constant, followed by network id, network type,
        // settlement id, a fixed page size of 20 and the current pageIndex.
        HttpRequestUtils.get(ConstantValue.getStaffStatementWorkOrderById
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&staffStatementId="
                + settlementId + "&pageSize=20&pageIndex="
                + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Runs whatever the outcome, so the loading dialog and both list indicators are
                // always cleared.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed page turns load-more off; the rows already shown stay in place.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the contents, while every later page is appended.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                StaffSettlementFormDetailBean resultBean = new Gson().fromJson(result, StaffSettlementFormDetailBean.class);
                // A resultCode of -1 on a later page shows the load-complete toast, and the rows
                // in the response are still appended.
                if (pageIndex != 1 && resultBean.getResultCode() == -1) {
                    showToast(R.string.data_load_comp);
                }
                dataList.addAll(resultBean.getResultValue());
                // Load-more depends on the total number of rows held, not on the size of this
                // page.
                if (dataList == null || dataList.size() == 0) {
                    list_view.setPullLoadEnable(false);
                } else {
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(dataList);
            }
        });
    }

    private void loadDetail() {
        // Unlike the list request, this one also sends userId and passes the settlement id as id.
        HttpRequestUtils.get(ConstantValue.getStaffStatementOrderById
                        + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()+"&id="+settlementId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure the title's right item is hidden, and the header keeps its
                        // layout defaults.
                        tl.setRight3Visible(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        StaffSettlementFormDetailMoreBean bean = new Gson().fromJson(result, StaffSettlementFormDetailMoreBean.class);
                        // Each successful response replaces detailBean and rewrites the whole
                        // header.
                        detailBean = bean.getResultValue();
                        fillDetailText();
                    }
                });
    }
    /**
     * Lookups go through headerView rather than the activity layout, because these views live in
     * the inflated header.
     */
    private void findHeaderViews() {
        periodView = (TextView) headerView.findViewById(R.id.total_withdraw_time);
        numberView = (TextView) headerView.findViewById(R.id.total_factory_code);
        ruleView = (TextView) headerView.findViewById(R.id.total_modle);
        operatorView = (TextView) headerView.findViewById(R.id.total_operator);
        timeView = (TextView) headerView.findViewById(R.id.income_detail_time);
        remarkView = (TextView) headerView.findViewById(R.id.total_resion);
        amountView = (TextView) headerView.findViewById(R.id.total_amount);
    }
}
