/*
 * Fetches the refund payment records of one return or exchange order and shows them in a
 * pull-to-refresh list. The order id comes from the "id" Intent extra and is appended to
 * ConstantValue.getRefundDetail to build the request URL. Every load goes through loadPayDetails,
 * whose callback parses the JSON with Gson, puts the records into payDetailList and gives that
 * list to the adapter. pageIndex is shared between the triggers and the callback: a value of 1
 * means replace the list, and anything higher means append to it.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.application.settlement.customersettlement.CustomerSettlementPayDetailAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementPayDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 退货换货 退款详情页面
 */

public class CallCenterReturnExchangePayDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    XListView list_view;
    TitleLayout tl;

    /**
     * Only onLoadMore raises it, and it is not part of the URL; it only decides in onSuccess
     * whether results replace or extend payDetailList.
     */
    private int pageIndex = 1;
    private CustomerSettlementPayDetailAdapter payDetailAdapter;
    /**
     * Set in initData; a missing "id" extra makes it null, which string concatenation turns into
     * the text "null" in the URL.
     */
    private String orderId = "";
    /**
     * Handed to the adapter as the same instance on each success, and cleared only when pageIndex
     * is 1.
     */
    private List<CustomerSettlementPayDetailBean.ResultValueBean> payDetailList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_return_exchange_pay_detail;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        pageIndex = 1;
        loadPayDetails();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off, and every response callback below also sets it to false.
        list_view.setPullLoadEnable(false);
        tl.setRight3Visible(false);

        payDetailAdapter = new CustomerSettlementPayDetailAdapter(CallCenterReturnExchangePayDetailActivity.this);
        list_view.setAdapter(payDetailAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success clear payDetailList before adding the fresh
        // records, so a refresh replaces rows instead of duplicating them.
        pageIndex = 1;
        loadPayDetails();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadPayDetails();
    }


    private void loadPayDetails() {
        String url = ConstantValue.getRefundDetail + orderId;
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the empty view is shown, but payDetailList and the adapter keep
                // whatever they already held.
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Example: after a refresh pageIndex is 1, so the old rows are dropped; after one
                // load-more it is 2, and the new rows are appended after the existing ones.
                if (pageIndex == 1) {
                    payDetailList.clear();
                }
                CustomerSettlementPayDetailBean customerSettlementPayDetailBean = new Gson().fromJson(result, CustomerSettlementPayDetailBean.class);

                // A resultCode of -1 shows a toast only on later pages; on page 1 the same code
                // goes straight on to the empty-view check.
                if (pageIndex != 1) {
                    if (customerSettlementPayDetailBean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                // addAll runs only when getResultValue returns a non-null list.
                if (customerSettlementPayDetailBean.getResultValue() != null) {
                    payDetailList.addAll(customerSettlementPayDetailBean.getResultValue());
                }

                if (payDetailList == null || payDetailList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(false);
                }

                payDetailAdapter.setData(payDetailList);

            }
        });
    }
}
