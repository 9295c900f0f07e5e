/*
 * Shows a paged list of customer statements fetched from the server, which the user can search,
 * filter, refresh and extend, and opens a detail screen for the row tapped. pageIndex, searchKey
 * and condition are shared state: every entry point sets them and then calls loadList, which
 * builds the request URL from them plus values from getPreferences(). When a response arrives,
 * page 1 replaces resultList and later pages are appended to it, and then the whole list is passed
 * to the adapter. onResume reloads page 1 each time the fragment becomes visible. The companion
 * binder class fills in the view fields and routes clicks to onViewClicked.
 */
package com.selnerio.esh.fragment.home;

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
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementDetailActivity;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailActivity;
import com.selnerio.esh.activity.home.HomeCustomerPayMoneyActivity;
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

/**
 * Implements IXListViewListener so that list_view can call onRefresh and onLoadMore, once initView
 * registers this fragment with setXListViewListener.
 */
public class HomeCustomerPayMoneyReviewFragment extends BaseAnnotationFragment implements XListView. IXListViewListener {
    
    
    /**
     * These view fields are package-private and not final because the generated binder assigns
     * them and later sets them back to null.
     */
    XListView list_view;
    TextView tv_goSearch;
    
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    
    
    /**
     * The page number starts at 1. Setting it to 1 marks the next response as a replacement for
     * the list rather than an addition to it.
     */
    private int pageIndex = 1;
    /**
     * An empty string means no search. The value is URL-encoded when it goes into the query
     * string.
     */
    private String searchKey = "";
    /**
     * Only applyFilter sets this. Clearing the search box leaves it unchanged, so a filter stays
     * in force until applyFilter is called again.
     */
    private String condition = "";
    private CustomerSettlementAdapter adapter;
    /**
     * Rows from every page loaded so far. This same instance is passed to the adapter after each
     * response.
     */
    private List<CustomerSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.customer_settlement_fragment;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The list is not cleared here. The old rows stay on screen until onSuccess sees page 1
        // and replaces them.
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }
    
    @Override
    public void addListneer() {
        // Each tap sends a second request (openDetail) to find out which detail screen matches the
        // statement's state.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions are shifted by one for the list header
                openDetail(resultList.get(position - 1).getID());
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                // Returning false does not affect this fragment's own handling; search() has
                // already run.
                return false;
            }
        });
        // Clearing the query drops the search but keeps condition, then reloads page 1 from an
        // empty list.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers a reload. Typing text does nothing until the user
                // submits or taps tv_goSearch.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadDialog();
                        loadList();
                    }
                }
            }
        });
    }
    
    @Override
    public void initData() {
    
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getMessage().equals("dismiss")){
        }
    }
    
    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves resultList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(adapter);
    }
    
    @Override
    public void onRefresh() {
        // A pull-to-refresh does not clear the rows, unlike search. onSuccess clears them once
        // page 1 comes back.
        pageIndex = 1;
        loadList();
    }
    
    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so the response is tagged as a later page
        // and its rows are appended.
        pageIndex += 1;
        loadList();
    }
    
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                ((HomeCustomerPayMoneyActivity)mContext).refresh ();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }
    
    /**
     * An empty key shows a hint toast and sends no request, so a blank submit keeps the current
     * list.
     */
    private void search() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.edittext_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadList();
        }
    }
    
    //加载账单列表
    private void loadList() {
        // The service space id is appended straight after the constant. state=2 and pageSize=20
        // are fixed, while condition, searchKey and pageIndex come from the fields at the moment
        // of the call.
        final int requestPage = pageIndex;
        HttpRequestUtils.request(
                ConstantValue.getCustomerStatementBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On error for page 1 the empty view is shown; on a later page the page
                        // number is stepped back. resultList and the adapter are not touched.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        if (requestPage > 1) {
                            pageIndex -= 1;
                            list_view.setPullLoadEnable(true);
                        } else {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }
                    }
                    
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Both indicators are stopped whichever gesture started the request, so
                        // neither spinner is left running.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                    
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A response for a page other than the current one is dropped.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // This clears again for refresh and onResume, which reset pageIndex
                        // without clearing the list.
                        if (pageIndex == 1) {
                            resultList.clear();
                        }
                        CustomerSettlementBean bean = new Gson().fromJson(result, CustomerSettlementBean.class);
                        if (bean.getResultCode() == 0) {
                            resultList.addAll(bean.getResultValue());
                            // The check uses the accumulated list. For example, if page 1 gave 20
                            // rows and page 2 gives 0, resultList still holds 20, so the empty
                            // view stays hidden and load-more stays on.
                            if (resultList.isEmpty()) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else {
                            // A failure code on page 1 shows the empty view. On a later page the
                            // loaded rows are kept and a retry toast appears.
                            if (pageIndex == 1) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                pageIndex -= 1;
                                showToast(R.string.connect_server_error_retry);
                                list_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                        // This runs on every parsed response, including failure codes, so the
                        // adapter always shows the current resultList.
                        adapter.setData(resultList);
                    }
                });
    }
    
    // opens the editable or the finished detail screen depending on the statement state
    private void openDetail(final String id) {
        // The statement is fetched again by id only to read its state before choosing a screen.
        HttpRequestUtils.request(ConstantValue.getStatementById + id + "&userId=" + getPreferences()
                .getUserId() + "&serviceNetworkId=" + getPreferences()
                .getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            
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
                        // ResultCode is read from a plain JSONObject first, so ErrorMsg can be
                        // shown without mapping the whole body to OrderStatementBean.
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("ResultCode") == 0) {
                            OrderStatementBean bean = new Gson().fromJson(result, OrderStatementBean.class);
                            // Only a state of exactly 1 opens CustomerSettlementDetailActivity.
                            // Every other value opens CustomerSettlementOverDetailActivity. Both
                            // screens receive the id under the key "id".
                            if (bean.getResultValue()
                                    .getStatementState() == 1) {
                                Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        } else {
                            showToast(obj.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed: no screen opens and no toast is shown.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    
    /**
     * Replaces condition but keeps searchKey, then reloads from page 1. An empty queryShow hides
     * the ll_show banner instead of showing text.
     */
    public void applyFilter(String condition, String queryShow) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadList();
        if(!TextUtils.isEmpty (queryShow)){
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(queryShow);
        }else{
            ll_show.setVisibility(View.GONE);
        }
    }
}
