/*
 * Shows a paged, searchable list of one customer's contracts and hands the tapped contract back to
 * the calling screen as a result. initData reads the customer id from the intent and starts the
 * first load. loadContracts builds a GET query from stored preferences, the customer id, searchKey
 * and pageIndex. Its callback merges each page into the shared contracts list and then pushes that
 * list to the adapter. Pull-to-refresh, load-more, search submit and clearing the search box all
 * reset or advance pageIndex and searchKey before calling loadContracts, so those two fields must
 * be set before each load.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.contract.CustomerContractAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户的合同界面
 */

public class ChooseContractActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_goSearch;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;
    /**
     * Holds the rows from every loaded page. The same list is given to the adapter and indexed on
     * item click, so its order must match the rows shown.
     */
    private List<CustomerContractBean.ResultValueBean> contracts = new ArrayList<>();
    /**
     * Sent as the searchKey query parameter on every load; an empty value means an unfiltered
     * list.
     */
    private String searchKey = "";
    private CustomerContractAdapter customerContractAdapter;
    /**
     * Filled from the "customerId" intent extra in initData and sent unchanged in every request.
     */
    private String customerId = "";
    /**
     * One-based page number. When it is 1, the next successful result replaces contracts instead
     * of being appended to it.
     */
    private int pageIndex = 1;

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("customerId");
        // The first load runs with pageIndex 1 and an empty searchKey.
        loadContracts();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts MainActivity; this screen is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts enabled. loadContracts turns it off when a request fails or the list
        // ends up empty.
        list_view.setPullLoadEnable(true);
        customerContractAdapter = new CustomerContractAdapter(ChooseContractActivity.this);
        list_view.setAdapter(customerContractAdapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Row positions are one ahead of contracts indices, so a tap on position 1 returns
                // contracts.get(0). The element is cast to Serializable and returned under "Data"
                // with RESULT_OK.
                intent.putExtra("Data", (Serializable) contracts.get(position - 1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The submitted text becomes the filter; searchContracts shows a toast instead of
                // loading if it is empty.
                searchKey = s;
                searchContracts();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops the filter and restarts from page 1, emptying contracts
                // first so the old search results are not kept.
                searchKey = "";
                pageIndex = 1;
                contracts.clear();
                showLoadingDialog();
                loadContracts();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Only an emptied box triggers a reload; other text waits for a submit or the
                    // search button. This repeats the reset done by the delete handler.
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        contracts.clear();
                        showLoadingDialog();
                        loadContracts();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contract;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // Reads the text currently in the box rather than the last submitted text, then
                // follows the same path as a submit.
                searchKey = mySimpleSearchView.getQueryText();
                searchContracts();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps searchKey, so a filtered list is reloaded with the same filter; the page-1
        // success path clears contracts.
        pageIndex = 1;
        loadContracts();
    }

    @Override
    public void onLoadMore() {
        // Advances before loading. For example, after pages 1 and 2 are shown, this requests
        // pageIndex 3 with pageSize 20, and the success path appends the result.
        pageIndex++;
        loadContracts();
    }

    /**
     * 加载合同列表
     */
    private void loadContracts() {
        // The query is plain string concatenation: the base constant is followed directly by the
        // service space id, then the network id, network type, customerId, searchKey and paging
        // values, with a fixed page size of 20.
        final int requestPage = pageIndex;
        final String requestKey = searchKey;
        HttpRequestUtils.get(ConstantValue.getCustomerContractBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (requestPage != pageIndex || !TextUtils.equals(requestKey, searchKey)) {
                            return;
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                            return;
                        }
                        // A failed first-page request shows the empty view and disables load-more.
                        showEmptyView();//暂无数据
                        list_view.setPullLoadEnable(false);

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Hides the loading dialog and stops both pull indicators once the request
                        // ends.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPage != pageIndex || !TextUtils.equals(requestKey, searchKey)) {
                            return;
                        }
                        // Page 1 replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            contracts.clear();
                        }
                        CustomerContractBean customerContractBean1;
                        customerContractBean1 = new Gson().fromJson(result, CustomerContractBean.class);
                        // On later pages the toast is shown, but the rows in that response are
                        // still appended below.
                        if (pageIndex != 1 && customerContractBean1.getResultCode() == -1) {//加载结束
                            showToast(R.string.no_more_data);
                        }
                        contracts.addAll(customerContractBean1.getResultValue());
                        // Load-more stays enabled only while at least one contract is listed.
                        if (contracts == null || contracts.size() == 0) {
                            showEmptyView();//暂无数据
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }

                        // The adapter receives the same list instance after every success.
                        customerContractAdapter.setData(contracts);
                    }
                });
    }


    private void searchContracts() {
        // An empty key shows a toast and leaves the list and the page number untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            // A new search starts over at page 1 with a cleared list and a loading dialog.
            pageIndex = 1;
            contracts.clear();
            showLoadingDialog();
            loadContracts();
        }
    }

}
