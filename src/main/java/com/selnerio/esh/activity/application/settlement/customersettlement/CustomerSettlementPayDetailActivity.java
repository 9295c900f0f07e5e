/*
 * Lists the payment records of one settlement in a pull-to-refresh `XListView`. `initData` reads
 * the settlement id and at once starts a load with page 1. `onRefresh` resets page to 1, and
 * `onLoadMore` increments it. Each response is parsed with Gson into
 * `CustomerSettlementPayDetailBean`. On page 1 the shared `resultList` is cleared first; its
 * records are then appended, and the whole list goes to the adapter. The callbacks use `list_view`
 * and `payDetailAdapter`, which `initView` sets up, so they must be ready before the first
 * response arrives.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import com.google.gson.Gson;
import com.selnerio.esh.R;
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

public class CustomerSettlementPayDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{

    XListView list_view;
    TitleLayout tl;
    /**
     * Decides whether a response replaces `resultList` (page 1) or extends it, and whether an
     * end-of-list code is reported.
     */
    private int page =1;
    private String settlementId = "";
    /**
     * The single list instance given to the adapter on every response.
     */
    private List<CustomerSettlementPayDetailBean.ResultValueBean> resultList = new ArrayList<>();
    private CustomerSettlementPayDetailAdapter payDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_detail;
    }

    @Override
    public void initData() {
        settlementId = getIntent().getStringExtra("id");
        page = 1;
        // Starts loading before `initView` has necessarily run; only the callbacks touch the
        // views.
        loadPayDetails();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled, and every response path sets it to false again.
        list_view.setPullLoadEnable(false);

        payDetailAdapter = new CustomerSettlementPayDetailAdapter(this);
        list_view.setAdapter(payDetailAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onLoadMore() {
        page+=1;
        loadPayDetails();
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next success clear the list before adding results.
        page = 1;
        loadPayDetails();
    }

    private void loadPayDetails() {
        HttpRequestUtils.get(ConstantValue.getOrderPayDetails +getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&id="+settlementId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // On failure the empty view is shown and load-more stays off; `resultList` and the
                // adapter are left unchanged.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Called in `onFinished`, so both run after success and after error.
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The list is cleared before parsing, so a response that Gson cannot parse leaves
                // it empty; Gson's unchecked exception is not caught here.
                if (page == 1) {
                    resultList.clear();
                }

                CustomerSettlementPayDetailBean baseBean = new Gson().fromJson(result,CustomerSettlementPayDetailBean.class);

                // On later pages, `ResultCode` -1 shows the end-of-list toast, but the records are
                // still appended.
                if (page != 1) {
                    if (baseBean.getResultCode() == -1) {
                        showToast(R.string.toast_list_end);
                    }
                }

                resultList.addAll(baseBean.getResultValue());

                // Empty view depends on the combined list, so an empty later page after earlier
                // data keeps the list visible.
                if (resultList != null && resultList.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }

                payDetailAdapter.setData(resultList);
            }
        });
    }
}
