/*
 * Shows the organization's logistics addresses as a paged list, with keyword search, a filter
 * pop-up and a one-line summary of the chosen area. Every reload goes through loadList, which
 * reads the shared fields pageIndex, searchKey and condition and builds the request from them.
 * onSuccess clears the list only when pageIndex is 1, so callers reset pageIndex before reloading.
 * loadCityFilter fills the province list inside filterValue, and the pop reads that same object
 * when it opens or is reset. Tapping a row opens the detail screen, and returning from another
 * screen reloads the list through onResume.
 */
package com.selnerio.esh.activity.application.organization.logisticsaddress;

import android.content.Intent;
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
import com.selnerio.esh.adapter.application.organization.logisticsaddress.OrganizationLogisticsHomeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsHomeBean;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetListFilterBean;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetLstPostBean;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.organization.logisticsaddress.OrganizationLogisticsHomePop;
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
 * Describe：物流地址->首页
 */
public class OrganizationLogisticsHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    private OrganizationLogisticsHomePop homePop;
    private OrganizationLogisticsHomeAdapter adapter;
    /**
     * Holds the last object submitted from the pop; reset leaves it unchanged and only clears
     * condition.
     */
    private ServiceNetLstPostBean submittedFilter;//筛选提交过滤条件
    /**
     * The same instance is handed to the pop on every open, so a province list that arrives later
     * is still seen there.
     */
    private ServiceNetListFilterBean.ResultValueBean filterValue = new ServiceNetListFilterBean.ResultValueBean();//筛选条件
    //分页
    private int pageIndex = 1;

    /**
     * Both searchKey and condition are URL-encoded into the request URL, and "" sends the
     * parameter with no value.
     */
    private String searchKey = "";
    private String condition = ""; //过滤字条件（JSON格式）
    private List<OrganizationLogisticsHomeBean.ResultValueBean> dataList = new ArrayList<>();
    /**
     * Holds at most one area, because onSubmit clears it and then adds only areaBean's area.
     */
    private List<String> selectedAreas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_logistics_home;
    }

    @Override
    public void initData() {
        loadCityFilter();
    }

    @Override
    public void initView() {

        // homePop is built at the end of initView, before any click can run this listener, so it
        // is never null here.
        tl.setBackVisible(false)
                .setRight3Icon(R.drawable.search)
                .setRight3Visible(true)//设置可见
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        homePop.setFilterData(filterValue);//加载筛选条件
                        homePop.showAt(tl);
                    }
                });

        //上拉加载、下拉刷新初始化
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves the list non-empty.
        list_view.setPullLoadEnable(false);

        //适配器
        adapter = new OrganizationLogisticsHomeAdapter(this, dataList);
        list_view.setAdapter(adapter);
        //声明筛选窗口
        homePop = new OrganizationLogisticsHomePop(this);

    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转详情页面
                Intent intent = new Intent(mContext, OrganizationLogisticsDetailActivity.class);
                // List positions run one ahead of dataList, so position 1 opens dataList.get(0).
                intent.putExtra("addressId", dataList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        //软键盘搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                //分页请求
                searchByKeyword();
                // Returning false leaves the submit event unconsumed, so the search view can still
                // handle it; the reload has already started.
                return false;
            }
        });
        //清空搜索内容
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                //分页请求
                pageIndex = 1;
                showLoadingDialog();
                loadList();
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
                // Reloads only when the box has been emptied, so that clearing the keyword shows
                // the list without a keyword again; other edits wait for submit.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        //分页请求
                        pageIndex = 1;
                        showLoadingDialog();
                        loadList();
                    }
                }

            }
        });
        //筛选窗口提交
        homePop.setOnSubmitClickListener(new OrganizationLogisticsHomePop.OnSubmitClickListener() {

            @Override
            public void onSubmit(ServiceNetLstPostBean value, ServiceNetLstPostBean areaBean) {
                // The filter is stored even when it is null, but a null filter triggers no reload
                // and leaves condition at its old value.
                submittedFilter = value;
                //隐藏筛选窗口
                if (homePop != null && homePop.isShowing()) {
                    homePop.dismiss();
                }
                //加载数据
                if (submittedFilter != null) {
                    // The whole submitted object is sent as JSON in the condition parameter of
                    // every later page request.
                    condition = new Gson().toJson(value);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                selectedAreas.clear();
                if (!TextUtils.isEmpty(areaBean.getArea())) {
                    selectedAreas.add(areaBean.getArea());
                }

                if (selectedAreas.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Joins the areas with commas and then drops the trailing one, so ["A"] builds
                    // "A," and shows "A".
                    String show = "";
                    for (int i = 0; i < selectedAreas.size(); i++) {
                        show += selectedAreas.get(i) + ",";
                    }
                    if (show.endsWith(",")) {
                        show = show.substring(0, show.length() - 1);
                    }
                    tv_show.setText(show);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request; if the server then answers -1 on a later page,
        // onSuccess shows a no-more-data toast.
        pageIndex++;
        loadList();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current searchKey and condition and only goes back to page 1.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, so the first list load starts here; initData only
        // fetches the city filter.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    @OnClick({R.id.img_create, R.id.backView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create://添加地址
                startActivity(new Intent(mContext, OrganizationLogisticsCreateActivity.class));
                break;
            // Clears condition and the area summary but keeps searchKey, so a typed keyword still
            // filters the reloaded list.
            case R.id.backView://重置
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadList();
                loadCityFilter();
                // loadCityFilter is asynchronous, so the pop is reset with filterValue as it
                // stands now; the province list is replaced in the same object when the response
                // arrives.
                homePop.resetFilterData(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 分页加载
     */
    private void loadList() {
        // The page size is fixed at 20, and pageIndex is read when the URL is built, so a change
        // made while a request is in flight applies only to the next one.
        HttpRequestUtils.request(ConstantValue.getNetworkAddressBySearchKey
                        + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&userId="
                        + getPreferences().getUserId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() +
                        "&condition=" + encodeParam(condition) +
                        "&searchKey=" + encodeParam(searchKey) +
                        "&pageSize=" + 20 +
                        "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String value) {
                        super.onSuccess(value);
                        // Clearing happens before parsing, so a page-1 response that fails to
                        // parse has already emptied the list.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        OrganizationLogisticsHomeBean organizationLogisticsHomeBean = new Gson().fromJson(value, OrganizationLogisticsHomeBean.class);
                        if (pageIndex != 1) {
                            if (organizationLogisticsHomeBean.getResultCode() == -1) {
                                showToast(R.string.footer_tips_string);
                            }
                        }
                        // Each response is appended, so page 2 of 20 rows makes 40 rows in
                        // dataList.
                        dataList.addAll(organizationLogisticsHomeBean.getResultValue());
                        //空列表展示
                        if (dataList == null || dataList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            //判断上拉加载，添加footer
                            list_view.setPullLoadEnable(true);
                        }

                        adapter.setData(dataList);
                    }

                    @Override
                    public void onError(Throwable t, boolean isOnCallback) {
                        super.onError(t, isOnCallback);
                        // A failed load-more steps back so the same page is asked for again;
                        // the empty view is shown only when no rows are loaded.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (dataList.isEmpty()) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Both indicators are stopped whichever gesture started the request, so
                        // neither spinner is left running.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });

    }

    /**
     * 初始化加载 城市筛选过滤条件
     */
    private void loadCityFilter() {
        HttpRequestUtils.request(ConstantValue.getCity, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                if (value != null) {
                    try {
                        JSONObject object = new JSONObject(value);
                        // ResultCode is read with JSONObject first, so a non-zero code never
                        // reaches the Gson parse.
                        int code = object.getInt("ResultCode");
                        if (code == 0) {
                            CityFilterBean cityFilterBean = new Gson().fromJson(value, CityFilterBean.class);
                            filterValue.setProvinceList(cityFilterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        // A malformed response is only logged, and the old province list stays in
                        // filterValue.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This also hides a loading dialog shown for a list request, even if that request
                // is still running.
                hideLoadingDialog();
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
     * Describe：搜索框搜索
     */
    private void searchByKeyword() {

        // An empty keyword only shows a prompt and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_search_keyword_prompt);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadList();
        }
    }


}
