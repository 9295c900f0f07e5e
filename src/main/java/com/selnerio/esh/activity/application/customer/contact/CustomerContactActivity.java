/*
 * Shows a paged list of customer contacts loaded from the server, narrowed by a search key and by
 * conditions picked in a filter popup. Every reload path sets pageIndex to 1 and calls
 * loadContacts, whose success callback clears results for page 1, appends otherwise, and hands the
 * whole list to the adapter. Filter options load as a chain: loadProjectFilter stores
 * projectFilter, then calls loadCityList, which adds the province list and only then reveals the
 * title bar's filter button. onResume reloads the first page and the create permission, which
 * decides whether the create icon shows. searchKey, conditionJson and pageIndex are shared by all
 * callbacks and read when the request URL is built.
 */
package com.selnerio.esh.activity.application.customer.contact;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.contact.AppCustomerContactAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contact.ContactPermissionsBean;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactBean;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.contact.CustomerContactFilterPop;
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
 * 联系人主页面activity
 */
public class CustomerContactActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Pull-to-refresh list; this activity is its IXListViewListener, so pulling down calls
     * onRefresh and pulling up calls onLoadMore.
     */
    @BindView(R.id.list_view)
    XListView list_view;

    //已筛选的条件名称
    @BindView(R.id.tv_show)
    TextView tv_show;

    /**
     * Its submit, delete and text-cleared events each restart loading from page 1.
     */
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;

    //已筛选条件显示的布局
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    /**
     * Visibility is set only from the permission reply in loadCreatePermission.
     */
    @BindView(R.id.img_create)
    ImageView img_create;

    /**
     * The right filter icon starts hidden and is shown only after the city list has loaded into
     * projectFilter.
     */
    @BindView(R.id.tl)
    TitleLayout tl;

    //列表adapter
    private AppCustomerContactAdapter adapter;

    //数据集合
    private List<CustomerContactBean.ResultValueBean> results = new ArrayList<>();

    //筛选框
    private CustomerContactFilterPop filterPop;

    //筛选条件
    private CustomerProjectFilterBean.ResultValueBean projectFilter;

    //筛选条件Bean
    private CustomerContactFilterPostBean filterBean;

    //客户id
    private String customerId = "";

    //页码
    private int pageIndex = 1;

    //筛选条件 json
    private String conditionJson = "";

    //搜索关键字
    private String searchKey = "";

    //已筛选的条件名称
    private List<String> selectedConditions = new ArrayList<>();

    /**
     * 添加监听
     */
    @Override
    public void addListneer() {
        // The list position is one ahead of the results index, so position - 1 picks the tapped
        // contact's ID for the detail screen.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerContactDetailActivity.class);
                intent.putExtra("id", results.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //搜索提交按钮监听
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey must be stored before submitSearch, because submitSearch reads the
                // field rather than the query argument.
                searchKey = query;
                submitSearch();
                return false;
            }
        });

        /**
         * 搜索删除按钮监听
         */
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Only the key is dropped; conditionJson is kept, so an active filter still
                // applies to the reloaded page 1.
                searchKey = "";
                pageIndex = 1;
                results.clear();
                showLoadingDialog();
                loadContacts();
            }
        });

        /**
         * 搜索文字为空时监听
         */
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads only when the text becomes empty; other edits send no request until the
                // user submits.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        results.clear();
                        showLoadingDialog();
                        loadContacts();
                    }
                }
            }
        });

        /**
         * 筛选框“搜索”回调
         */
        filterPop.setOnSubmitClickListener(new CustomerContactFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean filterBean, CustomerContactFilterPostBean filterNameBean) {
                // If filterBean is null, the list is not reloaded and conditionJson keeps its old
                // value, but the labels below are still rebuilt from filterNameBean.
                CustomerContactActivity.this.filterBean = filterBean;
                if (filterPop != null && filterPop.isShowing()) filterPop.dismiss();
                if (filterBean != null) {
                    results.clear();
                    // The filter is serialized to JSON and appended to the list URL encoded; a
                    // new submit replaces any earlier condition.
                    conditionJson = new Gson().toJson(filterBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadContacts();
                }

                // Labels are rebuilt from scratch on each submit, and only the first customer name
                // in the list becomes a label.
                selectedConditions.clear();

                if (filterNameBean.getCustomerlist() != null && filterNameBean.getCustomerlist().size() != 0)
                    selectedConditions.add(filterNameBean.getCustomerlist().get(0));
                if (!TextUtils.isEmpty(filterNameBean.getArea()))
                    selectedConditions.add(filterNameBean.getArea());

                // Both dates give "创建日期：A至B", only a start date or only an end date gives that
                // single date, and no dates add no label.
                if (!TextUtils.isEmpty(filterNameBean.getStartdate()) && !TextUtils.isEmpty(filterNameBean.getEnddate()))
                    selectedConditions.add("创建日期：" + filterNameBean.getStartdate() + "至" + filterNameBean.getEnddate());
                else if (!TextUtils.isEmpty(filterNameBean.getStartdate()) && TextUtils.isEmpty(filterNameBean.getEnddate()))
                    selectedConditions.add("创建日期：" + filterNameBean.getStartdate());
                else if (TextUtils.isEmpty(filterNameBean.getStartdate()) && !TextUtils.isEmpty(filterNameBean.getEnddate()))
                    selectedConditions.add("创建日期：" + filterNameBean.getEnddate());

                if (selectedConditions.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);

                    // Joins the labels with commas and drops the trailing comma, e.g. ["a", "b"]
                    // becomes "a,b," and then "a,b".
                    String names = "";
                    for (int i = 0; i < selectedConditions.size(); i++) {
                        names += selectedConditions.get(i) + ",";
                    }
                    if (names.endsWith(",")) {
                        names = names.substring(0, names.length() - 1);
                    }

                    tv_show.setText(names);
                } else {
                    // With no labels the whole condition bar is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts the project-then-city filter chain that finally makes the filter button visible.
        loadProjectFilter();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        //头部完全设置
        tl.setBackVisible(false)
                .setRight3Icon(R.mipmap.sx)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The popup is given the current projectFilter each time it opens, so
                        // options loaded later are picked up.
                        filterPop.setFilterData(projectFilter);
                        filterPop.showPop(tl);
                    }
                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off; loadContacts enables it only once a reply leaves rows in results.
        list_view.setPullLoadEnable(false);

        adapter = new AppCustomerContactAdapter(this);
        list_view.setAdapter(adapter);

        // addListneer registers on filterPop, so it relies on initView having created it first.
        filterPop = new CustomerContactFilterPop(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_customer_contact;
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Incremented before the request so the next page is asked for; because pageIndex is then
        // not 1, onSuccess appends instead of clearing.
        pageIndex++;
        loadContacts();
    }

    //刷新
    @Override
    public void onRefresh() {
        // results is not cleared here; onSuccess clears it for page 1, so the old rows stay
        // visible until the reply arrives.
        pageIndex = 1;
        loadContacts();
    }

    /**
     * 页面恢复时更新数据
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Returning from detail or create screens reloads page 1 and rechecks whether the create
        // icon should show.
        showLoadingDialog();
        pageIndex = 1;
        loadContacts();
        loadCreatePermission();
    }

    @OnClick({R.id.img_create, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create://新建按钮点击
                startActivity(new Intent(mContext, CreateCustomerContactActivity.class));
                break;

            // Drops the filter conditions but not searchKey. loadProjectFilter replies
            // asynchronously, so resetFilter receives the projectFilter already held.
            case R.id.ll_delete://清除筛选条件点击事件
                showLoadingDialog();
                results.clear();
                conditionJson = "";
                pageIndex = 1;
                loadContacts();
                loadProjectFilter();
                filterPop.resetFilter(projectFilter);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载城市筛选条件
     */
    private void loadCityList() {
        // Runs only from loadProjectFilter's success path, so projectFilter has just been set when
        // the province list is written into it; a non-zero ResultCode leaves the filter button
        // hidden.
        HttpRequestUtils.request(ConstantValue.getCity,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String string) {
                        super.onSuccess(string);
                        if (string != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(string);
                                int code = jsonObject.getInt("ResultCode");
                                if (code == 0) {
                                    CityFilterBean cityFilterBean = new Gson().fromJson(string, CityFilterBean.class);
                                    projectFilter.setProvinceList(cityFilterBean.getResultValue());
                                    tl.setRight3Visible(true);//筛选条件加载后显示筛选按钮
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 加载联系人列表
     */
    private void loadContacts() {
        // Builds the query by plain concatenation with a fixed page size of 20, e.g. pageIndex 3
        // ends the URL with "&pageSize=20&pageIndex=3".
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getCustomerContactsBySearchKey + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&customerId=" + customerId
                        + "&searchKey=" + encodeParam(searchKey)
                        + "&condition=" + encodeParam(conditionJson)//筛选条件
                        + "&pageSize=20"
                        + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        // Stops both the refresh and load-more indicators, since either gesture
                        // may have started this request.
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed request shows the empty view and blocks further load-more.
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onSuccess(String string) {
                        super.onSuccess(string);
                        // A reply to a page that is no longer the current one (a load-more overtaken
                        // by a refresh, search or filter) is dropped.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // Page 1 replaces the list; any later page is appended to what is already
                        // shown.
                        if (requestPage == 1) results.clear();

                        CustomerContactBean bean = new Gson().fromJson(string, CustomerContactBean.class);
                        // ResultCode -1 on a later page shows the "no more" toast; the reply's
                        // ResultValue is still appended after it.
                        if (requestPage != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more);
                        }
                        results.addAll(bean.getResultValue());
                        // Load-more stays enabled only while results holds rows, so an empty first
                        // page cannot trigger paging.
                        if (results == null || results.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }

                        // The adapter always receives the full accumulated list, not just the new
                        // page.
                        adapter.setData(results);
                    }
                });
    }

    /**
     * 加载筛选条件--项目
     */
    private void loadProjectFilter() {
        HttpRequestUtils.request(ConstantValue.getCustomerContactFilter + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String string) {
                        super.onSuccess(string);
                        if (string != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(string);
                                int code = jsonObject.getInt("ResultCode");
                                // Only ResultCode 0 replaces projectFilter and continues to
                                // loadCityList; another code or a JSONException ends the chain and
                                // keeps the old projectFilter.
                                if (code == 0) {
                                    CustomerProjectFilterBean filterBean = new Gson().fromJson(string, CustomerProjectFilterBean.class);
                                    projectFilter = filterBean.getResultValue();
                                    loadCityList();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 加载新建联系人权限
     */
    private void loadCreatePermission() {
        HttpRequestUtils.request(ConstantValue.getContactPermissions + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String string) {
                        super.onSuccess(string);

                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("ResultCode");
                            if (code == 0) {
                                ContactPermissionsBean bean = new Gson().fromJson(string, ContactPermissionsBean.class);
                                // The icon shows only when the reply grants creation; a non-zero
                                // ResultCode leaves its current visibility unchanged.
                                if (bean.getResultValue().isCanCreateContact()) {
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
     * 提交搜索
     */
    private void submitSearch() {
        // An empty key only shows a toast and sends no request; otherwise page 1 is loaded with
        // the new key.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_key_are_you_ok);//提示搜索条件
        } else {
            pageIndex = 1;
            results.clear();
            showLoadingDialog();
            loadContacts();
        }
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
