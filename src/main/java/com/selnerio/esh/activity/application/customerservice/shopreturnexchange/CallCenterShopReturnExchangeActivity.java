/*
 * Lists return and exchange orders 20 rows at a time, narrowed by a search key and by filter JSON
 * from a popup. All reload paths share pageIndex, searchKey, condition and results: they set
 * pageIndex to 1 and then call loadList. On page 1 the list is replaced, and on later pages new
 * rows are appended. loadFilterValue fetches the filter options into filterValue, and the title
 * bar's third right icon hands them to the popup. onResume reloads page 1, so the list is fetched
 * again every time the screen becomes visible.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customerservice.shopreturnexchange.CallCenterReturnExchangeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledBean;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledFilterBean;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.shopreturnexchange.CallCenterReturnExchangeFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：退换货单
 */
public class CallCenterShopReturnExchangeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    //页码索引
    private int pageIndex = 1;
    /**
     * Sent as the searchKey query parameter; it is set back to "" whenever the search box is
     * cleared.
     */
    private String searchKey = "";
    //填充数据
    private CallCenterReturnExchangeAdapter adapter;
    //退货集合
    private List<CallCenterSaledBean.ResultValueBean> results = new ArrayList<>();
    //筛选条件(JSON)
    private String condition = "";
    //条件筛选
    private CallCenterSaledFilterBean.ResultValueBean filterValue;
    /**
     * Created at the end of initView, and addListneer registers its submit listener, so it must
     * exist before addListneer runs.
     */
    private CallCenterReturnExchangeFilterPop filterPop;
    /**
     * These view fields are filled by the ViewBinder, not by this class.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    //筛选条件
    private CallCenterShopReturnExchangeFilterPostBean filterPostBean;

    //已选择的筛选项
    private List<String> selectedFilters = new ArrayList<>();
    TextView tv_goSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_shopreturnexchange;
    }

    @Override
    public void initData() {
        loadFilterValue();

    }


    @Override
    public void addListneer() {
        //跳转详情
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                // Uses the same position - 1 offset as the other list screen; tapping position 1
                // opens results.get(0).
                intent.putExtra("id", results.get(position - 1).getID());
                startActivity(intent);

            }
        });
        //回车搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // search() rejects an empty query, so submitting a blank box shows a toast instead
                // of reloading.
                searchKey = query;
                search();
                return false;
            }
        });
        //清除搜索
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Unlike search(), clearing the box reloads even with an empty key, keeping the
                // current filter condition.
                searchKey = "";
                pageIndex = 1;
                results.clear();
                showLoadingDialog();
                loadList();
            }
        });

        //搜索框内容监测
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an edit that leaves the box empty triggers a reload; other typing just
                // waits for submit or the search button.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    results.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new CallCenterReturnExchangeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterShopReturnExchangeFilterPostBean filterBean, CallCenterShopReturnExchangeFilterPostBean statuStr1) {
                // The first argument is serialised as the request condition, and the second is
                // used only to build the summary text.
                filterPostBean = filterBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // When filterBean is null, condition keeps its previous value and no reload
                // happens, but the summary below is still rebuilt from statuStr1.
                if (filterPostBean != null) {
                    results.clear();
                    Gson gson = new Gson();
                    condition = gson.toJson(filterBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();

                }

                //显示已选择的筛选
                selectedFilters.clear();
                //筛选的类型
                if (statuStr1.getTypelist() != null && !(statuStr1.getTypelist().size() == 0)) {
                    // Each selected type label is added to the summary as it stands.
                    for (int i = 0; i < statuStr1.getTypelist().size(); i++) {
                        selectedFilters.add(statuStr1.getTypelist().get(i));
                    }
                }
                //筛选的状态
                if (statuStr1.getStatelist() != null && !(statuStr1.getStatelist().size() == 0)) {
                    for (int i = 0; i < statuStr1.getStatelist().size(); i++) {
                        selectedFilters.add(statuStr1.getStatelist().get(i));
                    }
                }
                //筛选的创建开始日期和结束日期
                if (!TextUtils.isEmpty(statuStr1.getCreatetime1()) && !TextUtils.isEmpty(statuStr1.getCreatetime2())) {
                    // If both dates are set the text reads "创建日期：A至B"; if only one is set, only
                    // that date is shown.
                    selectedFilters.add("创建日期：" + statuStr1.getCreatetime1() + "至" + statuStr1.getCreatetime2());
                } else if (!TextUtils.isEmpty(statuStr1.getCreatetime1()) && (TextUtils.isEmpty(statuStr1.getCreatetime2()))) {
                    selectedFilters.add("创建日期：" + statuStr1.getCreatetime1());
                } else if (TextUtils.isEmpty(statuStr1.getCreatetime1()) && (!TextUtils.isEmpty(statuStr1.getCreatetime2()))) {
                    selectedFilters.add("创建日期：" + statuStr1.getCreatetime2());
                }


                // The labels are joined with commas and the trailing comma is removed; for
                // example, ["X","Y"] first becomes "X,Y," and then "X,Y".
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        s += selectedFilters.get(i) + ",";
                    }
                    if (s.endsWith(",")) {
                        s = s.substring(0, s.length() - 1);
                    }
                    tv_show.setText(s);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }

        });

    }

    @Override
    public void initView() {
        // When the filter icon is tapped, the popup gets the latest filterValue, which stays null
        // until loadFilterValue has succeeded with ResultCode 0.
        tl.setRight1Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterValue);
                filterPop.showAt(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled by loadList only after a non-empty result set.
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterReturnExchangeAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new CallCenterReturnExchangeFilterPop(this);
    }

    @Override
    public void onRefresh() {
        // results is not cleared here; onSuccess clears it because pageIndex is 1.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so loadList asks for the next page; for
        // example, going from 1 to 2 appends rows 21–40 if the server returns them.
        pageIndex++;
        loadList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first list load also happens here, since initData only fetches the filter options.
        showLoadingDialog();
        pageIndex=1;
        loadList();
    }

    /**
     * Called by the ViewBinder for the search button and for the view with id iv_close.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.backView:
                showLoadingDialog();
                results.clear();
                // Closing the filter summary drops the filter JSON and reloads page 1 while
                // keeping searchKey.
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilterValue();
                // The popup is reset with the filterValue held at this moment, which is the value
                // from an earlier loadFilterValue reply.
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载退换货单表
     */
    private void loadList() {
        // The URL is built by concatenation from the base params, network id and type, condition,
        // searchKey, a fixed pageSize of 20 and pageIndex; for example, page 3 sends
        // "&pageSize=20&pageIndex=3".
        HttpRequestUtils.request(ConstantValue.getSaledOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and stops both XListView indicators, whichever of
                // success or error came first.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                try {
                    // An error on page 1 empties the list and disables load-more; an error on a
                    // later page keeps the rows already shown and leaves load-more enabled.
                    if (pageIndex == 1) {
                        showEmptyView();
                        results.clear();
                        adapter.setData(results);
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list, while later pages append to it.
                if (pageIndex == 1) {
                    results.clear();
                }
                Gson gson = new Gson();
                CallCenterSaledBean bean = gson.fromJson(result, CallCenterSaledBean.class);
                // A ResultCode of -1 on a later page only adds the "no more data" toast;
                // getResultValue is still appended afterwards.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_moredata);
                }
                results.addAll(bean.getResultValue());
                // The empty view and load-more depend on the total accumulated rows, not only this
                // page; for example, an empty page 2 after 20 rows keeps load-more on.
                if (results != null && results.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setData(results);
            }


        });
    }

    /**
     * 加载筛选条件
     */
    private void loadFilterValue() {
        // Unlike the list request, this one also sends userId.
        HttpRequestUtils.request(ConstantValue.getSaledOrderFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // Only ResultCode 0 replaces filterValue; other codes and parse exceptions
                        // leave the previous value in place.
                        if (obj.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();

                            CallCenterSaledFilterBean bean = gson.fromJson(result, CallCenterSaledFilterBean.class);
                            filterValue = bean.getResultValue();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        });
    }

    /**
     * 搜索
     */
    private void search() {
        // An empty key shows a toast and returns without a request, leaving the current list
        // untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_searchkey);
            return;
        }
        pageIndex = 1;
        results.clear();
        showLoadingDialog();
        loadList();
    }


}
