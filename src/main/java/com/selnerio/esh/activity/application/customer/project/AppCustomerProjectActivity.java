/*
 * Shows a paged, pull-to-refresh list of customer projects that the user can narrow with a search
 * key and with criteria chosen in a filter popup. Every list load goes through loadProjects, which
 * builds one URL from stored preferences plus the shared customerId, searchKey, filterCondition
 * and pageIndex fields. Each trigger (resume, refresh, load-more, search, filter submit, reset)
 * first sets those fields and then calls it. Filter options arrive through two chained requests,
 * loadFilterData and then loadCityFilter, and the title bar's filter button stays hidden until
 * both have succeeded. The popup's submit callback stores the JSON-encoded criteria and builds the
 * summary text shown above the list.
 */
package com.selnerio.esh.activity.application.customer.project;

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
import com.selnerio.esh.adapter.application.customer.project.AppCustomerProjectAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectBean;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectFilterPostBean;
import com.selnerio.esh.domain.application.customer.project.ProjectPermissionsBean;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.project.CustomerProjectFilterPop;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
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
 * 客户项目列表
 */
public class AppCustomerProjectActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * The view fields below are assigned by AppCustomerProjectActivity$$ViewBinder and set back to
     * null when it unbinds, so they are usable only between those two calls.
     */
    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    /**
     * Rows collected across pages: the list is cleared when pageIndex is back at 1, later pages
     * are appended, and the whole list is handed to the adapter.
     */
    private List<CustomerProjectBean.ResultValueBean> projects = new ArrayList<>();
    private AppCustomerProjectAdapter projectAdapter;
    /**
     * Never reassigned in this class, so the customerId parameter is always sent empty.
     */
    private String customerId = "";
    /**
     * Page number starting at 1 and sent with a fixed pageSize of 20; it is reset to 1 whenever
     * the query changes and incremented by onLoadMore.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private CustomerProjectFilterPop filterPop;
    /**
     * Filter options from loadFilterData; null until that request succeeds, and loadCityFilter
     * then writes the province list into it.
     */
    private CustomerProjectFilterBean.ResultValueBean filterBean;
    private CustomerProjectFilterPostBean postFilter;
    private List<String> filterLabels = new ArrayList<>();
    /**
     * JSON of the submitted filter, sent as the condition parameter; empty means no filter, and
     * the reset control clears it again.
     */
    private String filterCondition = "";
    private ListPopupWindow moreMenu;
    /**
     * Entries of the title bar's drop-down menu; openMoreItem matches a clicked entry by its text.
     */
    private List<String> moreOperations = new ArrayList<>();

    @Override
    public void addListneer() {
        // 列表点击
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
                // List positions are one higher than indexes into projects, so tapping position 1
                // opens projects.get(0).
                intent.putExtra("projectId", projects.get(position - 1).getID());
                startActivity(intent);
            }
        });
        // 回车键搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });
        // 删除按钮的监听
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // The delete control drops the search key and reloads page 1; the current filter
                // is kept.
                searchKey = "";
                pageIndex = 1;
                projects.clear();
                showLoadingDialog();
                loadProjects();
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
                // Only an emptied field triggers a reload, so typing alone never queries; a blank
                // field means no search key, the same as the delete control.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    projects.clear();
                    showLoadingDialog();
                    loadProjects();
                }
            }
        });

        // 提交筛选条件
        filterPop.setOnSubmitClickListener(new CustomerProjectFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerProjectFilterPostBean postBean, CustomerProjectFilterPostBean bean) {
                // postBean carries the criteria sent to the server, while bean carries the display
                // values used for the summary labels.
                postFilter = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (postFilter != null) {
                    projects.clear();
                    // The whole postBean is serialized to JSON, and loadProjects appends it
                    // URL-encoded as the condition parameter.
                    filterCondition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProjects();
                }
                // 显示过滤后的结果
                filterLabels.clear();
                if (bean.getCustomerlist() != null && bean.getCustomerlist().size() != 0) {
                    // Only the first chosen customer gets a label, even when several are in the
                    // list.
                    filterLabels.add(bean.getCustomerlist().get(0));
                }
                if (bean.getProjecttypelist() != null && bean.getProjecttypelist().size() != 0) {
                    for (int i = 0; i < bean.getProjecttypelist().size(); i++) {
                        filterLabels.add(bean.getProjecttypelist().get(i));
                    }
                }
                if (bean.getWarrantytypelist() != null && bean.getWarrantytypelist().size() != 0) {
                    for (int i = 0; i < bean.getWarrantytypelist().size(); i++) {
                        filterLabels.add(bean.getWarrantytypelist().get(i));
                    }
                }
                if (bean.getGuaranteedstatelist() != null && bean.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < bean.getGuaranteedstatelist().size(); i++) {
                        filterLabels.add(bean.getGuaranteedstatelist().get(i));
                    }
                }
                if (bean.getWarrantyperiodlist() != null && bean.getWarrantyperiodlist().size() != 0) {
                    for (int i = 0; i < bean.getWarrantyperiodlist().size(); i++) {
                        filterLabels.add(bean.getWarrantyperiodlist().get(i));
                    }
                }
                if (!TextUtils.isEmpty(bean.getArea())) {
                    filterLabels.add(bean.getArea());
                }
                // A date range gives "from to" when both ends are set, and only the end that is
                // set when one is empty; no label is added when both are empty. For example, a
                // start value A with an empty end adds the delivery label with A alone.
                if (!TextUtils.isEmpty(bean.getDeliverydate1()) && !TextUtils.isEmpty(bean.getDeliverydate2())) {
                    filterLabels.add("交付日期：" + bean.getDeliverydate1() + "至" + bean.getDeliverydate2());
                } else if (!TextUtils.isEmpty(bean.getDeliverydate1()) && TextUtils.isEmpty(bean.getDeliverydate2())) {
                    filterLabels.add("交付日期：" + bean.getDeliverydate1());
                } else if (TextUtils.isEmpty(bean.getDeliverydate1()) && !TextUtils.isEmpty(bean.getDeliverydate2())) {
                    filterLabels.add("交付日期：" + bean.getDeliverydate2());
                }
                if (!TextUtils.isEmpty(bean.getAcceptancedate1()) && !TextUtils.isEmpty(bean.getAcceptancedate2())) {
                    filterLabels.add("验收日期：" + bean.getAcceptancedate1() + "至" + bean.getAcceptancedate2());
                } else if (!TextUtils.isEmpty(bean.getAcceptancedate1()) && TextUtils.isEmpty(bean.getAcceptancedate2())) {
                    filterLabels.add("验收日期：" + bean.getAcceptancedate1());
                } else if (TextUtils.isEmpty(bean.getAcceptancedate1()) && !TextUtils.isEmpty(bean.getAcceptancedate2())) {
                    filterLabels.add("验收日期：" + bean.getAcceptancedate2());
                }
                if (!TextUtils.isEmpty(bean.getWarrantyend1()) && !TextUtils.isEmpty(bean.getWarrantyend2())) {
                    filterLabels.add("保修截止：" + bean.getWarrantyend1() + "至" + bean.getWarrantyend2());
                } else if (!TextUtils.isEmpty(bean.getWarrantyend1()) && TextUtils.isEmpty(bean.getWarrantyend2())) {
                    filterLabels.add("保修截止：" + bean.getWarrantyend1());
                } else if (TextUtils.isEmpty(bean.getWarrantyend1()) && !TextUtils.isEmpty(bean.getWarrantyend2())) {
                    filterLabels.add("保修截止：" + bean.getWarrantyend2());
                }
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // The labels are joined with commas and the trailing comma is cut off, so the
                    // labels A and B become "A,B".
                    String labels = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        labels += filterLabels.get(i) + ",";
                    }
                    if (labels.endsWith(",")) {
                        labels = labels.substring(0, labels.length() - 1);
                    }
                    tv_show.setText(labels);
                } else {
                    // When no criterion produced a label, the summary bar is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts the filter-option chain; the filter icon appears only after this request and the
        // city request have both succeeded.
        loadFilterData();
        moreOperations.add("项目地图");
    }

    @Override
    public void initView() {
        // The filter button (right 2) starts hidden and is shown only by loadCityFilter; the menu
        // button (right 3) is shown from the start.
        tl.setRight1Visible(false).setRight3Icon(R.mipmap.filter).setRight2Icon(R.mipmap.mord_list)
                .setRight2Visible(false).setRight3Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                // The popup is refilled from filterBean on each open, so options reloaded after a
                // reset are picked up here.
                filterPop.setFilterData(filterBean);
                filterPop.show(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The adapter is rebuilt from moreOperations on each open; nothing happens while
                // the menu is already showing.
                if (moreMenu != null && !moreMenu.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    moreMenu.setAdapter(adapter);
                    // The menu drops below the right-3 icon, offset 10 dp downward after
                    // conversion to pixels.
                    moreMenu.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one row.
        list_view.setPullLoadEnable(false);
        projectAdapter = new AppCustomerProjectAdapter(this);
        list_view.setAdapter(projectAdapter);

        // addListneer registers its listener on filterPop, so initView must have run before it.
        filterPop = new CustomerProjectFilterPop(this);
        moreMenu = new ListPopupWindow(this);
        moreMenu.setOnItemClickListener(position -> {
            openMoreItem(position);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_customer_project;
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; loadProjects appends its rows because pageIndex is no longer 1.
        pageIndex++;
        loadProjects();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current search and filter, and onSuccess
        // replaces the rows.
        pageIndex = 1;
        loadProjects();
    }

    @Override
    protected void onResume() {
        // Each resume reloads the list from page 1 and checks the create permission again.
        super.onResume();
        pageIndex = 1;
        showLoadingDialog();
        loadProjects();
        loadCreatePermission();
    }

    /**
     * Wired by the view binder as the click handler for both the create icon and the reset
     * control.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                Intent intent2 = new Intent(mContext, CreateCustomerProjectActivity.class);
                startActivity(intent2);
                break;
            // Reset clears the filter but keeps the search key, reloads page 1, fetches the filter
            // options again and resets the popup with the options held at that moment.
            case R.id.reset:
                showLoadingDialog();
                projects.clear();
                filterCondition = "";
                pageIndex = 1;
                loadProjects();
                loadFilterData();
                filterPop.resetFilter(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取城市筛选数据
     */
    private void loadCityFilter() {
        // Second step of the filter-option chain, called only from the success path of
        // loadFilterData. It attaches the province list to filterBean and only then shows the
        // filter button.
        HttpRequestUtils.request(ConstantValue.getCity,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The loading dialog is hidden whatever the outcome.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        if (json != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // A ResultCode of 0 is the only success; any other code or
                                // unparsable JSON leaves filterBean and the button unchanged.
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    CityFilterBean cityBean = new Gson().fromJson(json, CityFilterBean.class);
                                    List<CityFilterBean.ResultValueBean> cityList = cityBean.getResultValue();
                                    filterBean.setProvinceList(cityList);
                                    tl.setRight2Visible(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取客户项目列表数据
     */
    private void loadProjects() {
        // Preferences are concatenated into the URL as they stand, searchKey and the JSON
        // condition URL-encoded, with a fixed page size of 20.
        HttpRequestUtils.request(ConstantValue.getCustomerProjectsBySearchKey
                        + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&customerId=" + customerId
                        + "&searchKey=" + encodeParam(searchKey)
                        + "&condition=" + encodeParam(filterCondition)
                        + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable e, boolean object) {
                        super.onError(e, object);
                        // On failure the empty view is shown and load-more is switched off; rows
                        // already in the adapter are not cleared.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Both stop calls run after every outcome, so neither the refresh header
                        // nor the load-more footer keeps spinning.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        // Page 1 replaces all rows, so a refresh or a new query never mixes with
                        // older pages; page 2 then appends its up to 20 rows after those of page
                        // 1.
                        if (pageIndex == 1) {
                            projects.clear();
                        }
                        CustomerProjectBean projectBean = new Gson().fromJson(json, CustomerProjectBean.class);
                        // A ResultCode of -1 on a page after the first shows a toast; the
                        // response's rows are still appended.
                        if (pageIndex != 1 && projectBean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        projects.addAll(projectBean.getResultValue());
                        // Load-more is enabled only while at least one row is held.
                        if (projects == null || projects.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        projectAdapter.setData(projects);
                    }
                });
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 获取项目相关的筛选条件
     */
    private void loadFilterData() {
        // First step of the chain: on ResultCode 0 it replaces filterBean and only then requests
        // the city data, so the province list lands on the new bean.
        HttpRequestUtils.request(ConstantValue.getCustomerProjectFilter
                        + getPreferences().getServiceNetworkId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        if (json != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    CustomerProjectFilterBean bean = new Gson().fromJson(json, CustomerProjectFilterBean.class);
                                    filterBean = bean.getResultValue();
                                    loadCityFilter();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取项目创建权限
     */
    private void loadCreatePermission() {
        // Shows the create icon only when the response grants create permission; a failed or
        // non-zero response leaves the icon's visibility as it was.
        HttpRequestUtils.request(ConstantValue.getProjectPermissions
                        + getPreferences().getServiceSpaceId()
                        + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                ProjectPermissionsBean bean = new Gson().fromJson(json, ProjectPermissionsBean.class);
                                if (bean.getResultValue().isCanCreateProject()) {
                                    img_create.setVisibility(View.VISIBLE);
                                } else {
                                    img_create.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 搜索提交
     */
    private void submitSearch() {
        // Submitting an empty search only shows a toast and keeps the current list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            projects.clear();
            showLoadingDialog();
            loadProjects();
        }
    }

    /**
     * 跳转更多操作项
     */
    private void openMoreItem(int position) {
        // Dispatches by the entry's text rather than its position, so reordering moreOperations
        // needs no change here.
        String tag = moreOperations.get(position);
        if ("项目地图".equals(tag)) {
            Intent intent = new Intent(this, CustomerProjectMapActivity.class);
            startActivity(intent);
        }
    }
}
