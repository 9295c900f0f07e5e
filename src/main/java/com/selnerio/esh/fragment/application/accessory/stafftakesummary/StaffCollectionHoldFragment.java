/*
 * Shows a paged, pull-to-refresh list of held items for the current user, fetched with a GET whose
 * query string joins stored company, service-network and user values with the chosen product type,
 * search text and page number. search, onRefresh and onLoadMore only adjust pageIndex (and, for
 * search, the filters) and then call loadData, so each request reflects those fields at call time.
 * The response callback either replaces (page 1) or extends dataList, tags each row with its type
 * code, toggles the empty view and load-more footer, and gives the whole list to the adapter.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.StaffCollectionHoldAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionHoldBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * <p>Title:个人领用汇总(持有)fragment </p>
 */
public class StaffCollectionHoldFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Assigned by the matching view binder and set back to null when that binder is unbound; every
     * method here assumes it is non-null.
     */
    @BindView(R.id.listView)
    XListView list_view;
    private StaffCollectionHoldAdapter adapter;
    /**
     * 商品类型，2-商品；1-配件
     */
    private String productType="1";
    /**
     * Accumulates rows across pages; the same list instance is handed to the adapter after every
     * response.
     */
    private List<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> dataList =new ArrayList<>();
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
        // Load-more starts off and is switched on only once a response leaves dataList non-empty,
        // so the footer cannot ask for page 2 before any rows exist.
        list_view.setPullLoadEnable(false);
        adapter=new StaffCollectionHoldAdapter(mContext);
        list_view.setAdapter(adapter);

    }

    @Override
    public void addListneer() {
    }

    /**
     * Nothing is fetched here; within this class a request starts only from search, onRefresh or
     * onLoadMore.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after a refresh at page 1 the next pull asks for page
        // 2, which with the fixed pageSize of 20 means rows 21 to 40.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear dataList, so a refresh replaces the list instead of
        // appending to it.
        pageIndex = 1;
        loadData();
    }
    private void loadData() {
        // The base constant is followed directly by the company id, so it must end with that
        // parameter's name; every other value is appended in a fixed order, the search text
        // encoded.
        HttpRequestUtils.sendGet(ConstantValue.getStaffRepairPartBySearchKey +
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
                        // An error leaves dataList and the adapter as they were, but shows the
                        // empty view and turns off load-more, so only a refresh or search can
                        // retry.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Both indicators are stopped because one callback serves refresh and
                        // load-more alike; hideLoadingDialog pairs with showLoadDialog in search.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        hideLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // pageIndex is read when the response arrives, so a first-page response
                        // discards rows kept from earlier pages.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        StaffCollectionHoldBean resultBean = new Gson().fromJson(result, StaffCollectionHoldBean.class);
                        List<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> product = resultBean.getResultValue().getProduct();
                        List<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> accessory = resultBean.getResultValue().getAccessory();
                        // Only the list matching the response's type code is kept: type 2 takes
                        // product, type 1 takes accessory, any other value adds nothing. Each kept
                        // row is stamped with that same code.
                        if(product!=null&&resultBean.getResultValue().getType()==2){
                            for (int i = 0 ; i<product.size() ; i++){
                                product.get(i).setTypeInt(2);
                            }
                            dataList.addAll(product);
                        }
                        if(accessory!=null&&resultBean.getResultValue().getType()==1){
                            for (int i = 0 ; i<accessory.size() ; i++){
                                accessory.get(i).setTypeInt(1);
                            }
                            dataList.addAll(accessory);
                        }
                        // The test is on the accumulated list, not on this page, so load-more
                        // stays on while any earlier rows exist.
                        if(dataList == null || dataList.size() == 0){
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }else{
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // A result code of -1 raises the toast only on later pages; on page 1 an
                        // empty result shows through the empty view instead.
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
        // Filters are stored before loadData because it reads these fields when building the URL;
        // pageIndex 1 makes the response replace the current rows.
        this.productType=productType;
        this.condition=condition;
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }
}
