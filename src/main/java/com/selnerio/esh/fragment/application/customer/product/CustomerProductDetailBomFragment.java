/*
 * Shows a paged, pull-to-refresh list of BOM accessory items for one customer product inside
 * ProductFileDetailActivity. The host sets the product id, then onJustDoIt checks the activity's
 * permissions and starts the first load, while onRefresh and onLoadMore call loadData again after
 * changing pageIndex. All three paths share accessoryItems and pageIndex. The response handler
 * reads pageIndex to decide whether to replace the list or append to it, and onFinished then
 * redraws the list and stops the pull indicators.
 */
package com.selnerio.esh.fragment.application.customer.product;

import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.product.ProductFileDetailActivity;
import com.selnerio.esh.adapter.application.customer.product.CustomerProductDetailBomAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.CustomerProductBomBean;
import com.selnerio.esh.domain.application.customer.product.ProductPermissions;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProductDetailBomFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;

    LinearLayout ll_no_per;

    private ProductPermissions.ResultValueEntity permissions;

    private CustomerProductDetailBomAdapter adapter;

    /**
     * The adapter is built over this same list object, so the code only clears and appends to it
     * and never reassigns it; adapter.notifyDataSetChanged then shows each change.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();

    private int pageSize = 20;
    /**
     * Page number sent to the server, starting at 1. A first load or a refresh resets it to 1, and
     * load-more increments it.
     */
    private int pageIndex = 1;
    private String customerProductId;


    @Override
    public void initView() {

        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves at least one item in the list.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new CustomerProductDetailBomAdapter(getActivity(), accessoryItems);
        mXListView.setAdapter(adapter);
    }
    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_customer_product_detail_option;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onJustDoIt(boolean moredoit) {
        super.onJustDoIt(moredoit);

        if (moredoit) {

            // The cast requires the host to be ProductFileDetailActivity. When it has no
            // permissions yet, the fragment shows neither the list nor the no-permission view.
            permissions=((ProductFileDetailActivity)mContext).getPermissions();

            // Load the BOM only when the user may view it
            if (permissions != null) {
                if (permissions.isCanViewProductBom()) {
                    showLoadDialog();

                    pageIndex = 1;

                    loadData();

                    hideEmptyView();

                } else {
                    showNoPerView();
                }
            }

        }

    }

    @Override
    public void onLoadMore() {

        pageIndex++;

        loadData();

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;

        loadData();

    }

    private void loadData() {

        // customerProductId must be set before this runs, or the query string carries the text
        // "null". For example, a query ending in pageSize=20&pageIndex=2 asks for the second block
        // of 20 items.
        HttpRequestUtils.sendRequest(ConstantValue.getCustomerProductBoms + "?customerProductId=" + customerProductId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex,new HttpCommonCallBackListener(){

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A response that comes after onDestroyView's unbind finds no list to update;
                // xUtils also hands here what onSuccess throws on the missing list.
                if (mXListView == null) {
                    return;
                }

                showEmptyView();

                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading dialog and the refresh and
                // load-more indicators are cleared on every request.
                super.onFinished();

                hideLoadingDialog();

                adapter.notifyDataSetChanged();

                if (mXListView == null) {
                    return;
                }
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.doyou));

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page 1 replaces the list and later pages append to it. For example, 20 items
                // after the first load become 40 after one load-more.
                if (pageIndex == 1) {

                    accessoryItems.clear();
                }

                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("ResultCode") == 0) {


                        CustomerProductBomBean customerProductBomBean = new Gson().fromJson(result, CustomerProductBomBean.class);

                        // This local shadows the field, which is why the next lines reach the
                        // field through the qualified this.
                        List<AccessoryItemDetail> accessoryItems = customerProductBomBean.getResultValue();


                        CustomerProductDetailBomFragment.this.accessoryItems.addAll(accessoryItems);

                        // The check is on the combined list, so an empty later page keeps
                        // load-more enabled as long as earlier items exist.
                        if (CustomerProductDetailBomFragment.this.accessoryItems.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (obj.getInt("ResultCode") == -1) {
                        // A ResultCode of -1 changes the view only when nothing is loaded. Any
                        // other code leaves the list as it was, or empty if page 1 just cleared
                        // it.
                        if (CustomerProductDetailBomFragment.this.accessoryItems.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only logged; onFinished still runs and redraws the list.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Must be called before the first load, since every request reads this id.
     */
    public void setCustomerProductId(String customerProductId) {
        this.customerProductId = customerProductId;
    }
}
