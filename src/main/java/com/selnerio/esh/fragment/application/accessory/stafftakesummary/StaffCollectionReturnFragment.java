/*
 * Shows a paged, pull-to-refresh list of the staff member's return records, narrowed by a
 * condition string and a product type. initView wires the list view to an adapter; onRefresh,
 * onLoadMore and applyFilter each set pageIndex and then call loadData. loadData builds a query
 * URL from stored preferences and the current filter fields and sends it. The success callback
 * parses the JSON, keeps the product or the accessory list depending on the response type, adds it
 * to dataList and passes the whole accumulated list to the adapter.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.StaffICollectionReturnAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionReturnBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class StaffCollectionReturnFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Set by the paired view binder and set back to null by its unbind; the request callbacks use
     * it directly.
     */
    XListView list_view;

    private StaffICollectionReturnAdapter adapter;
    /**
     * Sent as the producttype query value; it starts as "1" and only applyFilter replaces it.
     */
    private String productType = "1";

    /**
     * Rows gathered across pages: a successful page 1 clears it, and later pages are appended, so
     * after page 3 it holds pages 1 to 3.
     */
    private List<StaffCollectionReturnBean.ResultValueBean.Bean> dataList = new ArrayList<>();
    /**
     * Filter text that is URL-encoded into the query; it stays empty until applyFilter sets it.
     */
    private String condition = "";
    /**
     * One-based page number. Refresh and filtering reset it to 1, and load-more increments it
     * before each request.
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
        // Load-more stays off until a response yields at least one row, so an empty first page
        // cannot start paging.
        list_view.setPullLoadEnable(false);
        adapter = new StaffICollectionReturnAdapter(mContext);//数据适配器.
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


   /**
     * 加载数据 更多
     */
    @Override
    public void onLoadMore() {
        // The increment comes before the request, so the callback's pageIndex == 1 test sees the
        // new page and appends instead of clearing.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear dataList before it adds the fresh rows.
        pageIndex = 1;
        loadData();
    }

    /**
     * 数据加载
     */
    private void loadData() {
        // Page size is fixed at 20. Every other query value comes from preferences or the filter
        // fields, so pageIndex 2 with producttype "1" asks for the second page of type 1 records.
        String url = ConstantValue.getStaffRefundBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&producttype=" + productType + "&condition=" + Uri.encode(condition) + "&pageIndex=" + pageIndex + "&pageSize=" + 20;
        HttpRequestUtils.sendRequest(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // After a failure, load-more is switched off so scrolling does not request the
                // next page again; pull-to-refresh stays enabled.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both indicators whichever gesture started the request, and hides the
                // loading dialog that applyFilter shows.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Clearing here, not in onRefresh, keeps the old rows visible until the new first
                // page has arrived.
                if (pageIndex == 1)
                    dataList.clear();

                StaffCollectionReturnBean bean = new Gson().fromJson(json, StaffCollectionReturnBean.class);

                List<StaffCollectionReturnBean.ResultValueBean.Bean> dataListProduct = bean.getResultValue().getRefundProduct();
                List<StaffCollectionReturnBean.ResultValueBean.Bean> dataListAccessory = bean.getResultValue().getRefundAccessory();

                // Each response contributes only one list: type 2 selects refundProduct and type 1
                // selects refundAccessory. Each kept row gets the same number in typeInt, so a
                // type 1 response with three accessories adds three rows whose typeInt is 1.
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


                // The check looks at the accumulated list, so an empty later page still leaves
                // load-more enabled as long as earlier rows exist.
                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();

                    list_view.setPullLoadEnable(true);
                }
                // A result code of -1 on any page after the first shows a toast from a string
                // resource; the rows still go to the adapter afterwards.
                if (pageIndex != 1 && bean.getResultCode() == -1)
                    showToast(R.string.no_more_data);

                // The same list instance is handed over on every response, with all pages so far.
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
        // The new filter is stored before the page is reset, so this request and every later
        // load-more use it.
        this.productType = productType;
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }

}
