/*
 * Shows a paged, pull-to-refresh list of call-center service bookings requested with state (1; 2 in the Review subclass),
 * searchable by keyword and narrowed by an optional filter condition. Resuming, refreshing,
 * searching, clearing the box and applying a filter all reset pageIndex to 1 before calling
 * loadData. Pulling up only moves to the next page. The request callback rebuilds or extends
 * resultList, which the adapter shares, and tells the adapter to redraw. Tapping a row starts the
 * booking detail screen with that row's ID.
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
import com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.selnerio.esh.activity.home.HomeCallCenterBookingActivity;
import com.selnerio.esh.adapter.application.customerservice.servicebooking.CallCenterBookingAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;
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

public class HomeCallCenterBookingNoReviewFragment extends BaseAnnotationFragment implements XListView
        .IXListViewListener {

    /**
     * Package-visible so the generated binder can set these views on bind and clear them on
     * unbind.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;

    private CallCenterBookingAdapter adapter;

    /**
     * Rewound to 1 by every fresh load and raised only by onLoadMore. onSuccess checks it to
     * choose between replacing and appending rows, so it must be set before loadData runs.
     */
    /**
     * 单据状态：1 待处理，2 已处理
     */
    protected int state = 1;
    private int pageIndex = 1;//请求的页码默认是1

    /**
     * Passed as the searchKey parameter, where empty means no keyword. The delete button and an
     * emptied box both reset it.
     */
    private String searchKey = "";

    /**
     * Handed to the adapter once at construction and again in setData, so it is always mutated in
     * place and never reassigned.
     */
    private List<CallCenterBookingBean.ResultValueBean> resultList = new ArrayList<>();
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * Filter value sent as the condition parameter. Only applyCondition changes it, and it
     * survives refreshes, searches and paging.
     */
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.repair_service_common_xlistview;
    }

    @Override
    public void initView() {

        mySimpleSearchView.setQueryHint("输入编号/客户名称/联系人/联系电话/序列号/服务区域/地址");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled only by a response that leaves rows in the
        // list.
        list_view.setPullLoadEnable(false);

        adapter = new CallCenterBookingAdapter(mContext, resultList);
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
                Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                // One is subtracted from position before indexing resultList, so the row at
                // position 1 opens element 0.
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
                // Removing the query keeps the current condition and reloads page 1 with no
                // keyword.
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
                // Only an emptied box reloads. Partial text is not sent until the query is
                // submitted or tv_goSearch is tapped.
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
                // Reads the text currently in the box rather than waiting for a submit event.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            // mContext must be a HomeCallCenterBookingActivity for this cast, otherwise a
            // ClassCastException is thrown. Its resetFilter runs before the condition banner is
            // hidden.
            case R.id.close:
                ((HomeCallCenterBookingActivity) mContext).resetFilter();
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
        // Every resume reloads page 1, which also refreshes the list after coming back from the
        // booking detail screen.
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Only the page is rewound; keyword and condition stay. The old rows remain visible until
        // onSuccess clears them for page 1.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        pageIndex++;
        // With pages 1 and 2 loaded, this requests pageIndex=3, whose rows onSuccess appends.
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

        // The space id is joined straight onto getCustomerSubscribeBySearchKey. The remaining values
        // are concatenated unchanged, searchKey encoded, with state (1 here) and pageSize 20; page 2 ends in "&pageSize=20&pageIndex=2".
        HttpRequestUtils.request(
                ConstantValue.getCustomerSubscribeBySearchKey + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&condition="+condition+
                        "&searchKey="+Uri.encode(searchKey)+
                        "&state=" + state +
                        "&pageSize=20" +
                        "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On a failed request the empty view is shown and load-more is disabled,
                        // regardless of rows already listed.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Dismisses the dialog and both pull indicators in one shared place for
                        // success and error.
                        hideLoadingDialog();
                        list_view.stopRefresh();//刷新停止
                        list_view.stopLoadMore();//加载停止
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A pull refresh does not clear the list beforehand, so this clear for
                        // page 1 makes it replace rows rather than add to them.
                        if (pageIndex == 1) {
                            resultList.clear();//清空原有数据
                        }
                        Gson gson = new Gson();
                        CallCenterBookingBean callCenterBookingBean = gson.fromJson(result, CallCenterBookingBean.class);
                        // Code 0 appends the page's rows. Load-more is then on whenever the
                        // combined list is non-empty; a 20-row page 1 followed by an empty page 2
                        // leaves it on.
                        if (callCenterBookingBean.getResultCode() == 0) {
                            resultList.addAll(callCenterBookingBean.getResultValue());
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
                                // A non-zero code on page 1 shows the empty view. On later pages,
                                // existing rows are kept, a no-more-data toast is shown and
                                // load-more stays on.
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                showToast(R.string.no_more_data);//没有更多的数据了
                                list_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                        // Runs for every parsed response, whatever its code, so the adapter always
                        // reflects resultList.
                        adapter.setData(resultList);
                    }

                });
    }

    //搜索
    private void search() {
        // A blank keyword shows a toast and skips the request. Otherwise the list is cleared and
        // page 1 is fetched.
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
        // The condition is saved before loadData, so the reload already uses it. The banner shows
        // showConditionName, or is hidden when that name is null or empty.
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
