/*
 * Lists a customer's contracts in a pull-to-refresh list that pages twenty rows at a time, and
 * opens a contract's detail screen on tap. The base fragment's hooks set up the list, attach the
 * click listener and start the first load. onResume, onRefresh and reload restart from page one,
 * while onLoadMore moves on to the next page. Every path ends in loadContracts, whose callbacks
 * merge the page into the contracts list, hand that list to the adapter and switch between the
 * list and the empty view.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailCustomerContractAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailCustomerContractFragment extends BaseAnnotationFragment
        implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;

    private CustomerDetailCustomerContractAdapter adapter;
    /**
     * One-based page number sent with the next request; a value of one also tells onSuccess to
     * replace the held rows instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Sent as the customerId query value; it stays empty until setCustomerId is called, so it
     * should be set before the fragment loads.
     */
    private String customerId = "";
    /**
     * Rows collected across pages, in the same order they are handed to the adapter, which the tap
     * handler relies on when it indexes into this list.
     */
    private List<CustomerContractBean.ResultValueBean> contracts = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped contract's ID is passed on, under the key contractId.
                Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
                // the list's header view shifts positions by one
                intent.putExtra("contractId", contracts.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Loads with the current pageIndex, which is one on a new fragment, and without the
        // loading dialog that reload shows.
        loadContracts();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful page leaves rows in the list.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailCustomerContractAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request, so it names the page being fetched;
        // after page 1 the first load-more asks for page 2.
        pageIndex++;
        loadContracts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadContracts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground refetches page one with the loading dialog, replacing the
        // held rows.
        reload();
    }

    private void loadContracts() {
        // The service-space id is appended straight after the base constant with no key added
        // here, followed by the other parameters and a fixed page size of 20.
        HttpRequestUtils.request(ConstantValue.getContractByCustomer + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()
                + "&customerId=" + customerId + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A response for page one replaces the held rows, and any later page is
                        // appended to them.
                        if (1 == pageIndex) {
                            contracts.clear();
                        }
                        Gson gson = new Gson();
                        CustomerContractBean bean = gson.fromJson(result, CustomerContractBean.class);
                        // A ResultCode of -1 on a page after the first is reported as no more
                        // data; on page one no toast is shown.
                        if (pageIndex != 1 && -1 == bean.getResultCode()) {
                            showToast(R.string.there_is_no_more_data);
                        }
                        contracts.addAll(bean.getResultValue());
                        // The empty view and the disabled load-more follow from the merged list
                        // being empty, not from the ResultCode.
                        if (null == contracts || 0 == contracts.size()) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // The adapter receives the whole accumulated list each time, not just the
                        // new page.
                        adapter.setData(contracts);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the empty view and turns off load-more even if
                        // rows from earlier pages are still held.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Closes the dialog that reload opened and stops both pull indicators.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }

    /**
     * Restarts from page one with the loading dialog shown; it can be called from outside the
     * fragment.
     */
    public void reload() {
        showLoadDialog();
        pageIndex = 1;
        loadContracts();
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with the product and project fragments; it must contain the
        // XListView with id list_view that the binder looks up.
        return R.layout.fragment_detail_contact;
    }
}
