/*
 * Lets the user pick one or more service networks from a paged, searchable server list and hands
 * the picks back to the caller. initData takes the earlier picks from the intent and loads the
 * province list used by the filter pop. onResume, pull-to-refresh, load-more, search, clear and
 * the filter submit each reset or advance pageIndex and then call loadNetworks, which rebuilds
 * resultList and marks rows already picked. resultList holds the rows shown and selectedList the
 * picks across pages, matched by ID. searchKey and area are the query filters shared by every
 * request, and submit returns selectedList as the result.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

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
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlement.NetSettlementChooseNetFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务网点选择界面
 */
public class NetSettlementChooseNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * 声明控件
     */
    XListView list_view;
    LinearLayout ll_show;
    TitleLayout tl;
    TextView tv_search;
    TextView tv_show;
    SimpleSearchView view_search;

    /**
     * 声明变量
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Picks are kept apart from resultList so they survive reloads and paging. initData replaces
     * this list with the caller's list.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedList = new ArrayList<>();
    private String searchKey = "";
    /**
     * Area filter sent in every request. The clear button and the initial value leave it empty.
     */
    private String area = "";
    /**
     * Page numbers start at 1: page 1 replaces the rows and higher pages append to them.
     */
    private int pageIndex = 1;

    // 筛选条件相关变量
    private CustomerContactFilterPostBean filterPostBean;
    private NetSettlementChooseNetFilterPop filterPop;
    private List<String> areaNames = new ArrayList<>();
    // 筛选资源数据源
    private CustomerProjectFilterBean.ResultValueBean provinceFilter = new CustomerProjectFilterBean.ResultValueBean();


    /**
     * 声明适配器
     */
    private NetSettlementChooseNetAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_choose_net;
    }

    @Override
    public void addListneer() {
        /**
         * 列表项单击监听
         */
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A click toggles the row. If its ID is already in selectedList it is unchecked
                // and removed, otherwise it is checked and added. List position is one ahead of
                // the resultList index, so position 1 maps to index 0.
                if (selectedList.isEmpty()) {
                    resultList.get(position - 1).setChecked(true);
                    selectedList.add(resultList.get(position - 1));
                    adapter.setData(resultList);
                } else {
                    for (int i = 0; i < selectedList.size(); i++) {
                        // Rows are matched by ID rather than by object, because every reload
                        // builds new bean instances for the same network.
                        if (resultList.get(position - 1).getID().equals(selectedList.get(i).getID())) {
                            resultList.get(position - 1).setChecked(false);
                            selectedList.remove(i);
                            adapter.setData(resultList);
                            // Returning here keeps the add below from running after a removal.
                            return;
                        }
                    }
                    resultList.get(position - 1).setChecked(true);
                    selectedList.add(resultList.get(position - 1));
                    adapter.setData(resultList);
                }
            }
        });

        /**
         * 搜索框监听
         */
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted text becomes the key, and searchNetworks refuses an empty one.
                searchKey = query;
                searchNetworks();
                return false;
            }
        });

        /**
         * 搜索框内容删除监听
         */
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Dropping the key restarts paging from page 1 and keeps the area filter.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadNetworks();
            }
        });

        /**
         * 搜索框内容变化监听
         */
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload here. Other typing sends nothing until a
                // submit or a tap on the search button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadNetworks();
                }
            }
        });

        // 筛选弹窗确定按钮监听
        filterPop.setOnSubmitClickListener(new NetSettlementChooseNetFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean filterBean, CustomerContactFilterPostBean bean) {
                // The filter's area replaces the query area and paging restarts. The area label is
                // refreshed even when filterBean is null.
                filterPostBean = filterBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    resultList.clear();
                    area = new Gson().toJson(filterBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    // This assignment overwrites the line above, so the value sent in the query is
                    // bean's area.
                    area = bean.getArea();
                    loadNetworks();
                }
                showAreaLabel(bean);
            }
        });
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        // The caller's earlier picks arrive under key "data", so matching rows load already
        // checked.
        selectedList = (List<NetSettlementChooseNetBean.ResultValueBean>) getIntent().getSerializableExtra("data");
        loadProvinces();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // The listener runs only on a later click, by which time filterPop has been created at the
        // end of this method.
        tl.setCloseVisible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(provinceFilter);
                filterPop.showPop(tl);
            }
        });
        list_view.setXListViewListener(this);
        // Pull-to-refresh is on from the start. Load-more stays off until a request returns rows.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementChooseNetAdapter(this);
        list_view.setAdapter(adapter);
        // addListneer registers on filterPop, so it needs initView to have run first.
        filterPop = new NetSettlementChooseNetFilterPop(this);
    }

    /**
     * 单击事件监听
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchKey = view_search.getQueryText();
                searchNetworks();
                break;
            // Clear drops the area filter and its label, then reloads page 1 and the provinces.
            // searchKey is left as it is.
            case R.id.backView:
                showLoadingDialog();
                resultList.clear();
                area = "";
                pageIndex = 1;
                loadNetworks();
                loadProvinces();
                filterPop.resetFilter(provinceFilter);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.btn:
                // Submit needs at least one pick. The picks go back under key "Data" with
                // RESULT_OK.
                if (selectedList.isEmpty()) {
                    showToast("请选择服务网点");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", (Serializable) selectedList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadNetworks() {
        // Each request carries the key, the area, the page and a fixed page size of 20, plus two
        // values read from getPreferences.
        HttpRequestUtils.get(ConstantValue.getStatementServiceNetworks + getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20" +
                        "&area=" + Uri.encode(area) + "&pageIndex=" + pageIndex + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        showEmptyView();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // onFinished runs after success and failure alike, so the loading dialog
                        // is hidden on both paths.
                        hideLoadingDialog();
                        list_view.stopLoadMore();
                        list_view.stopRefresh();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        NetSettlementChooseNetBean netSettlementChooseNetBean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                        // onRefresh and onResume do not clear resultList themselves, so page 1 is
                        // cleared here to avoid duplicate rows.
                        if (pageIndex == 1) {
                            resultList.clear();
                        }
                        // 没有数据时提示吐丝
                        if (pageIndex != 1 && netSettlementChooseNetBean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        resultList.addAll(netSettlementChooseNetBean.getResultValue());
                        // If the list is empty after appending, the empty view shows and load-more
                        // turns off. Any rows turn load-more back on.
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // New beans from the server arrive unchecked, so picks are marked again
                        // before the adapter gets the list.
                        markSelected();
                        adapter.setData(resultList);
                    }
                });
    }

    /**
     * 加载省
     */
    private void loadProvinces() {
        HttpRequestUtils.get(ConstantValue.getCity, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    //把返回的数据转为json对象
                    try {
                        // ResultCode is read first, and only 0 is parsed into CityFilterBean, so
                        // other codes leave provinceFilter unchanged. A malformed body is caught
                        // and only printed.
                        int resultCode = new JSONObject(result).getInt("ResultCode");
                        if (resultCode == 0) {
                            CityFilterBean cityFilterBean = new Gson().fromJson(result, CityFilterBean.class);
                            provinceFilter.setProvinceList(cityFilterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Moves to the next page with the current key and area, and the new rows are appended.
        pageIndex = pageIndex + 1;
        loadNetworks();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh keeps the key and area and replaces the rows from page 1.
        pageIndex = 1;
        loadNetworks();
    }

    /**
     * 搜索
     */
    private void searchNetworks() {
        // An empty key shows a toast and sends no request. Otherwise the rows are cleared and page
        // 1 loads.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadNetworks();
        }
    }

    /**
     * 标识选中项
     */
    private void markSelected() {
        // Checks every loaded row whose ID is in selectedList. It never unchecks a row, so
        // removals depend on the click handler. Cost is the selected count times the row count.
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < resultList.size(); j++) {
                if (selectedList.get(i).getID().equals(resultList.get(j).getID())) {
                    resultList.get(j).setChecked(true);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns, so the list follows the current key and
        // area.
        showLoadingDialog();
        pageIndex = 1;
        loadNetworks();
    }

    /**
     * Shows the area under the title, or hides the bar when there is none. Only one name is ever
     * added, so the comma join yields just that name: area "A" builds "A," and the trailing comma
     * is cut to give "A".
     */
    private void showAreaLabel(CustomerContactFilterPostBean bean) {
        areaNames.clear();
        if (!TextUtils.isEmpty(bean.getArea())) {
            areaNames.add(bean.getArea());
        }
        if (areaNames.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String result = "";
            for (int i = 0; i < areaNames.size(); i++) {
                result = result + areaNames.get(i) + ",";
            }
            if (result.endsWith(",")){
                result = result.substring(0, result.length() - 1);
            }
            tv_show.setText(result);
        }else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
