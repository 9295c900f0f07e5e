/*
 * Lists the current user's picked items page by page, fetched with a GET whose query joins stored
 * company, service-network and user values with the product type, search text and page number.
 * search, onRefresh and onLoadMore only set pageIndex and, for search, the filters before each
 * calls loadData. The callback then either replaces (page 1) or grows dataList, stamps each row
 * with its type code, switches between the empty view and the list, enables or disables load-more,
 * and passes the full list to the adapter.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.StaffICollectionPickAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionPickBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * <p>Title:个人领用汇总(领用)fragment </p>
 */
public class StaffCollectionPickFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Set by the matching view binder and nulled when that binder is unbound; only the request's
     * callbacks check it, as their answer may come after that.
     */
    @BindView(R.id.listView)
    XListView list_view;
    private StaffICollectionPickAdapter adapter;
    /**
     * 商品类型，2-商品；1-配件
     */
    private String productType="1";
    /**
     * Holds every row fetched so far across pages and is the single list given to the adapter on
     * each response.
     */
    private List<StaffCollectionPickBean.ResultValueBean.Bean> dataList =new ArrayList<>();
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
        // Load-more stays off until a response leaves dataList non-empty, so no page beyond the
        // first can be requested before data exists.
        list_view.setPullLoadEnable(false);
        adapter=new StaffICollectionPickAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
    }

    /**
     * No request is made here; in this class loading begins only from search, onRefresh or
     * onLoadMore.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so following a page-1 load the next pull fetches page 2, rows
        // 21 to 40 at pageSize 20.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // With pageIndex back at 1, onSuccess clears dataList and the refreshed page replaces the
        // old rows.
        pageIndex = 1;
        loadData();
    }
    private void loadData() {
        final int requestPage = pageIndex;
        // The company id follows the base constant directly, so that constant must end with the
        // id's parameter name; the rest is appended in a fixed order, the search text encoded.
        HttpRequestUtils.sendGet(ConstantValue.getStaffPickingBySearchKey +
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
                        // A response that comes after onDestroyView's unbind finds no list to
                        // update; xUtils also hands here what onSuccess throws on the missing list.
                        if (list_view == null) {
                            return;
                        }
                        // Existing rows stay in dataList and the adapter, but the empty view is
                        // shown and load-more disabled, leaving refresh or search as the way to
                        // retry.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        if (list_view == null) {
                            return;
                        }
                        // One callback handles both refresh and load-more, so both indicators are
                        // stopped; the header's refresh time is then set to the today string, and
                        // hideLoadingDialog matches showLoadDialog in search.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        list_view.setRefreshTime(getResources().getString(R.string.today));
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // Checked when the response arrives, so a page-1 result drops everything
                        // gathered from earlier pages.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        StaffCollectionPickBean resultBean = new Gson().fromJson(result, StaffCollectionPickBean.class);
                        List<StaffCollectionPickBean.ResultValueBean.Bean> pickingProduct = resultBean.getResultValue().getPickingProduct();
                        List<StaffCollectionPickBean.ResultValueBean.Bean> pickingAccessory = resultBean.getResultValue().getPickingAccessory();
                        // The response's type code decides which list is kept: 2 keeps
                        // pickingProduct, 1 keeps pickingAccessory, anything else adds no rows.
                        // Kept rows get the same code through setTypeInt.
                        if(pickingProduct!=null&&resultBean.getResultValue().getType()==2){
                            for (int i = 0 ; i<pickingProduct.size() ; i++){
                                pickingProduct.get(i).setTypeInt(2);
                            }
                            dataList.addAll(pickingProduct);
                        }
                        if(pickingAccessory!=null&&resultBean.getResultValue().getType()==1){
                            for (int i = 0 ; i<pickingAccessory.size() ; i++){
                                pickingAccessory.get(i).setTypeInt(1);
                            }
                            dataList.addAll(pickingAccessory);
                        }
                        // Tests the running total rather than this page, so load-more remains
                        // enabled whenever earlier rows exist.
                        if(dataList == null || dataList.size() == 0){
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }else{
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // The toast for result code -1 appears only on later pages; an empty page
                        // 1 is reported by the empty view.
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
        // The fields must be set before loadData, which reads them while building the URL;
        // pageIndex 1 makes the result replace what is shown.
        this.productType=productType;
        this.condition=condition;
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }
}
