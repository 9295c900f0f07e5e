/*
 * Shows a paged, pull-to-refresh list of call-center advice records requested with state=2, with a
 * keyword search box and an optional filter condition. Every action that changes what is shown
 * (resume, pull refresh, search, clearing the box, applying or closing a filter) resets pageIndex
 * to 1 and calls loadData. Pulling up for more only increments pageIndex. loadData builds the
 * query from the stored searchKey, condition and pageIndex. Its callback replaces or extends
 * resultList, the list the adapter was built around, and hands it to the adapter again. Tapping a
 * row opens the detail screen with that row's ID.
 */
package com.selnerio.esh.fragment.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity;
import com.selnerio.esh.activity.home.HomeCallCenterAdviceActivity;
import com.selnerio.esh.adapter.application.customerservice.complaintadvice.CallCenterAdviceAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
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

public class HomeCallCenterAdviceReviewFragment extends BaseAnnotationFragment implements XListView
        .IXListViewListener {

    /**
     * The view fields are package-visible so the generated binder in this package can assign them
     * on bind and null them on unbind.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;

    private CallCenterAdviceAdapter adapter;

    /**
     * Reset to 1 before every fresh load and incremented only by onLoadMore. onSuccess reads it to
     * decide whether to discard old rows, so it must be set before loadData is called.
     */
    private int pageIndex = 1;//请求的页码默认是1

    /**
     * Sent as the searchKey query parameter, where an empty string means no keyword. Every way of
     * clearing the search box sets it back to empty.
     */
    private String searchKey = "";

    /**
     * Filter sent as the condition parameter. It is set only through applyCondition and is kept
     * across refreshes, searches and page loads.
     */
    private String condition = "";

    /**
     * The same list object is given to the adapter at construction and again in setData, so it is
     * cleared and filled in place rather than replaced.
     */
    private List<CallCenterAdviceBean.ResultValueBean> resultList = new ArrayList<>();
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.repair_service_common_xlistview;
    }

    @Override
    public void initView() {

        mySimpleSearchView.setQueryHint("请输入反馈者/内容");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves resultList non-empty, so an empty screen
        // cannot request a second page.
        list_view.setPullLoadEnable(false);

        adapter = new CallCenterAdviceAdapter(mContext, resultList);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {


    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterAdviceDetailActivity.class);
                // position is reduced by one before indexing resultList, so the first data row, at
                // position 1, reads element 0.
                intent.putExtra("id",resultList.get(position-1).getID());
                startActivity(intent);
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
                // Deleting the query drops only the keyword; the stored condition still applies to
                // the page-1 reload.
                searchKey = "";
                pageIndex=1;
                resultList.clear();
                showLoadDialog();
                loadData();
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
                // Only a change to empty text triggers a reload. Typing characters sends nothing
                // until the query is submitted or tv_goSearch is tapped.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex=1;
                    resultList.clear();
                    showLoadDialog();
                    loadData();
                }
            }
        });
    }

    //点击事件的监听
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // The button reads the box's current text itself instead of relying on a submitted
                // query.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            // The cast requires this fragment to be hosted by HomeCallCenterAdviceActivity,
            // otherwise a ClassCastException is thrown. The host's refresh runs before the filter
            // banner is hidden.
            case R.id.close:
                ((HomeCallCenterAdviceActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume also refreshes the list after returning from the detail
        // screen opened by a row tap.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @Override
    public void onRefresh() {
        // Pull refresh keeps searchKey and condition and only rewinds to page 1. Old rows are
        // discarded in onSuccess, not here, so they stay visible until the response arrives.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        pageIndex++;
        // After pages 1 and 2 are shown, a pull-up sets pageIndex to 3, and onSuccess appends that
        // page's rows instead of clearing.
        loadData();
    }

    //接收发过来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")){

        }
    }

    /*加载数据*/
    private void loadData() {
        // The space id is appended directly to getCustomerFeedbackBySearchKey. The other values are concatenated unchanged, with state
        // fixed at 2 and pageSize at 20; page 3 ends in "&pageSize=20&pageIndex=3".
        HttpRequestUtils.request(
                ConstantValue.getCustomerFeedbackBySearchKey + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&condition="+condition+
                        "&searchKey="+searchKey+
                        "&state=2"+
                        "&pageSize=20" +
                        "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the empty view and turns load-more off, whatever
                        // rows are already listed.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Stops the dialog and both pull indicators in one place, so the success
                        // and error handlers do not have to.
                        hideLoadingDialog();
                        list_view.stopRefresh();//刷新停止
                        list_view.stopLoadMore();//加载停止
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Page 1 is cleared here as well as by the callers, so a pull refresh,
                        // which does not clear beforehand, replaces rows instead of appending.
                        if (pageIndex == 1) {
                            resultList.clear();//清空原有数据
                        }
                        Gson gson = new Gson();
                        CallCenterAdviceBean callCenterAdviceBean = gson.fromJson(result, CallCenterAdviceBean.class);
                        // A resultCode of 0 appends the page. Load-more is then enabled whenever
                        // the combined list has rows, whatever this page held; an empty page 2
                        // after a 20-row page 1 keeps it on.
                        if (callCenterAdviceBean.getResultCode() == 0) {
                            //请求成功
                            resultList.addAll(callCenterAdviceBean.getResultValue());
                            if (resultList.isEmpty()) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else {
                            //请求失败
                            if (pageIndex == 1) {
                                // A non-zero code on page 1 leaves nothing to show. On a later
                                // page, the earlier rows stay, a no-more-data toast appears and
                                // load-more remains enabled.
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                showToast(R.string.no_more_data);//没有更多的数据了
                                list_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                        // The adapter gets the current list after every parsed response, including
                        // ones with a non-zero code.
                        adapter.setData(resultList);
                    }

                });
    }

    //搜索
    private void search() {
        // An empty keyword only shows a toast and sends no request. A non-empty one restarts from
        // page 1 with the list cleared at once.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }


    //应用条件过滤
    public void applyCondition(String condition,String showConditionName) {
        //将条件保存下来
        this.condition = condition;
        // this.condition is stored before loadData, so the request uses the new filter. The banner
        // then shows showConditionName, or is hidden when that name is null or empty.
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if (!TextUtils.isEmpty(showConditionName)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(showConditionName);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }


}
