/*
 * Shows a paged, searchable and filterable list of customer fee items, and opens the detail screen
 * for a tapped row. The search box, the filter popup, the reset button, pull-to-refresh and
 * load-more only change the shared query state (searchKey, condition, pageIndex) before calling
 * loadList. loadList builds the request URL from that state and stores the response in
 * shopServices, which the adapter shows. onResume reloads page 1 and the permissions, which
 * control the create icon. loadFilterPlan fetches the filter plan that the title-bar filter icon
 * hands to the popup.
 */
package com.selnerio.esh.activity.application.customer.equity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CustomerShopServiceDetailActivity;
import com.selnerio.esh.adapter.application.customer.equity.CustomerEquityAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.application.customer.customer.CustomerShopServiceBean;
import com.selnerio.esh.domain.application.customer.equity.CustomerEquityFilterPostBean;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.equity.CustomerEquityFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明 :客户模块 权益
 */

public class CustomerEquityActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    ImageView img_create;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tlayout;

    /**
     * Rows shown by the adapter; a page-1 load replaces them and later pages are appended, so the
     * list is never null, only empty.
     */
    private List<CustomerShopServiceBean.ResultValueBean> shopServices = new ArrayList<>();
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter, URL-encoded into the request; an empty string means no
     * filter.
     */
    private String condition = "";

    /**
     * 1-based page number; each request asks for 20 rows, so page 3 covers rows 41 to 60.
     */
    private int pageIndex = 1;
    private CustomerEquityAdapter adapter;
    private CustomerEquityFilterPop filterPop;
    private ServicePlanFilterBean.ResultValueBean planFilter;
    private CustomerEquityFilterPostBean filterPostBean;


    private List<String> filterLabels = new ArrayList<>();

    /**
     * Starts as an empty entity so the detail screen always gets a non-null object, even before
     * loadPermissions returns.
     */
    private CustomerPermissions.ResultValueEntity permissions = new CustomerPermissions.ResultValueEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_equity;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, CustomerShopServiceDetailActivity.class);
                // List positions are one ahead of shopServices indexes here, so tapping position 1
                // opens shopServices[0].
                intent.putExtra("id", shopServices.get(position - 1).getID());
                intent.putExtra("perBean", permissions);
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });


        // Deleting the query drops searchKey but keeps condition, so the active filter still
        // applies when page 1 reloads.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                shopServices.clear();
                showLoadingDialog();
                loadList();
            }

        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully cleared box triggers a reload; partial edits wait for an explicit
                // submit.
                if (null != editable)
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        shopServices.clear();
                        showLoadingDialog();
                        loadList();
                    }
            }
        });


        // postBean becomes the request condition, while bean only supplies the label text shown
        // under the search box.
        filterPop.setOnSubmitClickListener(new CustomerEquityFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerEquityFilterPostBean postBean, CustomerEquityFilterPostBean bean) {
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing())
                    filterPop.dismiss();
                // With a null postBean the popup still closes and the labels are rebuilt, but no
                // reload happens and the old condition stays.
                if (filterPostBean != null) {
                    shopServices.clear();
                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }


                filterLabels.clear();

                if (bean.getSys_customerlist() != null && bean.getSys_customerlist().size() != 0) {
                    for (int i = 0; i < bean.getSys_customerlist().size(); i++) {
                        filterLabels.add(bean.getSys_customerlist().get(i));
                    }
                }

                // Each range adds at most one label: both ends give "start至end", one end gives
                // that end alone, and neither gives none; start "2020-01-01" with no end gives
                // "有效截止日期：2020-01-01".
                if (!TextUtils.isEmpty(bean.getSys_endtime_start()) && !TextUtils.isEmpty(bean.getSys_endtime_end())) {
                    filterLabels.add("有效截止日期：" + bean.getSys_endtime_start() + "至" + bean.getSys_endtime_end());
                } else if (!TextUtils.isEmpty(bean.getSys_endtime_start()) && TextUtils.isEmpty(bean.getSys_endtime_end())) {
                    filterLabels.add("有效截止日期：" + bean.getSys_endtime_start());
                } else if (TextUtils.isEmpty(bean.getSys_endtime_start()) && !TextUtils.isEmpty(bean.getSys_endtime_end())) {
                    filterLabels.add("有效截止日期：" + bean.getSys_endtime_end());
                }

                if (!TextUtils.isEmpty(bean.getSys_createtime_start()) && !TextUtils.isEmpty(bean.getSys_createtime_end())) {
                    filterLabels.add("创建日期：" + bean.getSys_createtime_start() + "至" + bean.getSys_createtime_end());
                } else if (!TextUtils.isEmpty(bean.getSys_createtime_start()) && TextUtils.isEmpty(bean.getSys_createtime_end())) {
                    filterLabels.add("创建日期：" + bean.getSys_createtime_start());
                } else if (TextUtils.isEmpty(bean.getSys_createtime_start()) && !TextUtils.isEmpty(bean.getSys_createtime_end())) {
                    filterLabels.add("创建日期：" + bean.getSys_createtime_end());
                }

                if (!TextUtils.isEmpty(bean.getSys_count_start()) && !TextUtils.isEmpty(bean.getSys_count_end())) {
                    filterLabels.add("购买数量：" + bean.getSys_count_start() + "至" + bean.getSys_count_end());
                } else if (!TextUtils.isEmpty(bean.getSys_count_start()) && TextUtils.isEmpty(bean.getSys_count_end())) {
                    filterLabels.add("购买数量：" + bean.getSys_count_start());
                } else if (TextUtils.isEmpty(bean.getSys_count_start()) && !TextUtils.isEmpty(bean.getSys_count_end())) {
                    filterLabels.add("购买数量：" + bean.getSys_count_end());
                }

                if (!TextUtils.isEmpty(bean.getSys_usedcount_start()) && !TextUtils.isEmpty(bean.getSys_usedcount_end())) {
                    filterLabels.add("使用数量：" + bean.getSys_usedcount_start() + "至" + bean.getSys_usedcount_end());
                } else if (!TextUtils.isEmpty(bean.getSys_usedcount_start()) && TextUtils.isEmpty(bean.getSys_usedcount_end())) {
                    filterLabels.add("使用数量：" + bean.getSys_usedcount_start());
                } else if (TextUtils.isEmpty(bean.getSys_usedcount_start()) && !TextUtils.isEmpty(bean.getSys_usedcount_end())) {
                    filterLabels.add("使用数量：" + bean.getSys_usedcount_end());
                }

                // Labels are joined with commas and the trailing comma removed, so ["A","B"]
                // becomes "A,B," and then "A,B"; with no labels the strip is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String plancols = "";
                    for (int j = 0; j < filterLabels.size(); j++) {
                        plancols += (filterLabels.get(j) + ",");
                    }
                    if (plancols.endsWith(",")) {
                        plancols = plancols.substring(0, plancols.length() - 1);
                    }
                    tv_show.setText(plancols);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initData() {

        loadFilterPlan();

    }

    @Override
    public void initView() {
        // The filter icon stays hidden until loadFilterPlan receives a plan with ResultCode 0, so
        // the popup is never opened without one.
        tlayout.setRightTextVisible(false).setRight3Icon(R.mipmap.filter)
                .setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The plan is handed over on every click, so a plan reloaded after a reset
                        // reaches the popup.
                        filterPop.setServicePlanBean(planFilter);
                        filterPop.toggle(tlayout);
                    }
                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response yields a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerEquityAdapter(this);
        list_view.setAdapter(adapter);

        //筛选的pop
        filterPop = new CustomerEquityFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // Because pageIndex is no longer 1, onSuccess appends instead of clearing.
        pageIndex += 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次界面resume时更新列表
        showLoadingDialog();
        pageIndex = 1;
        loadList();

        loadPermissions();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create://创建客户权益
                startActivity(new Intent(mContext, CustomerEquityCreateActivity.class));
                break;
            // Reset clears the filter but not searchKey, so any typed search still applies; the
            // popup is reset with the plan held now, before the reloaded one arrives.
            case R.id.backView://重置
                showLoadingDialog();
                shopServices.clear();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilterPlan();
                filterPop.reset(planFilter);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadList() {

        // Both searchKey and condition are URL-encoded into the query string.
        String url = ConstantValue.getCustomerFeeItemsBySearchKey + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;

        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Clearing here as well as before the call means a pull-to-refresh, which does not
                // clear first, replaces rows instead of duplicating them.
                if (pageIndex == 1) shopServices.clear();

                CustomerShopServiceBean objectBean = new Gson().fromJson(result, CustomerShopServiceBean.class);
                // A later page answering -1 shows a toast, and the result is still appended.
                if (pageIndex != 1 && objectBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                shopServices.addAll(objectBean.getResultValue());
                // The empty view reflects all accumulated rows, not just this page, so an empty
                // later page keeps the list visible.
                if (shopServices == null || shopServices.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(shopServices);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rows already shown stay in the adapter; only the empty view and load-more
                // change.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loading dialog and the refresh and load-more
                // indicators always stop.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });

    }

    private void loadFilterPlan() {
        // The network id is appended directly to the base URL, with no parameter name.
        String url = ConstantValue.getServicePlanFilter + getPreferences().getServiceNetworkId();

        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 updates planFilter; other codes and parse errors leave
                        // the previous plan and icon state.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            ServicePlanFilterBean objectBean = new Gson().fromJson(result, ServicePlanFilterBean.class);
                            planFilter = objectBean.getResultValue();

                            tlayout.setRight3Visible(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // All three requests share one loading dialog, so whichever finishes first hides
                // it.
                hideLoadingDialog();
            }
        });
    }

    private void loadPermissions() {
        String url = ConstantValue.getCustomerFeeItemPermissions + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        CustomerPermissions objectBean = new Gson().fromJson(result, CustomerPermissions.class);

                        // Stored for later taps on list rows, which pass it to the detail screen.
                        permissions = objectBean.getResultValue();
                        // The create icon appears only when isCanCreateFeeItem is true; with any
                        // ResultCode other than 0 its visibility is left as it was.
                        if (objectBean.getResultValue().isCanCreateFeeItem()) {//创建客户权益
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

    //搜索
    private void search(){
        // An empty query only shows a toast; no request is made and the list keeps its rows.
        if (TextUtils.isEmpty(searchKey)){
            showToast(R.string.res_input_search_text_empty);
        }else {
            pageIndex = 1;
            shopServices.clear();
            showLoadingDialog();
            loadList();
        }
    }
}
