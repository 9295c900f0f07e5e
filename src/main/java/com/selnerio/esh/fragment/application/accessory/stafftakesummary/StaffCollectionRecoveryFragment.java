/*
 * Presents the current user's returned items as a paged, pull-to-refresh list, loaded by a GET
 * that joins stored company, service-network and user values with product type, search text and
 * page number. search, onRefresh and onLoadMore set pageIndex (search also sets the filters) and
 * then call loadData. Its callback replaces dataList on page 1 or appends to it otherwise, stamps
 * rows with their type code, chooses between the empty view and the list, sets load-more, and
 * passes the whole list to the adapter.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.StaffICollectionRecoveryAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionRecoveryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * <p>Title:个人领用汇总(归还)fragment </p>
 */
public class StaffCollectionRecoveryFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Filled in by the matching view binder and cleared when it is unbound; code here expects it
     * to be non-null.
     */
    @BindView(R.id.listView)
    XListView list_view;
    private StaffICollectionRecoveryAdapter adapter;
    /**
     * 商品类型，2-商品；1-配件
     */
    private String productType="1";
    /**
     * Collects rows from every page loaded so far; this one list is passed to the adapter after
     * each response.
     */
    private List<StaffCollectionRecoveryBean.ResultValueBean.Bean> dataList =new ArrayList<>();
    /**
     * 搜索条件
     */
    private String condition="";
    /**
     *分页索引
     */
    private int pageIndex = 1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_list_view;
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more begins disabled and is enabled only once a response leaves dataList non-empty,
        // so page 2 cannot be asked for before any rows exist.
        list_view.setPullLoadEnable(false);
        adapter=new StaffICollectionRecoveryAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
    }

    /**
     * Nothing loads here; in this class a request is started only by search, onRefresh or
     * onLoadMore.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {
        // Advanced before loading, so after page 1 the next pull asks for page 2, which at
        // pageSize 20 covers rows 21 to 40.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onSuccess clear dataList, so a refresh shows a fresh first
        // page rather than appending to the old rows.
        pageIndex = 1;
        loadData();
    }
    private void loadData() {
        final int requestPage = pageIndex;
        // The base constant is directly followed by the company id and must therefore end with its
        // parameter name; the remaining values are appended in a fixed order, the search text
        // URL-encoded.
        HttpRequestUtils.sendGet(ConstantValue.getStaffBackBySearchKey +
                        getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                        getPreferences().getServiceNetworkId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkType=" +
                        getPreferences().getServiceNetworkType() +
                        "&producttype="
                        +productType
                        +"&condition="
                        +Uri.encode(condition)+
                        "&pageIndex=" + pageIndex + "&pageSize=20",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request keeps the current rows in dataList and the adapter but
                        // shows the empty view and disables load-more; retrying needs a refresh or
                        // search.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Both the refresh header and the load-more footer are stopped, as this
                        // callback serves both; hideLoadingDialog balances showLoadDialog in
                        // search.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        hideLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // Evaluated when the response arrives, so any page-1 result throws away
                        // rows from earlier pages.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        StaffCollectionRecoveryBean resultBean = new Gson().fromJson(result, StaffCollectionRecoveryBean.class);
                        List<StaffCollectionRecoveryBean.ResultValueBean.Bean> recoveryProduct = resultBean.getResultValue().getRecoveryProduct();
                        List<StaffCollectionRecoveryBean.ResultValueBean.Bean> recoveryAccessory = resultBean.getResultValue().getRecoveryAccessory();
                        // Rows are kept only from the list named by the response's type code: 2
                        // keeps recoveryProduct, 1 keeps recoveryAccessory, other codes add none.
                        // Kept rows get that code via setTypeInt.
                        if(recoveryProduct!=null&&resultBean.getResultValue().getType()==2){
                            for (int i = 0 ; i<recoveryProduct.size() ; i++){
                                recoveryProduct.get(i).setTypeInt(2);
                            }
                            dataList.addAll(recoveryProduct);
                        }
                        if(recoveryAccessory!=null&&resultBean.getResultValue().getType()==1){
                            for (int i = 0 ; i<recoveryAccessory.size() ; i++){
                                recoveryAccessory.get(i).setTypeInt(1);
                            }
                            dataList.addAll(recoveryAccessory);
                        }
                        // Looks at the whole accumulated list, not this page, so load-more stays
                        // on while any earlier rows remain.
                        if(dataList == null || dataList.size() == 0){
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }else{
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // The -1 result code toast is shown only for later pages; an empty first
                        // page is signalled by the empty view.
                        if(pageIndex != 1){
                            if(resultBean.getResultCode() == -1){
                                showToast(R.string.htxczsjw);
                            }
                        }

                        adapter.setData(dataList);
                    }
                });
    }
    /**
     * 刷新数据
     * @param condition 搜索条件
     */
    public void search(String condition, String productType){
        // Fields are updated before loadData because the URL is built from them; setting pageIndex
        // to 1 makes the new result replace the list.
        this.productType=productType;
        this.condition=condition;
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }
}
