/*
 * Lists customer settlement records page by page and lets the user narrow them by a search key and
 * by filter options chosen in a popup. Every reload goes through loadList, which reads the shared
 * pageIndex, searchKey and conditionText and either replaces resultList (page 1) or appends to it.
 * loadFilterOptions fetches the choices the popup offers into filterResult. The filter popup's
 * submit callback stores the filter as JSON, reloads page 1 and shows the chosen conditions in
 * ll_show. onResume always reloads page 1, so the list is refreshed on every return to this
 * screen.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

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
import com.selnerio.esh.adapter.application.settlement.customersettlement.CustomerSettlementMoreAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户结算记录列表，支持搜索与筛选
 */

public class CustomerSettlementMoreActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * The view fields are package-visible and unassigned because the view binder in the same
     * package fills them and clears them on unbind.
     */
    XListView list_view;
    TextView tv_search;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    TitleLayout tl;
    private CustomerSettlementMoreAdapter adapter;
    /**
     * Holds every page loaded so far; the adapter is handed this same list, and the item click
     * handler indexes into it.
     */
    private List<CustomerSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * One-based page number sent with each request; anything that changes the query resets it to 1
     * so the next response replaces the list instead of extending it.
     */
    private int pageIndex = 1;
    /**
     * Percent-encoded into the list URL; the empty string means no search.
     */
    private String searchKey = "";
    private List<String> conditionItems = new ArrayList<>();
    /**
     * Null until loadFilterOptions gets a response with ResultCode 0; it is handed to the popup
     * each time the popup opens.
     */
    private CustomerSettlementFilterBean.ResultValueBean filterResult;// 筛选条件值
    private CustomerSettlementFilterPostBean filterPost;
    private CustomerSettlementFilterPop filterPop;
    /**
     * Gson JSON of the last submitted filter body, sent as the condition parameter; it is reset to
     * empty only by the clear button.
     */
    private String conditionText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_more;
    }

    @Override
    public void addListneer() {
        // The list position is one greater than the record index, so position 1 opens the detail
        // for resultList index 0.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchRecords();
                // Returning false leaves any further handling of the submit to SimpleSearchView.
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });
        // Only afterTextChanged acts: once the text is empty, the search is dropped and page 1 is
        // reloaded with the filter still applied.
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });
        // onSubmit receives two beans: body becomes the condition sent to the server, while bean
        // only feeds the summary text.
        filterPop.setOnSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean body, CustomerSettlementFilterPostBean bean) {
                filterPost = body;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null body dismisses the popup without reloading, and conditionText keeps its
                // previous value.
                if (filterPost != null) {
                    resultList.clear();
                    conditionText = new Gson().toJson(body);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                // Runs even when body is null, so the summary can change without a reload.
                showFilterConditions(bean);
            }
        });
    }

    @Override
    public void initData() {
        loadFilterOptions();
    }

    @Override
    public void initView() {
        // The right-hand title icon opens the filter popup below the title bar, loaded with
        // whatever filterResult holds at that moment.
        tl.setBackVisible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);
                filterPop.toggleAt(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Loading more is off until a response leaves resultList non-empty; see onSuccess in
        // loadList.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementMoreAdapter(this);
        list_view.setAdapter(adapter);
        // filterPop is created here, and addListneer registers a listener on it, so it must exist
        // before addListneer runs.
        filterPop = new CustomerSettlementFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so onSuccess sees a value other than 1 and
        // appends.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    /**
     * Bound by the view binder to the search text view and the clear button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing drops the filter conditions and hides their summary but keeps searchKey, so
            // an active search still applies to the reload.
            case R.id.backView:
                showLoadingDialog();
                resultList.clear();
                conditionText = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_search: //搜索框
                searchKey = view_search.getQueryText();
                searchRecords();
                break;
        }
    }

    /**
     * 加载列表数据
     */
    private void loadList() {
        // The page size is fixed at 20; with pageIndex 3 the server is asked for records 41 to 60
        // under the same service space, network, search key and condition.
        String url = ConstantValue.getCustomerStatementBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(conditionText) + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and loading more is disabled, while
                // resultList keeps whatever it already held.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls are made on every finish, because the same callback serves
                // pull-to-refresh and load-more.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing on page 1 again, even though most callers already cleared, also empties
                // the list on pull-to-refresh, which does not clear it beforehand.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                CustomerSettlementBean allSettlementBean = new Gson().fromJson(result, CustomerSettlementBean.class);
                // A ResultCode of -1 on a later page brings a toast; the result value is still
                // appended afterwards.
                if (pageIndex != 1) {
                    if (allSettlementBean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                resultList.addAll(allSettlementBean.getResultValue());
                // Any non-empty accumulated list enables further loading, even when the last page
                // returned fewer than 20 rows.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }
        });
    }

    /**
     * 一键筛选数据
     */
    private void loadFilterOptions() {
        // Only the service space and service network ids are sent; the options do not depend on the search
        // or the current filter.
        String url = ConstantValue.getCustomerStatementFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (result != null) {
                        // The raw JSON is read once just to check ResultCode; Gson parses it into
                        // the bean only when the code is 0, otherwise the old filterResult is
                        // kept.
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerSettlementFilterBean bean = new Gson().fromJson(result, CustomerSettlementFilterBean.class);
                            filterResult = bean.getResultValue();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 搜索
     */
    private void searchRecords() {
        // An empty key shows a toast and sends no request, so submitting a blank search never
        // clears a search that is already applied.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * Builds the comma-separated summary of the submitted filter. For example, customers [A, B],
     * products [P1] and categories [C1] with only an end date E give "A,P1,C1,创建时间：E", because
     * only the first customer is used.
     */
    private void showFilterConditions(CustomerSettlementFilterPostBean bean) {
        conditionItems.clear();
        if (bean.getCustomerlist() != null && bean.getCustomerlist().size() != 0) {
            conditionItems.add(bean.getCustomerlist().get(0));
        }
        if (bean.getProlist() != null) {
            for (int i = 0; i < bean.getProlist().size(); i++) {
                conditionItems.add(bean.getProlist().get(i));
            }
        }
        if (!bean.getCategorylist().isEmpty()) {
            for (int i = 0; i < bean.getCategorylist().size(); i++) {
                conditionItems.add(bean.getCategorylist().get(i));
            }
        }
        // A date range appears as "创建时间：S至E"; when only one end is set, that date alone follows
        // the prefix.
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            conditionItems.add("创建时间：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            conditionItems.add("创建时间：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            conditionItems.add("创建时间：" + bean.getEnddate());
        }
        if (conditionItems.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String valueStr = "";
            for (int i = 0; i < conditionItems.size(); i++) {
                valueStr = valueStr + conditionItems.get(i) + ",";
            }
            // Every item is followed by a comma, so the last character is cut off; with items A
            // and P1 the loop builds "A,P1," and the result is "A,P1".
            if (valueStr.endsWith(",")) {
                valueStr = valueStr.substring(0, valueStr.length() - 1);
            }
            tv_show.setText(valueStr);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
