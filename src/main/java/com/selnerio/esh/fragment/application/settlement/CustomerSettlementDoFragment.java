/*
 * Shows a paged list of customer settlement records fetched over HTTP with state=2, narrowed by a
 * search key and a filter condition, and opens a detail screen when a row is tapped. loadList
 * builds its query from the shared fields pageIndex, searchKey and condition plus stored
 * preferences. Its success callback rebuilds the shared results list and hands it to the adapter.
 * Search, clearing the search text, pull-to-refresh, onResume and setCondition all reset pageIndex
 * to 1 before loading, while load-more increments it. Tapping a row first fetches the order
 * statement and picks the detail screen from its statement state.
 */
package com.selnerio.esh.fragment.application.settlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementActivity;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementDetailActivity;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailActivity;
import com.selnerio.esh.adapter.application.settlement.customersettlement.CustomerSettlementAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;
import com.selnerio.esh.domain.common.OrderStatementBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSettlementDoFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    // Views are bound by CustomerSettlementDoFragment$$ViewBinder
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    LinearLayout ll;

    /**
     * One-based page number sent to the server; the page size is fixed at 20 in loadList.
     */
    private int pageIndex = 1;
    private CustomerSettlementAdapter adapter;
    /**
     * searchKey and condition start as empty strings because a null concatenated into the URL
     * would be sent as the text "null".
     */
    private String searchKey = "";
    private String condition = "";
    /**
     * Rows accumulated across pages and passed to the adapter. Item clicks index into this list,
     * so it must match what the list shows.
     */
    private List<CustomerSettlementBean.ResultValueBean> results = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.customersettlementdofragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one before indexing results, so a tap at position 1
                // opens results.get(0).
                openDetail(results.get(position - 1).getID());
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }

        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query reloads the unfiltered list directly. It cannot go through
                // search(), which refuses an empty key with a toast.
                searchKey = "";
                pageIndex = 1;
                results.clear();
                showLoadDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A reload starts only when the field becomes empty; typing text does not query,
                // and searching waits for a submit or for tv_goSearch.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        results.clear();
                        showLoadDialog();
                        loadList();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        // Pull-to-refresh is always available, while load-more stays off until a load returns at
        // least one row.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        event.getMessage().equals("dismiss");
    }

    /**
     * EventBus：解注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment resumes, for example after returning from a detail screen, page
        // 1 is reloaded. results is not cleared here; the success callback clears it because
        // pageIndex is 1.
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }

    @Override
    public void onRefresh() {
        // No dialog is shown and results is not cleared beforehand, so the old rows stay visible
        // until the page 1 response replaces them.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back view calls reset on the host activity, which requires this fragment to be
            // hosted in CustomerSettlementActivity, and hides the filter label without reloading.
            case R.id.backView:
                ((CustomerSettlementActivity) mContext).reset();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // The search button reads the text straight from the view instead of waiting for a
                // submit event.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    private void search() {
        // An empty key only shows a toast and leaves the current list unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.string_input_null);
        } else {
            pageIndex = 1;
            results.clear();
            showLoadDialog();
            loadList();
        }
    }

    private void loadList() {
        // The list base URL must end with the service space parameter name, because the id is
        // appended directly. The state is fixed at 2 and the page size at 20.
        final int requestPage = pageIndex;
        HttpRequestUtils.get(ConstantValue.getCustomerStatementBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + pageIndex,new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network error shows the empty view and disables load-more, but it leaves
                // results and the adapter unchanged.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog and both the refresh and load-more indicators are ended here,
                // whichever of them started the request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Refresh and onResume do not clear results beforehand, so page 1 replaces the
                // list here instead of appending to it.
                if (pageIndex == 1) {
                    results.clear();
                }
                CustomerSettlementBean customerSettlementBean = new Gson().fromJson(result, CustomerSettlementBean.class);
                // ResultCode 0 appends the page. For example, loading page 2 with 20 rows after
                // page 1's 20 rows leaves 40 rows.
                if (customerSettlementBean.getResultCode() == 0) {
                    results.addAll(customerSettlementBean.getResultValue());

                    //判断是否有数据显示空提示
                    if (results.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero code on page 1 means there is nothing to show. On later pages it
                    // shows a "no more" toast and keeps the rows already loaded.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.nomore_info);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // The adapter is given the same list instance on every load.
                adapter.setData(results);
            }
        });
    }

    private void openDetail(String id) {
        // No dialog is shown here, but onFinished still hides any dialog that may be open.
        HttpRequestUtils.get(ConstantValue.getStatementById + id + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject data_json = new JSONObject(result);
                        // ResultCode is read with org.json first, so ErrorMsg can be shown without
                        // mapping the body through Gson. A missing key throws JSONException, which
                        // is caught below.
                        int resultCode = data_json.getInt("ResultCode");
                        if (resultCode == 0) {
                            OrderStatementBean statementBean = new Gson().fromJson(result, OrderStatementBean.class);
                            // A StatementState of 1 opens the unsettled detail screen, and any
                            // other value opens the completed one. Both screens receive the row id
                            // under the key "id".
                            if (statementBean.getResultValue().getStatementState() == 1) {//未结算详情
                                Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {//结算完成详情
                                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        } else {
                            showToast(data_json.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged, and nothing is shown to the user.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void setCondition(String condition, String typeName) {
        // The current searchKey is kept, so the new condition and the search text filter together.
        // Rows are cleared before reloading from page 1.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        results.clear();
        loadList();
        // A non-empty typeName is shown in ll_show as the active filter label, and an empty or
        // null one hides the label.
        if (!TextUtils.isEmpty(typeName)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(typeName);
        } else
            ll_show.setVisibility(View.GONE);
    }

}
