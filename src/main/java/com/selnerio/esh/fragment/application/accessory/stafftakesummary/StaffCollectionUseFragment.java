/*
 * Shows a paged, pull-to-refresh list of the staff member's usage records, narrowed by a condition
 * string and a product type. initView connects the list view and adapter; onRefresh, onLoadMore
 * and applyFilter set pageIndex and then call loadData. loadData builds the query from preferences
 * and the filter fields. Its success callback keeps either the product or the accessory usage list
 * according to the response type, appends it to dataList and gives the adapter the full
 * accumulated list.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.StaffICollectionUseAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionUseBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class StaffCollectionUseFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Filled in by the paired view binder and nulled by its unbind; the callbacks below use it
     * without a null check.
     */
    XListView list_view;

    private StaffICollectionUseAdapter adapter;
    /**
     * Value of the producttype query parameter; it starts as "1" and is changed only through
     * applyFilter.
     */
    private String productType = "1";

    /**
     * Holds every page loaded so far: a successful page 1 empties it first, and each later page is
     * added to the end.
     */
    private List<StaffCollectionUseBean.ResultValueBean.Bean> dataList = new ArrayList<>();
    /**
     * Appended to the URL exactly as stored; it stays empty until a filter is applied.
     */
    private String condition = "";
    /**
     * One-based page counter, reset by refresh and filtering and incremented by load-more before
     * its request.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.staff_collection_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //内容区
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Paging starts disabled and is turned on only after a response produces rows.
        list_view.setPullLoadEnable(false);
        adapter = new StaffICollectionUseAdapter(mContext);//数据适配器.
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLoadMore() {
        // Incrementing first means the callback treats this as a later page and appends rather
        // than clears.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next success replace dataList instead of extending it.
        pageIndex = 1;
        loadData();
    }

    /**
     * 数据加载
     */
    private void loadData() {
        // Pages are always 20 rows. For example, a second load-more after a refresh sends
        // pageIndex=3 with the current condition and producttype.
        String url = ConstantValue.getStaffUseBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&producttype=" + productType + "&condition=" + condition + "&pageIndex=" + pageIndex + "&pageSize=" + 20;
        HttpRequestUtils.sendRequest(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // After an error, load-more is disabled so the list cannot keep asking for the
                // page that failed.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both the refresh and load-more indicators, since either gesture may have
                // started the request, and hides the dialog from applyFilter.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Old rows remain on screen until a fresh first page actually arrives, because
                // clearing waits for success.
                if (pageIndex == 1)
                    dataList.clear();

                StaffCollectionUseBean bean = new Gson().fromJson(json, StaffCollectionUseBean.class);

                List<StaffCollectionUseBean.ResultValueBean.Bean> dataListProduct = bean.getResultValue().getUseProduct();
                List<StaffCollectionUseBean.ResultValueBean.Bean> dataListAccessory = bean.getResultValue().getUseAccessory();

                // Only the list matching the response type is used: type 2 takes useProduct, type
                // 1 takes useAccessory, and each kept row is tagged with the same number in
                // typeInt.
                if (dataListProduct!=null&&bean.getResultValue().getType()==2){
                    //产品
                    for (int i=0;i<dataListProduct.size();i++){
                        dataListProduct.get(i).setTypeInt(2);
                    }
                    dataList.addAll(dataListProduct);
                }

                if (dataListAccessory!=null&&bean.getResultValue().getType()==1){
                    //配件
                    for (int i=0;i<dataListAccessory.size();i++){
                        dataListAccessory.get(i).setTypeInt(1);
                    }
                    dataList.addAll(dataListAccessory);
                }

                // This tests the accumulated rows, not just this page, so an empty page after a
                // full one keeps paging enabled.
                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();

                    list_view.setPullLoadEnable(true);
                }
                // When a page after the first returns result code -1, a toast from a string
                // resource is shown; the adapter update still follows.
                if (pageIndex != 1 && bean.getResultCode() == -1)
                    showToast(R.string.no_more_data);

                // The adapter is given the same list instance, now holding all pages loaded so
                // far.
                adapter.setData(dataList);
            }
        });
    }

    /**
     * 筛选
     *
     * @param condition
     * @param productType
     */
    public void applyFilter(String condition, String productType) {
        // The new filter is saved before page 1 is requested, so later load-more pages keep using
        // it.
        this.productType = productType;
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }


}
