/*
 * Shows a paged list of customer settlements requested with state=1, reloaded on every resume and
 * supporting pull-to-refresh, load-more, a search box and a filter set from outside. Every reload
 * path sets searchKey, condition or pageIndex first and then calls loadList, because those fields
 * are read into each request URL. loadList's success callback clears settlements when pageIndex is
 * 1, appends the returned page and hands the whole list to the adapter. Tapping a row calls
 * openDetail, which fetches the statement state and opens one of two detail screens depending on
 * it.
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

import butterknife.BindView;
import butterknife.OnClick;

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
 * 类描述 : UI -> 首页 -> 客户结算付款 -> 未确认的客户结算信息列表
 */

public class HomeCustomerPayMoneyNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;//搜索框
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.ll)
    LinearLayout ll;
    private CustomerSettlementAdapter adapter;//结算款项列表适配
    //页数号
    private int pageIndex = 1;
    /**
     * Sent on every request, including load-more pages, so a search stays in effect until the
     * delete button or an emptied box resets it to empty.
     */
    private String searchKey = "";//搜索条件
    /**
     * Changed only through setFilter and never reset here, so a filter persists across resumes,
     * refreshes and searches.
     */
    private String condition = "";//选择条件
    /**
     * Accumulates every page fetched so far; this same list is passed to the adapter after each
     * response and indexed directly by row clicks.
     */
    private List<CustomerSettlementBean.ResultValueBean> settlements = new ArrayList<>();//结算款项

    /**
     * The back view clears the host activity's filter and hides the filter bar; the search view
     * reads the box and takes the same path as a keyboard submit.
     */
    @OnClick({R.id.back,R.id.tv_goSearch})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back:
                ((HomeCustomerPayMoneyActivity)mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;

            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();//得到搜索框内容
                search();//进行搜索逻辑操作
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_review;
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        // Pull-to-refresh is on from the start, but load-more stays off until a response leaves
        // the list non-empty.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        //列表条目点击事件，得到id进入相应详情页面
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                // Row positions run one ahead of settlements indexes, so position 1 opens
                // settlements.get(0).
                openDetail(settlements.get(position - 1).getID());
            }
        });

        //搜索框提交监听
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;//得到搜索框内容
                search();//进行搜索逻辑操作
                return false;
            }
        });
        //当搜索框的删除按钮被点击时实时监听搜索结果
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                settlements.clear();
                showLoadDialog();
                loadList();
            }
        });
        //当搜索框内容删除之后为空的时候时实时监听搜索结果
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit but reloads only when the box becomes empty, so typing alone
                // never sends a request; a search runs only on submit or on the search view.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    settlements.clear();
                    showLoadDialog();
                    loadList();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Reloads page 1 every time the fragment resumes, so returning from a detail screen shows
        // current data; settlements is not cleared here, because loadList's page-1 branch clears
        // it when the response arrives.
        super.onResume();
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 without opening a dialog; onFinished ends the pull state through
        // stopRefresh.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before loadList so the URL carries the next page; any pageIndex above 1
        // makes the response append to the existing rows.
        pageIndex++;
        loadList();
    }

    /**========================== MessageEvent传值事件处理 ==========================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {       //接收发送过来的消息
        String tag = event.getMessage();
        if (tag.equals("dismiss")) {
        }
    }

    /**========================== 搜索功能的相关搜索操作 ==========================*/
    private void search() {
        // An empty key only shows a toast and leaves the current list as it is; a non-empty key
        // resets paging, clears the rows and reloads.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            settlements.clear();
            showLoadDialog();
            loadList();
        }
    }

    /**
     * 方法功能描述 : 列表请求数据
     */
    private void loadList() {
        // The query pins state=1 and pageSize=20, so after two load-more calls the request asks
        // for pageIndex=3, rows 41 to 60 of the server's list.
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getCustomerStatementBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=1" + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Clearing here as well makes page 1 replace the list on refresh and resume, which
                // do not clear before calling.
                if (pageIndex == 1) {//首次进入或刷新时
                    settlements.clear();
                }
                CustomerSettlementBean settlementBean = new Gson().fromJson(result, CustomerSettlementBean.class);
                // On ResultCode 0 the page is appended and load-more is enabled whenever the
                // combined list is non-empty, regardless of how many rows this page returned.
                if (settlementBean.getResultCode() == 0) {
                    settlements.addAll(settlementBean.getResultValue());
                    if (settlements.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // On a non-zero code, page 1 shows the empty view, while a later page keeps
                    // the rows already loaded, shows a toast and leaves load-more on.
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
                // Runs after both result branches, so the adapter always receives the current
                // list, which is empty after a failed first page.
                adapter.setData(settlements);
            }

            @Override
            public void onError(Throwable ex,boolean iSOnCallback) {
                super.onError(ex,iSOnCallback);
                // A request error shows the empty view and turns off load-more but leaves
                // settlements and the adapter contents unchanged.
                showEmptyView();//加载空视图
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the dialog and both pull indicators are stopped
                // whichever path started the request.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * 方法功能描述 : 查询结算状态后跳转至列表子项的详细界面
     */
    private void openDetail(final String id) {
        // The detail request sends the settlement id together with the same user and network
        // identifiers the list request uses.
        HttpRequestUtils.request(ConstantValue.getStatementById + id +
                        "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject obj = new JSONObject(result);
                                // ResultCode is checked with JSONObject before Gson parses the
                                // full bean; a non-zero code shows the server's ErrorMsg and opens
                                // nothing.
                                if (obj.getInt("ResultCode") == 0) {

                                    OrderStatementBean orderStatementBean = new Gson().fromJson(result, OrderStatementBean.class);

                                    // StatementState 1 opens CustomerSettlementDetailActivity and
                                    // any other value opens CustomerSettlementOverDetailActivity;
                                    // both receive the settlement id under the "id" extra.
                                    if (orderStatementBean.getResultValue().getStatementState() == 1)
                                    {
                                        Intent intent = new Intent(mContext, CustomerSettlementDetailActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    }
                                    else
                                    {
                                        Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    }

                                } else {
                                    showToast(obj.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex,boolean iSOnCallback) {
                        super.onError(ex,iSOnCallback);
                    }


                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    //设置筛选条件并显示筛选内容
    public void setFilter(String condition,String content){
        // Stores the condition and reloads from page 1 while keeping searchKey, so a filter and a
        // search combine in one request; the filter bar shows content, or is hidden when content
        // is empty.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        settlements.clear();
        loadList();
        if(!TextUtils.isEmpty(content)){
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(content);
        }else{
            ll_show.setVisibility(View.GONE);
        }
    }
}
