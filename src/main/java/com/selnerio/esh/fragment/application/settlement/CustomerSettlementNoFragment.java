/*
 * Shows a paged, searchable list of customer settlements requested with state=1, and opens one of
 * two detail screens for a tapped row, chosen from the statement state returned by a second
 * request. Resume, pull-to-refresh, search submit, clearing the search box and setCondition all
 * reset pageIndex to 1 and call loadList, while load-more increments it. searchKey, condition and
 * pageIndex are state that loadList reads when it builds its URL, so they must be set before the
 * call. resultList backs the adapter: page-1 responses replace it, later pages append to it, and
 * the adapter is given it after each parsed response.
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
import com.selnerio.esh.R;

/**
 * 客户结算-未结算
 */
@SuppressWarnings("SpellCheckingInspection")
public class CustomerSettlementNoFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Assigned by CustomerSettlementNoFragment$$ViewBinder and set to null again on unbind, so
     * addListneer, initView and setCondition dereference them only while bound.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;

    /**
     * One-based page number sent as the pageIndex parameter; the value 1 also tells onSuccess to
     * replace the list rather than append.
     */
    private int pageIndex = 1;
    /**
     * Sent as is in the searchKey parameter, as an empty value when no search is active.
     */
    private String searchKey = "";
    private CustomerSettlementAdapter adapter;
    /**
     * Changed only by setCondition and sent with every list request until it is replaced.
     */
    private String condition = "";
    /**
     * Rows in display order; item clicks index into this list.
     */
    private List<CustomerSettlementBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_review;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The clicked position is shifted down by one before indexing resultList, so
                // position 1 opens the first loaded row; openDetail makes a network request before
                // any screen opens.
                openDetail(resultList.get(position - 1).getID());
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The submitted text goes through search(), which rejects an empty key with a
                // toast.
                searchKey = s;
                search();
                return false;
            }

        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query resets to unfiltered page 1 with the loading dialog, the same
                // way the text-cleared path below does.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadList();
            }
        });
        // 搜索框被清空时重新加载列表
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully emptied box triggers a reload; other edits send nothing until they
                // are submitted.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadList();
                }
            }
        });

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        // Pull-to-refresh is on from the start, while load-more stays off until a successful
        // response with rows turns it on in loadList.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);

        // The adapter starts empty and gets rows only through setData in loadList.
        adapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

        }
    }

    /**
     * Handles the two clicks wired by the view binder: the search button reads the current query
     * and searches, and the other view clears the condition through the host activity and hides
     * the condition bar. The cast requires the host to be CustomerSettlementActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch://搜索
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.backView:
                ((CustomerSettlementActivity) mContext).reset();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume; the list is not cleared here but is replaced when the
        // page-1 response arrives.
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }

    @Override
    public void onRefresh() {
        // Refresh skips the loading dialog; onFinished stops the refresh indicator.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // After page 1 this requests pageIndex=2, and because pageIndex is no longer 1 those rows
        // are appended.
        pageIndex++;
        loadList();
    }

    /****************************************自定义方法*/

    private void search() {
        // An empty key only shows a toast and sends no request; otherwise the list is cleared and
        // page 1 of the filtered results is fetched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadList();
        }
    }

    /**
     * 获取列表
     */
    private void loadList() {
        // The service space id is appended right after the base URL, followed by network, user,
        // network type, condition, search key, a fixed state=1, page size 20 and the current page,
        // all read from fields at call time.
        HttpRequestUtils.request(ConstantValue.getCustomerStatementBySearchKey + getPreferences().getServiceSpaceId()
                // 网点ID
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                // 用户ID
                + "&userId=" + getPreferences().getUserId()
                // 网点类型
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()

                + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=1" + "&pageSize=20"
                + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The empty view is shown and load-more turned off even when earlier pages are on
                // screen; resultList itself is left unchanged.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Dismisses the dialog and stops both pull indicators, whichever one started this
                // request.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Replacing on page 1 covers resume and refresh, where nothing cleared the list
                // beforehand.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                CustomerSettlementBean bean = new Gson().fromJson(result, CustomerSettlementBean.class);
                // ResultCode 0 appends the page; for example 20 rows on page 1 and then 5 on page
                // 2 leave 25 rows with load-more still on, and only an empty total list shows the
                // empty view.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // With a non-zero code on page 1 there is nothing to show, while on later
                    // pages the rows already loaded stay visible and a toast is shown.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs after both result-code branches, so the adapter gets the current resultList
                // even when a later page failed.
                adapter.setData(resultList);
            }
        });
    }

    /**
     * 查看详情
     */
    private void openDetail(final String statementId) {
        // Fetches the statement by id and picks the screen from its StatementState: 1 opens
        // CustomerSettlementDetailActivity, and any other value opens
        // CustomerSettlementOverDetailActivity; both get the id under the extra key "id".
        HttpRequestUtils.request(ConstantValue.getStatementById + statementId
                //用户id
                + "&userId=" + getPreferences().getUserId()
                // 网点ID
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                // 网点类型
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                // 服务空间ID
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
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
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode is read with a plain JSONObject before Gson parsing, so an
                        // error reply only needs ResultCode and ErrorMsg; a missing key throws
                        // JSONException, which is printed, and no screen opens.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            OrderStatementBean orderStatementBean = new Gson().fromJson(result, OrderStatementBean.class);
                            if (orderStatementBean.getResultValue().getStatementState() == 1) {//未结算
                                Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                intent.putExtra("id", statementId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                intent.putExtra("id", statementId);
                                startActivity(intent);
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stores a filter condition for all later list requests and reloads page 1; a non-empty text
     * is shown in the condition bar, and an empty one hides the bar.
     */
    public void setCondition(String condition, String text) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadList();
        if (!TextUtils.isEmpty(text)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(text);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
