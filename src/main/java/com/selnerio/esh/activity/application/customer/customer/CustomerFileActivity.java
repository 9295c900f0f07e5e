/*
 * Shows a paged customer list that the user can search, narrow with a filter popup, pull to
 * refresh, page through, and open to see details or create new customers. initData starts three
 * requests: filter options (followed by a province list attached to them), the first customer
 * page, and permissions that decide whether the create button and the merge menu entry appear. The
 * search keyword, the JSON filter condition and pageIndex are shared state. Every path resets them
 * as needed before calling loadCustomers, which replaces or appends rows in the same customers
 * list the adapter reads. onResume reloads page one when either of two preference flags read on
 * entry was true.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.customer.CustomerFileAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerFileFilterBean;
import com.selnerio.esh.domain.application.customer.customer.CustomerFileFilterPostBean;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.customer.CustomerFileFilterPop;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own XListView listener, so pulling down calls onRefresh and pulling past the end
 * calls onLoadMore.
 */
public class CustomerFileActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    /**
     * These four fields are assigned by the view binder. tv_show receives the comma-joined filter
     * labels, and ll_show is shown or hidden together with that text.
     */
    TextView tv_show;
    LinearLayout ll_show;
    TitleLayout tl;
    ImageView img_create;
    private SimpleSearchView searchView;
    private XListView listView;
    private LinearLayout emptyView;
    private CustomerFileFilterPop filterPop;
    private CustomerFileAdapter adapter;
    /**
     * Filter options from the server: null until loadFilterData succeeds, then completed with
     * provinces by loadFilterProvinces.
     */
    private CustomerFileFilterBean.ResultValueBean filterValue;
    private CustomerFileFilterPostBean filterPost;
    /**
     * Gson JSON of the submitted filter, sent as the condition parameter; empty means no filter.
     */
    private String filterCondition = "";
    /**
     * The adapter is built on this field, so clearing or appending here changes the rows shown
     * after notifyDataSetChanged.
     */
    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<>();
    private List<String> filterLabels = new ArrayList<>();
    private ListPopupWindow morePopup;
    /**
     * Texts of the more-operations menu; selection is matched on these exact strings in
     * onMoreOperationSelected.
     */
    private List<String> moreOperations = new ArrayList<>();

    /**
     * Next page to request, counting from 1; it only advances after a response that brings at
     * least one customer.
     */
    private int pageIndex = 1;
    /**
     * Set by onLoadMore; a non-zero result code then shows a toast instead of the empty view.
     */
    private boolean loadingMore;

    /**
     * Current search keyword, sent with every customer request; empty means no search.
     */
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customers;
    }

    @Override
    protected void launchLogin() {

    }

    /**
     * The view binder routes only tv_cancle here. It drops the filter condition, restarts at page
     * one and refetches the filter options.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                showLoadingDialog();
                //清空加载的列表数据、筛选数据、筛选的条件标签
                customers.clear();
                filterCondition = "";
                pageIndex = 1;
                loadCustomers();
                loadFilterData();
                // Gets the filterValue held at this moment, right after the filter request was
                // started.
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Configures the title bar (filter and more buttons), finds the search and list views, and
     * creates the filter popup, the adapter and the more popup; addListneer later attaches
     * listeners to these objects.
     */
    @Override
    public void initView() {
        tl.setCloseVisible(false).setRight2Icon(R.mipmap.image_title_bottom).setRight3Icon(R.mipmap.icon_filter)
                .setRight2Visible(false).setRight3Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                filterPop.setFilterData(filterValue);
                filterPop.show(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Nothing happens while the popup is already open. A new adapter is built on every
                // show, so a merge entry added later by loadPermissions is included.
                if (morePopup != null && !morePopup.isShowing()){
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    morePopup.setAdapter(adapter);
                    morePopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });

        MainApplication.getInstance().addDetailActivity(this);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        listView = (XListView) findViewById(R.id.lv_customers);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // The list stays hidden until a customer response makes it visible.
        listView.setVisibility(View.GONE);
        emptyView = (LinearLayout) findViewById(R.id.ll_emptyview);

        filterPop = new CustomerFileFilterPop(this);

        adapter = new CustomerFileAdapter(this, customers);

        listView.setAdapter(adapter);

        morePopup = new ListPopupWindow(this);
        // A picked row position is looked up in moreOperations.
        morePopup.setOnItemClickListener(position -> onMoreOperationSelected(position));
    }

    @Override
    public void initData() {
        loadFilterData();
        loadCustomers();
        // The map entry is added before the permissions request starts, so it is always first and
        // a merge entry can only follow it.
        moreOperations.add("客户地图");
        loadPermissions();
    }

    @Override
    public void addListneer() {

        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,CreateDynamicCustomerActivity.class);
                startActivity(intent);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The clicked position is shifted down by one before indexing customers, e.g. a
                // click on position 1 opens the customer at customers[0].
                intent.putExtra("id", customers.get(i - 1).getID());
                intent.setClass(mContext, CustomerDetailActivity.class);
                startActivity(intent);
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyWord) {
                // The keyword is stored before search runs, so loadCustomers sends it with the
                // request.
                searchKey = keyWord;
                search(searchKey);
                return false;
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box drops the search and reloads page one; other edits send no
                // request until the query is submitted.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    customers.clear();
                    loadCustomers();
                }
            }
        });

        // Deleting the query resets the same state as emptying the box and reloads page one.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            customers.clear();
            showLoadingDialog();
            loadCustomers();
        });

        filterPop.setOnSubmitClickListener(new CustomerFileFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerFileFilterPostBean filter, CustomerFileFilterPostBean filterShow) {
                // filter is what gets sent to the server; filterShow only supplies the readable
                // labels. A null filter skips the reload but still rebuilds the labels.
                filterPost = filter;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    customers.clear();

                    /**
                     * json字符串的形式传递参数筛选条件
                     */
                    String json = new Gson().toJson(filter);
                    // The whole filter object travels as one JSON string in the condition query
                    // parameter of loadCustomers.
                    filterCondition = json;

                    pageIndex = 1;
                    showLoadingDialog();
                    loadCustomers();
                }
                // Labels are rebuilt from scratch on each submit, in this order: labels, sources,
                // levels, network ids, maintenance, country, area, creation dates, service dates.
                filterLabels.clear();
                if (filterShow.getlabellist() != null && filterShow.getlabellist().size() != 0) {
                    for (int i = 0; i < filterShow.getlabellist().size(); i++) {
                        filterLabels.add(filterShow.getlabellist().get(i));
                    }
                }
                if (filterShow.getsourcelist() != null && filterShow.getsourcelist().size() != 0) {
                    for (int i = 0; i < filterShow.getsourcelist().size(); i++) {
                        filterLabels.add(filterShow.getsourcelist().get(i));
                    }
                }
                if (filterShow.getlevellist() != null && filterShow.getlevellist().size() != 0) {
                    for (int i = 0; i < filterShow.getlevellist().size(); i++) {
                        filterLabels.add(filterShow.getlevellist().get(i));
                    }
                }
                if (filterShow.getDefaultnetworkids() != null && filterShow.getDefaultnetworkids().size() != 0) {
                    for (int i = 0; i < filterShow.getDefaultnetworkids().size(); i++) {
                        filterLabels.add(filterShow.getDefaultnetworkids().get(i));
                    }
                }
                if (filterShow.getmaintenancelist() != null && filterShow.getmaintenancelist().size() != 0) {
                    for (int i = 0; i < filterShow.getmaintenancelist().size(); i++) {
                        filterLabels.add(filterShow.getmaintenancelist().get(i));
                    }
                }

                if (!TextUtils.isEmpty(filterShow.getCountry())) {
                    filterLabels.add(filterShow.getCountry());
                }
                if (!TextUtils.isEmpty(filterShow.getArea())) {
                    filterLabels.add(filterShow.getArea());
                }

                // With both dates set, the label reads start至end, e.g. 创建日期：A至B. With only one
                // date set, the label shows just that date.
                if (!TextUtils.isEmpty(filterShow.getstartdate()) && !TextUtils.isEmpty(filterShow.getenddate())) {
                    filterLabels.add("创建日期：" + filterShow.getstartdate() + "至" + filterShow.getenddate());
                } else if (!TextUtils.isEmpty(filterShow.getstartdate()) && TextUtils.isEmpty(filterShow.getenddate())) {
                    filterLabels.add("创建日期：" + filterShow.getstartdate());
                } else if (TextUtils.isEmpty(filterShow.getstartdate()) && !TextUtils.isEmpty(filterShow.getenddate())) {
                    filterLabels.add("创建日期：" + filterShow.getenddate());
                }

                if (!TextUtils.isEmpty(filterShow.getstartservicedate()) && !TextUtils.isEmpty(filterShow.getendservicedate())) {
                    filterLabels.add("最近服务日期：" + filterShow.getstartservicedate() + "至" + filterShow.getendservicedate());
                } else if (!TextUtils.isEmpty(filterShow.getstartservicedate()) && TextUtils.isEmpty(filterShow.getendservicedate())) {
                    filterLabels.add("最近服务日期：" + filterShow.getstartservicedate());
                } else if (TextUtils.isEmpty(filterShow.getstartservicedate()) && !TextUtils.isEmpty(filterShow.getendservicedate())) {
                    filterLabels.add("最近服务日期：" + filterShow.getendservicedate());
                }

                // Each label gets a trailing comma and the last one is cut, e.g. A and B give
                // "A,B,", which becomes "A,B". With no labels the row is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        s += filterLabels.get(i) + ",";
                    }
                    if (s.endsWith(","))
                    {
                        s = s.substring(0, s.length() - 1);
                    }
                    tv_show.setText(s);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }

        });

    }

    //加载客户筛选数据
    private void loadFilterData() {
        // Requests filter options with network, space, user id and network type from preferences.
        // Only on ResultCode 0 is filterValue stored and the province request chained, because
        // loadFilterProvinces writes into filterValue.
        HttpRequestUtils.get(ConstantValue.getCustomerFilter + getPreferences().getServiceNetworkId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // A null body or a non-zero code leaves filterValue as it was; parse
                        // errors are only printed.
                        if (json.getInt("ResultCode") == 0) {
                            CustomerFileFilterBean filterBean = new Gson().fromJson(result, CustomerFileFilterBean.class);
                            filterValue = filterBean.getResultValue();

                            //加载完客户筛选数据后再加载省数据
                            loadFilterProvinces();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadFilterProvinces() {
        // Fetches the province list and stores it inside filterValue; loadFilterData is its only
        // caller, and only after filterValue has been set.
        HttpRequestUtils.get(ConstantValue.getCity, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("ResultCode") == 0) {

                            /**
                             * 使用实体对象将json筛选条件数据转化为java数据
                             */
                            CityFilterBean filterBean = new Gson().fromJson(result, CityFilterBean.class);
                            filterValue.setProvinceList(filterBean.getResultValue());

                            // The filter icon is made visible only once both the filter options and the
                            // provinces are in place; initView passed false.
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
     * 加载客户列表
     */
    private void loadCustomers() {
        // Builds the page request from preferences, the current filterCondition, searchKey and
        // pageIndex, with a fixed page size of 20.
        HttpRequestUtils.get(ConstantValue.getCustomersBySearchKey
                        + "serviceSpaceId=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&condition=" + Uri.encode(filterCondition)
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&pageIndex=" + pageIndex
                        + "&pageSize=20",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (ex != null) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        loadingMore = false;
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        listView.setRefreshTime(getResources().getString(R.string.module_common_just_now));
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing happens here when the reply arrives, so onRefresh keeps the old
                        // rows on screen until page one replaces them.
                        if (pageIndex == 1) {
                            customers.clear();
                        }
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getInt("ResultCode") == 0) {
                                CustomerInfo customerInfo = new Gson().fromJson(result, CustomerInfo.class);
                                List<CustomerInfo.CustomerMessage> list = customerInfo.getResultValue();
                                if (list != null) {
                                    customers.addAll(list);
                                }
                                emptyView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                // Advances only on a non-empty page: page 1 with 20 rows makes
                                // pageIndex 2, so the next onLoadMore asks for page 2, while an
                                // empty page leaves it unchanged.
                                if (list != null && list.size() > 0) {
                                    pageIndex++;
                                }
                            } else {
                                // A non-zero code shows a toast once loadingMore is set; otherwise
                                // it shows the empty view.
                                if (json.getInt("ResultCode") != 0 && loadingMore) {
                                    showToast(R.string.load_failed);
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            }
                            //在数据加载完毕后，如果customer表依旧无数据，则显示emptyView ； 有数据则正常显示
                            if (customers.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setPullLoadEnable(false);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                listView.setPullLoadEnable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //刷新客户列表时，重新加载数据
    @Override
    public void onRefresh() {
        // Only pageIndex is reset here; onSuccess clears the old rows once page one arrives.
        emptyView.setVisibility(View.GONE);
        pageIndex = 1;
        loadCustomers();
    }

    //加载更多客户列表时
    @Override
    public void onLoadMore() {
        // pageIndex is left as is, so this requests the page set by the last non-empty response.
        emptyView.setVisibility(View.GONE);
        loadingMore = true;
        loadCustomers();
    }

    /**
     * 页面恢复时刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both values are read into locals before both flags are cleared, so the check
        // below uses what was read first.
        boolean createRefresh = getPreferences().isCreateNewCustomerFile();
        boolean reloadRefresh = getPreferences().isDeleteCustomerFile();
        getPreferences().setCreateNewCustomerFile(false);
        getPreferences().setDeleteCustomerFile(false);
        if (reloadRefresh || createRefresh) {
            pageIndex = 1;
            customers.clear();
            loadCustomers();
        }
    }

    private void loadPermissions() {
        // Fetches permissions by space and user id. They show or hide the create button and may
        // append the merge entry to the menu.
        HttpRequestUtils.get(ConstantValue.getCustomerPermissions + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("ResultCode") == 0) {
                        CustomerPermissions permissions = new Gson().fromJson(result, CustomerPermissions.class);
                        CustomerPermissions.ResultValueEntity permissionsValue = permissions.getResultValue();
                        if (permissionsValue.getCanCreateCustomer()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                        // The merge entry is appended after the map entry. Because the popup
                        // adapter is rebuilt on each show, it appears the next time the menu
                        // opens.
                        if (permissionsValue.isCanMergeCustomer()) {
                            moreOperations.add("合并客户");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the search input field.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }


    /**
     * An empty keyword only shows a toast and sends no request; otherwise the list restarts at
     * page one with the stored searchKey.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索内容");
        } else {
            customers.clear();
            pageIndex = 1;
            hideKeyboard();
            showLoadingDialog();
            loadCustomers();
        }
    }


    /**
     * Dispatches on the entry text rather than the position, so the order of moreOperations does
     * not matter.
     */
    private void onMoreOperationSelected(int position) {
        String item = moreOperations.get(position);
        if ("客户地图".equals(item)) {
            startActivity(new Intent(this, CustomerMapActivity.class));
        } else if ("合并客户".equals(item)) {
            startActivity(new Intent(this, CustomerMergeChooseCustomerActivity.class));
        }
    }
}
