/*
 * Lists a customer's products in a pull-to-refresh list that pages twenty rows at a time, and
 * opens a product's file detail screen on tap. The base fragment's hooks set up the list, attach
 * the click listener and start the first load. onResume and onRefresh restart from page one, and
 * onLoadMore moves on to the next page. All of them call loadProducts, whose callbacks merge the
 * page into the products list, pass that list to the adapter and switch between the list and the
 * empty view.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.product.ProductFileDetailActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailCustomerProductAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.domain.application.customer.product.ProductResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailCustomerProductFragment extends BaseAnnotationFragment
        implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;

    private CustomerDetailCustomerProductAdapter adapter;
    /**
     * One-based page number for the next request; at one, onSuccess replaces the held rows instead
     * of appending.
     */
    private int pageIndex = 1;
    /**
     * Sent as the customerId query value; it is empty until setCustomerId runs.
     */
    private String customerId = "";
    /**
     * Rows accumulated across pages; the tap handler reads from it at the tapped position.
     */
    private List<ProductInfo> products = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProductFileDetailActivity.class);
                // the list's header view shifts positions by one
                intent.putExtra("productItemFlag", (Parcelable) products.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Loads with the current pageIndex, which is one on a new fragment.
        loadProducts();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more remains off until a successful page leaves rows in the list.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailCustomerProductAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request, so page 1 is followed by a request
        // for page 2.
        pageIndex++;
        loadProducts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets to page one and reloads, replacing the held rows; unlike the
        // contract and project fragments, no loading dialog is shown first.
        pageIndex = 1;
        loadProducts();
    }

    private void loadProducts() {
        // Unlike the other two lists, the query string starts here with ?serviceSpaceId=, so the
        // base constant is used as a bare path; page size is fixed at 20.
        HttpRequestUtils.request(ConstantValue.getCustomerProductsBySearchKey + "?serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()
                + "&customerId=" + customerId + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Page one replaces what is held, while later pages append to it.
                        if (pageIndex == 1) {
                            products.clear();
                        }
                        Gson gson = new Gson();
                        ProductResult productResult = gson.fromJson(result, ProductResult.class);
                        // A ResultCode of -1 is reported as no more data only after the first
                        // page.
                        if (pageIndex != 1 && productResult.getResultCode() == -1) {
                            showToast(R.string.there_is_no_more_data);
                        }
                        // Rows come from getProductInfos on the parsed result.
                        products.addAll(productResult.getProductInfos());
                        // Whether the empty view shows depends on the merged list, not on the
                        // ResultCode.
                        if (null == products || 0 == products.size()) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // The adapter is given the full accumulated list after every page.
                        adapter.setData(products);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On error the empty view is shown and load-more is disabled, regardless
                        // of rows already held.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Stops both pull indicators and closes any loading dialog.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }


    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    protected int getLayoutId() {
        // This fragment reuses the same layout as the contract and project fragments.
        return R.layout.fragment_detail_contact;
    }
}
