/*
 * Shows a paged, searchable and filterable list of service plans. Every reload goes through
 * loadPlans, which builds its request from three shared fields (searchKey, conditionJson and
 * pageIndex), so each trigger first sets those fields and then calls it. The triggers are resume,
 * pull refresh, load more, search submit or clear, filter submit and filter clear. Filter options
 * and the create permission come from two separate requests: the title-bar filter button stays
 * hidden until options arrive, and the create icon follows the permission answer. Taps on the
 * create icon and the clear-filter control arrive through onViewClicked.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.serviceplan.ServicePlanAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanBean;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanFilterBean;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanFilterPostBean;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanPerBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.serviceplan.ServicePlanFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * name：ServicePlanActivity
 * Description：服务计划
 */
public class ServicePlanActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Filled in by ServicePlanActivity$$ViewBinder, which looks each one up by its layout id, and
     * set back to null when it unbinds.
     */
    XListView   list_view;
    ImageView   img_create;
    TextView    tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout  ll_show;
    TitleLayout  tl;

    private ServicePlanAdapter adapter;
    /**
     * Plans gathered across pages, and the same list the adapter is given after each load; page 1
     * replaces its content while later pages append to it.
     */
    private List<ServicePlanBean.ResultValueBean> planList = new ArrayList<>();

    private String               searchKey    = "";      //搜索的关键字
    /**
     * Gson JSON of the last submitted ServicePlanFilterPostBean, sent as the condition parameter;
     * empty means no filter.
     */
    private String               conditionJson = "";     //过滤的条件
    /**
     * 1-based page number; each request asks for 20 plans.
     */
    private int                  pageIndex    = 1;       //页码
    /**
     * Counts plan requests; only the reply to the latest one is applied.
     */
    private int                  planRequestSeq = 0;
    /**
     * Readable labels for the active filters, rebuilt on each filter submit and joined with commas
     * into tv_show.
     */
    private List<String>         selectedFilters = new ArrayList<>(); //筛选的条件
    /**
     * Filter options from loadFilterData; null until that request succeeds with ResultCode 0,
     * which is also when the filter button is made visible.
     */
    private ServicePlanFilterBean.ResultValueBean filterResult;
    private ServicePlanFilterPostBean filterPost;
    private ServicePlanFilterPop filterPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serviceplan;
    }

    @Override
    public void initView() {

        // The filter button starts hidden and is revealed by loadFilterData. Tapping it first
        // pushes the latest options into the popup, then shows the popup anchored to the title
        // bar.
        tl.setRight1Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterResult);
                filterPop.toggle(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadPlans returns at least one plan, so an empty list cannot
        // be paged.
        list_view.setPullLoadEnable(false);

        adapter = new ServicePlanAdapter(this);
        list_view.setAdapter(adapter);
        // Created once and reused; its submit listener is registered in addListneer.
        filterPop = new ServicePlanFilterPop(this);
    }

    @Override
    public void initData() {
        // Only filter options load here. The plan list and the create permission load in onResume,
        // so they are fetched again each time the screen comes back to the front.
        loadFilterData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Back to page 1 so the reload replaces the list instead of appending to it.
        pageIndex = 1;
        loadPlans();
        loadCreatePermission();
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServicePlanDetailActivity.class);
                // The click position counts one row ahead of planList, so it is shifted down by
                // one to pick the plan whose ID is passed on.
                intent.putExtra("servicePlanId", planList.get(position-1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search();
                return false;
            }
        });

        // The delete button drops the search key but keeps conditionJson, reloading page 1 with
        // only the filter applied.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                planList.clear();
                showLoadingDialog();
                loadPlans();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field by hand clears the search just like the delete button;
                // non-empty edits do nothing until submitted.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        planList.clear();
                        showLoadingDialog();
                        loadPlans();
                    }
                }
            }
        });

        filterPop.setOnSubmitClickListener(new ServicePlanFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ServicePlanFilterPostBean postBean, ServicePlanFilterPostBean filterBean) {

                // postBean is what the server receives as the condition; filterBean is used only
                // to build the readable summary further down.
                filterPost = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A null postBean leaves the current condition and list as they are, but the
                // summary below is still rebuilt from filterBean.
                if (filterPost != null) {
                    planList.clear();
                    Gson gson =new Gson();
                    conditionJson = gson.toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPlans();
                }

                // Labels are collected in a fixed order: plan types, plan states, cycle, service
                // categories, creation date.
                selectedFilters.clear();
                if (filterBean.getPlantypelist() != null && filterBean.getPlantypelist().size() != 0) {
                    for (int i=0; i < filterBean.getPlantypelist().size(); i++) {
                        selectedFilters.add(filterBean.getPlantypelist().get(i));
                    }
                }

                if (filterBean.getPlanstatelist() != null && filterBean.getPlanstatelist().size() != 0) {
                    for (int i=0; i < filterBean.getPlanstatelist().size(); i++) {
                        selectedFilters.add(filterBean.getPlanstatelist().get(i));
                    }
                }

                // A range label needs both ends, e.g. start A and end B gives "A至B". With only one
                // end set, that single value is shown alone, and with neither set no label is
                // added.
                if (!TextUtils.isEmpty(filterBean.getExecutioncycle1()) && !TextUtils.isEmpty(filterBean.getExecutioncycle2())) {
                    selectedFilters.add("循环周期：" + filterBean.getExecutioncycle1() + "至" + filterBean.getExecutioncycle2());
                } else if (!TextUtils.isEmpty(filterBean.getExecutioncycle1()) && TextUtils.isEmpty(filterBean.getExecutioncycle2())) {
                    selectedFilters.add("循环周期：" + filterBean.getExecutioncycle1());
                } else if (TextUtils.isEmpty(filterBean.getExecutioncycle1()) && !TextUtils.isEmpty(filterBean.getExecutioncycle2())) {
                    selectedFilters.add("循环周期：" + filterBean.getExecutioncycle2());
                }

                if (filterBean.getServicecategorylist() != null && filterBean.getServicecategorylist().size() != 0 ) {
                    for (int i=0; i < filterBean.getServicecategorylist().size(); i++) {
                        selectedFilters.add(filterBean.getServicecategorylist().get(i));
                    }
                }

                if (!TextUtils.isEmpty(filterBean.getCreatetime1()) && !TextUtils.isEmpty(filterBean.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + filterBean.getCreatetime1() + "至" + filterBean.getCreatetime2());
                } else if(!TextUtils.isEmpty(filterBean.getCreatetime1()) && TextUtils.isEmpty(filterBean.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + filterBean.getCreatetime1());
                } else if(TextUtils.isEmpty(filterBean.getCreatetime1()) && !TextUtils.isEmpty(filterBean.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + filterBean.getCreatetime2());
                }

                // Each label gets a trailing comma and the last one is cut, e.g. ["A","B"] gives
                // "A,B". With no labels the summary row is hidden.
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String show = "";
                    for (int i=0; i<selectedFilters.size(); i++) {
                        show += selectedFilters.get(i) + ",";
                    }
                    if (show.endsWith(",")) {
                        show = show.substring(0, show.length()-1);
                    }
                    tv_show.setText(show);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Called by the view binder for the create icon and the clear-filter control.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_create:
                Intent intent =new Intent(mContext, CreateServicePlanActivity.class);
                startActivity(intent);
                break;
            // Clearing drops the condition but keeps searchKey, then reloads page 1 and the filter
            // options. resetFilterData receives filterResult as it stands now, since the new
            // options arrive only later, asynchronously.
            case R.id.clear_filter:
                showLoadingDialog();
                planList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadPlans();
                loadFilterData();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 服务计划的加载
     */
    private void loadPlans() {

        // Company, network, user and network type come from preferences, followed by condition,
        // searchKey and pageIndex. The page size is fixed at 20, and condition and searchKey are
        // URL-encoded before being joined into the query string.
        final int seq = ++planRequestSeq;
        HttpRequestUtils.get(ConstantValue.getServicePlanBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + encodeParam(conditionJson)
                + "&searchKey=" + encodeParam(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != planRequestSeq) {
                    return;
                }
                // Page 1 always replaces the list, which also covers pull refresh and resume,
                // where the list is not cleared beforehand.
                if (pageIndex == 1) {
                    planList.clear();
                }
                Gson gson = new Gson();
                ServicePlanBean bean = gson.fromJson(result, ServicePlanBean.class);
                // ResultCode -1 on a later page is read as no more data and only shows a toast; on
                // page 1 the empty-list check below handles it.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.noMore);
                }

                planList.addAll(bean.getResultValue());
                // An empty list shows the empty view and turns load-more off; any plan hides the
                // empty view and turns paging on.
                if (planList == null || planList.size() ==0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(planList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (seq != planRequestSeq) {
                    return;
                }
                // A failed request shows the empty view and stops paging, but leaves planList and
                // the adapter untouched.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error. It closes the loading dialog and ends either
                // pull gesture, so the list is not left stuck in a loading state.
                if (seq != planRequestSeq) {
                    return;
                }
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

        });
    }

    /**
     * 过滤的条件数据加载
     */
    private void loadFilterData() {

        HttpRequestUtils.get(ConstantValue.getServicePlanFilter + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("ResultCode");
                        // Only ResultCode 0 stores options and reveals the filter button; other
                        // codes, or a body that fails to parse, keep the previous options.
                        if (state == 0) {
                            Gson gson = new Gson();
                            ServicePlanFilterBean bean = gson.fromJson(result, ServicePlanFilterBean.class);
                            filterResult = bean.getResultValue();
                            tl.setRight3Visible(true);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // loadPlans, loadFilterData and loadCreatePermission each call hideLoadingDialog
                // when they finish, not only the one that showed the dialog.
                hideLoadingDialog();
            }
        });

    }

    /**
     * 判断是否可以对服务计划进行创建的相关操作
     */
    private void loadCreatePermission() {

        HttpRequestUtils.get(ConstantValue.getServicePlanPermissions + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object =new JSONObject(result);
                    int state = object.getInt("ResultCode");
                    // With ResultCode 0 the create icon follows isCanCreateServicePlan; any other
                    // code leaves its visibility as it was.
                    if (state == 0 ) {
                        Gson gson = new Gson();
                        ServicePlanPerBean bean = gson.fromJson(result, ServicePlanPerBean.class);
                        if (bean.getResultValue().isCanCreateServicePlan()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current search and filter and reloads page 1 without showing
        // the loading dialog.
        pageIndex = 1;
        loadPlans();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, and loadPlans appends the result because the
        // page is no longer 1. For example, after page 1, the first load-more asks for page 2.
        pageIndex++;
        loadPlans();
    }

    private void search() {
        // An empty key only shows a toast and sends no request, so the list stays as it was.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_none);
        } else {
            pageIndex = 1;
            planList.clear();
            showLoadingDialog();
            loadPlans();
        }
    }

    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

}
