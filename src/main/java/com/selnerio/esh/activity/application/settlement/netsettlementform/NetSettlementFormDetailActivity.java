/*
 * Shows one network settlement statement: a header with its number, state, target, period, rule,
 * operator, time and amount, above a paged list of its line items that a filter popup can narrow.
 * Three requests feed it: the list (paged by pageIndex, filtered by the JSON in condition), the
 * filter options kept in filterValue, and the statement detail kept in detail. The detail drives
 * both the header and the moreOptions labels of the title bar's more menu, whose picks open the
 * 对账, 结账, log, progress or delete flows keyed by settlementId. onResume reloads the list and the
 * detail, so coming back from any of those screens shows fresh state.
 */
package com.selnerio.esh.activity.application.settlement.netsettlementform;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementAccountActivity;
import com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementAccountDetailActivity;
import com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementOverActivity;
import com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementOverDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.netsettlementform.NetSettlementFormDetailAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterPostBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailMoreBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlementform.NetSettlementFormDetailFilterPop;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the XListView callbacks so that pull-to-refresh restarts at page 1 and load-more asks
 * for the next page.
 */
public class NetSettlementFormDetailActivity extends BaseAnnotationActivity
        implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tl)
    TitleLayout tl;
    private NetSettlementFormDetailAdapter adapter;
    /**
     * Accumulates every page loaded so far. It is cleared on a page-1 success, on filter submit
     * and on cancel.
     */
    private List<NetSettlementFormDetailBean.ResultValueBean> items = new ArrayList<>();
    /**
     * Starts at 1. Every reload resets it to 1, and only onLoadMore raises it.
     */
    private int pageIndex = 1;
    /**
     * JSON of the last submitted filter bean, or empty for no filter, sent as the condition query
     * parameter.
     */
    private String condition = "";
    private NetSettlementFormDetailFilterPop filterPop;
    private NetSettlementFormDetailFilterPostBean filterPost;
    /**
     * Null until loadFilter gets a ResultCode of 0. The filter submit handler and the title filter
     * button both read it.
     */
    private NetSettlementFormDetailFilterBean.ResultValueBean filterValue;
    private List<String> selectedNames = new ArrayList<>();
    /**
     * The statement id used by the list, detail and delete requests and passed as "id" to every
     * child screen.
     */
    private String settlementId = "";
    /**
     * Null until loadDetail succeeds. fillViews, buildMoreOptions and onMoreItemClick all read it.
     */
    private NetSettlementFormDetailMoreBean.ResultValueBean detail;
    // 头部
    private View headerView;
    private TextView numberText;
    private TextView stateText;
    private TextView targetText;
    private TextView periodText;
    private TextView ruleText;
    private TextView operatorText;
    private TextView timeText;
    private TextView amountText;

    private ListPopupWindow moreWindow;
    private DeleteDialog deleteDialog;
    /**
     * Labels for the more menu, rebuilt by buildMoreOptions. Clicks map back to these labels by
     * position.
     */
    private List<String> moreOptions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form_detail;
    }

    /**
     * Dereferences filterPop and deleteDialog, so it needs initView to have created them first.
     * The submit handler also writes into filterValue, which needs loadFilter to have succeeded.
     */
    @Override
    public void addListneer() {
        filterPop.setOnSubmitClickListener(new NetSettlementFormDetailFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(NetSettlementFormDetailFilterPostBean bean, NetSettlementFormDetailFilterPostBean bean1, List<BaseFilter> categories) {
                // Stores the chosen product categories back into filterValue, so the popup shows
                // them the next time the filter button opens it.
                filterValue.setProductCategoryList(categories);
                filterPost = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A new filter restarts paging: items are dropped, the bean is serialised into
                // condition, which loadList appends to the query string as is, and pageIndex
                // returns to 1.
                if (filterPost != null) {
                    items.clear();
                    condition = (new Gson()).toJson(bean);
                    pageIndex = 1;
                    // 加弹框
                    showLoadingDialog();
                    loadList();
                }

                // 显示搜索条件
                showSelectedFilters(bean1);
            }
        });
        deleteDialog.setOnConfirmListener(new DeleteDialog.OnConfirmListener() {
            @Override
            public void onDeleteConfirm() {
                // Runs only after the user confirms the dialog that the 删除 menu item opened.
                deleteNetWorkStatement();
            }
        });
    }

    @Override
    public void initData() {
        // Stays null if the extra is missing; it is then concatenated into every URL as is.
        settlementId = getIntent().getStringExtra("id");
        // Only the filter options load here. The list and detail load in onResume instead, so they
        // are refetched each time the screen comes back.
        loadFilter();
    }

    @Override
    public void initView() {
        // tl.setRight3Visible is called with false here, with true only at the end of buildMoreOptions, and with
        // false again when loadDetail fails.
        tl.setCloseVisible(true).setRight2Icon(R.mipmap.title_close).setRight3Icon(R.mipmap.title_more_right2)
                .setRight2Visible(true).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // The close button starts MainActivity and does not call finish on this
                        // screen.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                }).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                // The popup gets the latest filterValue before it is shown under the title bar; it
                // stays closed until the options have loaded, as the popup reads them.
                if (filterValue == null) {
                    return;
                }
                filterPop.setFilterData(filterValue);
                filterPop.toggle(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter is built from moreOptions on every open, so the menu always shows
                // the labels buildMoreOptions last produced.
                MoreOperationAdapter adapter = new MoreOperationAdapter(NetSettlementFormDetailActivity.this.mContext, moreOptions);
                moreWindow.setAdapter(adapter);
                moreWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
            }
        });
        // Inflated without a parent and added as a list header, so the summary scrolls with the
        // items. bindViews at the end looks up its text views, so the header must exist first.
        headerView = getLayoutInflater().inflate(R.layout.header_settlement_form_detail, null);
        list_view.addHeaderView(headerView);
        moreWindow = new ListPopupWindow(this);
        moreWindow.setOnItemSelectedListener(new ListPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                onMoreItemClick(position);
            }
        });
        list_view.setXListViewListener(this);
        // Both pull gestures start off. loadList turns load-more on once any rows are held;
        // pull-to-refresh stays off.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementFormDetailAdapter(this);
        list_view.setAdapter(adapter);


        /** 筛选*/
        filterPop = new NetSettlementFormDetailFilterPop(this);
        deleteDialog = new DeleteDialog(this);
        bindViews();
    }

    @Override
    public void onLoadMore() {
        // The next page is appended to items rather than replacing them, because only page 1
        // clears.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes loadList clear items on success, which replaces the whole list.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, so returning from a 对账 or 结账 screen
        // reloads page 1, the header and the menu.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
        loadDetail();
    }

    /**
     * The cancel in the filter bar drops the filter. condition is emptied so the list reloads
     * unfiltered from page 1, the filter options are fetched again, and the bar is hidden.
     */
    @OnClick({R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                showLoadingDialog();
                items.clear();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取列表
     */
    private void loadList() {
        // The query carries settlementId, the current condition JSON, a fixed page size of 20 and
        // pageIndex. onFinished runs after either outcome, so the loading dialog closes and
        // list_view.stopLoadMore() and stopRefresh() are called even on failure.
        final int requestPage = pageIndex;
        HttpRequestUtils.get(ConstantValue.getNetWorkStatementWorkOrderById + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&networkStatementId=" + settlementId + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed page turns load-more off, so paging stops until a later load
                        // succeeds.
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopLoadMore();
                        list_view.stopRefresh();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing happens here on success, so a failed page-1 load keeps the rows
                        // already shown.
                        if (requestPage == 1) {
                            items.clear();
                        }

                        NetSettlementFormDetailBean bean = new Gson().fromJson(result, NetSettlementFormDetailBean.class);
                        // On later pages a ResultCode of -1 shows the pullLoad message; page 1
                        // never shows it.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.pullLoad);
                        }
                        items.addAll(bean.getResultValue());
                        // Load-more stays on while any rows are held. For example, if page 1
                        // brought 20 rows, it stays on after page 2 as well.
                        if (items == null || items.size() == 0) {
                            list_view.setPullLoadEnable(false);
                        } else {
                            list_view.setPullLoadEnable(true);
                        }

                        adapter.setData(items);
                    }
                });
    }

    /**
     * 获取筛选条件
     */
    private void loadFilter() {
        // Fetches the options that the filter popup offers. The result is read only when the user
        // opens or submits the popup.
        HttpRequestUtils.get(ConstantValue.getNetWorkStatementWorkOrderFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            JSONObject jObj = null;
                            try {
                                jObj = new JSONObject(result);
                                int resultCode = jObj.getInt("ResultCode");
                                // Only a ResultCode of 0 replaces filterValue. Any other code or a
                                // JSON error keeps the previous options.
                                if (resultCode == 0) {
                                    NetSettlementFormDetailFilterBean bean = new Gson().fromJson(result, NetSettlementFormDetailFilterBean.class);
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
     * 获取详情
     */
    private void loadDetail() {
        // Asks for this statement's detail for the user taken from preferences. On success it
        // fills the header and builds the more menu.
        HttpRequestUtils.get(ConstantValue.getNetWorkStatementOrderById + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&id=" + settlementId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // With no detail, no menu options can be built, so tl.setRight3Visible is called with
                        // false as in initView.
                        tl.setRight3Visible(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        NetSettlementFormDetailMoreBean bean = new Gson().fromJson(result, NetSettlementFormDetailMoreBean.class);
                        // detail is set before fillViews and buildMoreOptions, which both read it,
                        // so the header and menu match the last detail received.
                        detail = bean.getResultValue();
                        fillViews();
                        // 可更多的操作
                        buildMoreOptions();
                    }
                });
    }

    /**
     * Needs headerView from initView. These fields stay null until this runs, and fillViews writes
     * through them.
     */
    private void bindViews() {

        numberText = (TextView) headerView.findViewById(R.id.tv_number);
        stateText = (TextView) headerView.findViewById(R.id.tv_state);
        targetText = (TextView) headerView.findViewById(R.id.tv_target);
        periodText = (TextView) headerView.findViewById(R.id.tv_period);
        ruleText = (TextView) headerView.findViewById(R.id.tv_rule);
        operatorText = (TextView) headerView.findViewById(R.id.tv_operator);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        amountText = (TextView) headerView.findViewById(R.id.tv_amount);
    }

    private void fillViews() {
        //单据编号
        numberText.setText("单据编号：" + detail.getNumber());
        //状态
        stateText.setText(detail.getStateName());
        // The badge background is recoloured in place from the state's colour string. If
        // Color.parseColor rejects that string, the exception is swallowed and the previous colour
        // stays.
        GradientDrawable myGrad = (GradientDrawable) stateText.getBackground();
        try {
            myGrad.setColor(Color.parseColor(detail.getStateClass()));
        } catch (Exception e) {

        }

        // When preferences getServiceNetworkType() returns 1 the network name is the target; any other value shows the
        // space name.
        if (getPreferences().getServiceNetworkType() == 1) {
            targetText.setText(detail.getServiceNetworkName());
        } else {
            targetText.setText(detail.getServiceSpaceName());
        }
        operatorText.setText("结算人员：" + detail.getOperatorName());
        //结算周期
        periodText.setText("结算周期：" + detail.getStartDate() + " 至 " + detail.getEndDate());
        //结算规则
        ruleText.setText("结算规则：" + detail.getStatementRuleName());
        //时间
        timeText.setText("结算时间：" + detail.getCreateTime());
        //总费用
        String money = "<font color=\"#FF4400\">¥" + detail.getAmount() + "</font>";
        // Shown as plain text with a yen prefix; for example, an amount of 120.5 shows as ¥120.5.
        amountText.setText("¥" + detail.getAmount());

    }

    /**
     * 统计更多操作
     */
    private void buildMoreOptions() {

        // Rebuilt from scratch on each detail load, so repeated onResume calls do not duplicate
        // entries.
        moreOptions.clear();
        // 第一个是跟踪进度，其它按操作名称
        moreOptions.add("跟踪进度");
        // The order is fixed. 跟踪进度 comes first, then 对账 and 结账 in server order, then 对账信息 and 结账信息
        // if their logs exist, and 删除 last. For example, actions [删除, 对账] with only a check log
        // give [跟踪进度, 对账, 对账信息, 删除]. Other action names are ignored.
        for (int i = 0; i < detail.getOtherAction().size(); i++) {
            if ("对账".equals(detail.getOtherAction().get(i).getName())) {
                moreOptions.add("对账");
            } else if ("结账".equals(detail.getOtherAction().get(i).getName())) {
                moreOptions.add("结账");
            }
        }
        // 还有对账信息、结账信息
        if (detail.getCheckLog() != null) {
            moreOptions.add("对账信息");
        }
        if (detail.getPayMentLog() != null) {
            moreOptions.add("结账信息");
        }
        // A second pass keeps 删除 at the end even when the server lists it first.
        for (int i = 0; i < detail.getOtherAction().size(); i++) {
            if ("删除".equals(detail.getOtherAction().get(i).getName())) {
                moreOptions.add("删除");
            }
        }
        tl.setRight3Visible(true);
    }

    /**
     * 删除结算单
     */
    private void deleteNetWorkStatement() {
        // Sends the statement id plus the ServiceSpaceID, ServiceNetworkID and UserID values read
        // from preferences as request parameters.
        String url = ConstantValue.deleteNetWorkStatementOrder;
        showLoadingDialog();
        Map<String, String> param = new HashMap<>();
        param.put("ID", settlementId);
        param.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        param.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        param.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.post(url, param, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(result);
                    int resultCode = jObj.getInt("ResultCode");
                    // ResultCode 0 closes the screen after the success toast. Any other code
                    // leaves it open with a failure toast, and a JSON error shows neither.
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();

                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更多操作点击事件
     */
    private void onMoreItemClick(int position) {

        // Dispatches on the label rather than the position, so it works for whatever subset
        // buildMoreOptions produced. position indexes the same moreOptions list that the menu
        // adapter was built from.
        String string = moreOptions.get(position);
        if ("对账".equals(string)) {
            Intent intent = new Intent(this, NetSettlementAccountActivity.class);
            intent.putExtra("id", settlementId);
            startActivity(intent);

        } else if ("结账".equals(string)) {
            Intent intent = new Intent(this, NetSettlementOverActivity.class);
            intent.putExtra("id", settlementId);
            startActivity(intent);

        } else if ("对账信息".equals(string)) {
            Intent intent = new Intent(this, NetSettlementAccountDetailActivity.class);
            intent.putExtra("id", settlementId);
            // The info screens get the log object itself as "data" besides the id. The menu offers
            // them only when that log is non-null.
            intent.putExtra("data", detail.getCheckLog());
            startActivity(intent);

        } else if ("结账信息".equals(string)) {
            Intent intent = new Intent(this, NetSettlementOverDetailActivity.class);
            intent.putExtra("id", settlementId);
            intent.putExtra("data", detail.getPayMentLog());
            startActivity(intent);


        } else if ("删除".equals(string)) {
            // The guard keeps a second tap from reopening a dialog that is already showing.
            // Confirming runs the listener set in addListneer.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除吗？");
            }

        } else if ("跟踪进度".equals(string)) {
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The progress screen receives only the processes list, cast to Serializable for the
            // extra.
            intent.putExtra("bean", (Serializable) detail.getProcesses());
            startActivity(intent);
        }

    }

    /**
     * 搜索栏显示搜索条件
     */
    private void showSelectedFilters(NetSettlementFormDetailFilterPostBean bean) {
        // Service category names come first, then product category names, joined with commas; for
        // example, [A, B] and [C] give "A,B,C". Null lists are skipped, and with no names at all
        // the bar is hidden.
        selectedNames.clear();

        // 服务类别
        if (bean.getServicecategorylist() != null) {
            for (int i = 0; i < bean.getServicecategorylist().size(); i++) {
                selectedNames.add(bean.getServicecategorylist().get(i));
            }
        }

        // 商品类别
        if (bean.getProductcategorylist() != null) {
            for (int i = 0; i < bean.getProductcategorylist().size(); i++) {
                selectedNames.add(bean.getProductcategorylist().get(i));
            }
        }

        if (selectedNames.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String text = "";
            for (int i = 0; i < selectedNames.size(); i++) {
                text += selectedNames.get(i) + ",";
            }
            // Drops the comma left after the last name.
            if (text.endsWith(",")) {
                text = text.substring(0, text.length() - 1);
            }
            tv_show.setText(text);

        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
