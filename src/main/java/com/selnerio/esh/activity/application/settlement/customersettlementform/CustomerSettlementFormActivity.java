/*
 * Shows a paged list of customer settlement forms fetched from the server and lets the user narrow
 * it by keyword, by a filter popup and by an optional pending-state value taken from the starting
 * Intent. Every reload goes through loadList, which builds one request from searchKey, pendState,
 * conditionJson and pageIndex, so the handlers only change those fields and then call it. Page 1
 * replaces the contents of settlementForms, while later pages append to it. Filter options come
 * from a separate request, are stored in filterResult and are handed to the popup when it opens.
 * The popup is created in initView, so initView must have run before addListneer registers the
 * filter callback on it.
 */
package com.selnerio.esh.activity.application.settlement.customersettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.settlement.customersettlementform.CustomerSettlementFormAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.customersettlementform.CustomerSettlementFormFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务商与客户结算单
 */

public class CustomerSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.view_search)
    SimpleSearchView view_search;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Options returned by loadFilterOptions. It stays null until a response with ResultCode 0
     * arrives, and it is what the popup is filled with and reset to.
     */
    private CustomerSettlementFormFilterBean.ResultValueBean filterResult;//筛选条件
    private CustomerSettlementFormFilterPostBean filterPost;//筛选后传给服务器的对象
    private CustomerSettlementFormAdapter adapter;
    /**
     * Rows shown by the adapter, built up page by page: cleared when page 1 loads, appended to for
     * later pages, then passed whole to adapter.setData.
     */
    private List<CustomerSettlementFormBean.ResultValueBean> settlementForms = new ArrayList<>();
    /**
     * One-based page number sent as pageIndex with a fixed page size of 20; every fresh query sets
     * it back to 1 before calling loadList.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private CustomerSettlementFormFilterPop filterPop;
    private List<String> conditionLabels = new ArrayList<>();
    /**
     * Gson form of the last filter result, sent as the condition parameter; empty means no filter,
     * and the reset button returns it to empty.
     */
    private String conditionJson = "";
    private String pendState = "";//从Intent传入的pendstate参数，为空时使用""

    @Override
    public void addListneer() {

        //客服结算单点击事件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of settlementForms indexes, so position 1 opens
                // element 0; the form is passed both by ID and as the serialized object.
                Intent intent = new Intent(mContext, CustomerSettlementFormDetailActivity.class);
                //单个订单的点击事件
                intent.putExtra("id", settlementForms.get(position - 1).getID());
                intent.putExtra("data", (Serializable) settlementForms.get(position - 1));
                startActivity(intent);
            }
        });

        //搜索框回车
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });

        //搜索框删除，设置关键字为""
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops the keyword and reloads from page 1, keeping the filter
                // and pendState.
                searchKey = "";
                pageIndex = 1;
                settlementForms.clear();
                showLoadingDialog();
                loadList();
            }
        });

        //当编辑框的内容为空时，重置关键字并重新加载
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when the text becomes empty, for example after the last character is
                // deleted, and does the same reload as the delete listener; typed text does not
                // search until it is submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    settlementForms.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });

        //筛选
        filterPop.setOnSubmitClickListener((postBean, bean) -> {
            filterPost = postBean;
            // The popup is dismissed whatever the result, and a reload happens only when postBean
            // is non-null; the chosen labels are then redrawn from bean.
            if (filterPop != null && filterPop.isShowing()) {
                filterPop.dismiss();     //消失
            }
            if (filterPost != null) {
                conditionJson = new Gson().toJson(postBean);
                pageIndex = 1;
                showLoadingDialog();
                loadList();
            }
            showConditions(bean);
        });

    }

    @Override
    public void initData() {
        // A missing extra gives null, and string concatenation in loadList would send the literal
        // "null", so the value is normalized to an empty string.
        pendState = getIntent().getStringExtra("pendstate");
        if (TextUtils.isEmpty(pendState)) {
            pendState = "";
        }
        // Filter options are fetched here and again on reset; loading of the list itself starts in
        // onResume.
        loadFilterOptions();
    }

    @Override
    public void initView() {
        // The third title button opens the filter popup filled with whatever filterResult holds at
        // that moment, which is null until the options request has succeeded.
        tl.setRight1Visible(false).setRight3Icon(R.mipmap.screen).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);    //设置筛选条件
                if (!TextUtils.isEmpty(pendState))//如果pendstate参数有值，则不能选择待审批
                    filterPop.setPendingSelectable(false);
                filterPop.toggleAt(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Loading more stays off until a load returns at least one row, at which point loadList
        // turns it on.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementFormAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new CustomerSettlementFormFilterPop(this);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // The next page is requested with all other parameters unchanged, and onSuccess appends
        // its rows.
        pageIndex++;
        loadList();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the detail screen, so
        // the list is refetched from page 1 each time.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    //点击事件
    @OnClick({R.id.tv_search, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //搜索
            case R.id.tv_search:
                searchKey = view_search.getQueryText();
                search();
                break;

            //重置
            case R.id.cancel:
                // Reset clears the filter but keeps searchKey and pendState, reloads page 1,
                // refetches the filter options and hides the label bar.
                showLoadingDialog();
                conditionJson = "";
                pageIndex = 1;
                loadList();//重置
                loadFilterOptions();//重新获取筛选选项
                filterPop.reset(filterResult);//重置筛选界面为默认界面
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customersettlementform;
    }

    /**
     * 客户结算单列表
     */
    private void loadList() {
        // All parameters are concatenated into the query string, keyword, state and filter encoded, with account and
        // network values taken from getPreferences. For example, an empty searchKey on page 2
        // gives a URL containing "&searchKey=&pendstate=" and ending in
        // "&pageSize=20&pageIndex=2".
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getCustomerStatementOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) +
                        "&pendstate=" + Uri.encode(pendState) + "&condition=" + Uri.encode(conditionJson) + "&pageSize=20&pageIndex=" + pageIndex
                , new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure the empty view is shown and load-more is turned off, while
                        // settlementForms keeps the rows it already holds.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // Runs after both success and failure, so the loading dialog and both pull
                        // animations always end here.
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        if (requestPage != pageIndex) {
                            return;
                        }

                        // The list is cleared inside the callback as well as by the callers, so a
                        // refresh or onResume replaces the rows rather than appending duplicates.
                        if (pageIndex == 1) {
                            settlementForms.clear();
                        }

                        CustomerSettlementFormBean bean = new Gson().fromJson(result, CustomerSettlementFormBean.class);

                        // A ResultCode of -1 on page 2 or later is read as the end of the data.
                        // For example, pulling up on page 3 past the last row shows the
                        // no-more-data toast, and pageIndex stays at 3, so a further pull asks for
                        // page 4.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }

                        // The rows of the response are appended whatever the result code.
                        settlementForms.addAll(bean.getResultValue());

                        // Load-more depends on whether any rows are held overall, not on whether
                        // this page was full.
                        if (settlementForms == null || settlementForms.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }

                        adapter.setData(settlementForms);
                    }
                });

    }

    /**
     * Requests the filter choices for the current account and service network; the response only
     * updates filterResult and never touches the list.
     */
    private void loadFilterOptions() {
        HttpRequestUtils.request(ConstantValue.getCustomerStatementOrderFilter + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode is read with org.json first, so the Gson parse into the bean
                        // runs only for code 0; any other code leaves filterResult as it was.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerSettlementFormFilterBean bean = new Gson().fromJson(result, CustomerSettlementFormFilterBean.class);
                            filterResult = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 根据关键词搜索
     */
    private void search() {
        // An empty keyword only shows a toast and sends no request; otherwise the list restarts
        // from page 1.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_keywords);
        } else {
            pageIndex = 1;
            settlementForms.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 筛选后显示选择的条件
     */
    private void showConditions(CustomerSettlementFormFilterPostBean bean) {
        // Labels are rebuilt from scratch each time, in this order: categories, staff, warranty
        // state, form state, form type, then the creation-date text.
        conditionLabels.clear();

        if (bean.getCategorylist() == null || bean.getCategorylist().size() == 0) {
            //服务类型什么都不做
        } else {
            for (int i = 0; i < bean.getCategorylist().size(); i++) {
                conditionLabels.add(bean.getCategorylist().get(i));
            }
        }

        if (bean.getServicestafflist() == null || bean.getServicestafflist().size() == 0) {
            //接单人什么都不做
        } else {
            for (int i = 0; i < bean.getServicestafflist().size(); i++) {
                conditionLabels.add(bean.getServicestafflist().get(i));
            }
        }

        if (bean.getGuaranteedstate() == null || bean.getGuaranteedstate().size() == 0) {
            //质保状态什么都不做
        } else {
            for (int i = 0; i < bean.getGuaranteedstate().size(); i++) {
                conditionLabels.add(bean.getGuaranteedstate().get(i));
            }
        }

        if (bean.getStatementstates() == null || bean.getStatementstates().size() == 0) {
            //结算单状态什么都不做
        } else {
            for (int i = 0; i < bean.getStatementstates().size(); i++) {
                conditionLabels.add(bean.getStatementstates().get(i));
            }
        }

        if (bean.getStatementtypes() == null || bean.getStatementtypes().size() == 0) {
            //结算单类型什么都不做
        } else {
            for (int i = 0; i < bean.getStatementtypes().size(); i++) {
                conditionLabels.add(bean.getStatementtypes().get(i));
            }
        }

        // A range is shown as start 至 end when both dates are set, and a single date on its own
        // when only one is set.
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            conditionLabels.add("创建日期：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            conditionLabels.add("创建日期：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            conditionLabels.add("创建日期：" + bean.getEnddate());
        }

        // Labels are joined with commas and the trailing comma is dropped, so ["A","B"] gives
        // "A,B," and is trimmed to "A,B"; with no labels the bar is hidden.
        if (conditionLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String labels = "";
            for (int i = 0; i < conditionLabels.size(); i++) {
                labels += (conditionLabels.get(i) + ",");
            }
            if (labels.endsWith(",")) {
                labels = labels.substring(0, labels.length() - 1);
            }
            tv_show.setText(labels);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

}
