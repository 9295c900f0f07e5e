/*
 * Shows a paged list of allocation orders fetched from the server, with pull-to-refresh,
 * load-more, a filter popup, and title-bar search and menu buttons. Every list load goes through
 * loadAllocations, which builds its query from stored preferences plus the shared fields condition
 * and pageIndex. Refresh, filter submit and the clear button reset pageIndex to 1 before calling
 * it, while load-more increments it. loadFilters separately fetches the filter options into
 * filterValue, which the filter popup reads when it is opened or reset. onResume re-runs both
 * requests, so the list and the options are fetched again each time the screen comes back to the
 * foreground.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationFilterBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationFilterResulter;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.netallocation.AllocationSelectPopWindow;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

/**
 * 调拨单列表
 */
public class AllocationListActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * View fields are assigned by the generated view binder; ll_show is visible only while at
     * least one filter label exists, and tv_show holds those labels.
     */
    LinearLayout ll_show;
    TextView tv_show;
    XListView xlist_view;
    TitleLayout tl;
    ImageView img_create;

    private AllocationSelectPopWindow selectPopWindow;
    /**
     * 1-based page sent to the server; while it is 1, a successful response replaces the list
     * instead of appending to it.
     */
    private int pageIndex = 1;//页数
    /**
     * Gson JSON of the last submitted filter, appended raw to the query; an empty string is sent
     * when no filter is active.
     */
    private String condition = "";//搜索条件
    private List<AllocationBean> allocations = new ArrayList<>();
    private AllocationAdapter adapter;
    /**
     * Filter options from loadFilters; null until the first response with ResultCode 0, and left
     * unchanged by any other response.
     */
    private AllocationFilterBean.ResultValueBean filterValue;//搜索条件列表值

    private AllocationFilterResulter filterResulter = new AllocationFilterResulter();//保存选中的条件
    /**
     * Display labels, rebuilt from scratch on every filter submit.
     */
    private List<String> selectedFilters = new ArrayList<>();//将搜索出的值放入此处显示

    private ListPopupWindow morePopWindow;//更多操作
    /**
     * Entries for the more popup; onMoreOperationClick matches them by text, so the strings in
     * both places must agree.
     */
    private List<String> moreOperations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_list;
    }

    @Override
    public void addListneer() {
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AllocationCreateActivity.class);
                startActivity(intent);
            }
        });
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                // The list view's positions run one ahead of the data list, as this p - 1 index
                // assumes, so row p maps to allocations[p - 1].
                intent.putExtra(AllocationDetailActivity.ALLOCATION_ID, allocations.get(p - 1).getID());
                startActivity(intent);
            }
        });
        // addListneer dereferences selectPopWindow, so it relies on initView having created the
        // popup first.
        selectPopWindow.setOnSubmitClickListener(new AllocationSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(AllocationFilterResulter filter, AllocationFilterResulter filter1) {
                filterResulter = filter;
                if (selectPopWindow != null && selectPopWindow.isShowing()) selectPopWindow.dismiss();
                // A null filter skips the reload but still rebuilds the labels below.
                if (filterResulter != null) {
                    allocations.clear();
                    condition = new Gson().toJson(filter);
                    // Going back to page 1 makes the success handler replace the list rather than
                    // extend it.
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAllocations();
                }
                // Labels are collected in order: types, product types, states, network ids, then
                // one date label.
                selectedFilters.clear();
                if (filter1.getType() != null && filter1.getType().size() != 0){
                    for(int i = 0;i<filter1.getType().size();i++)
                        selectedFilters.add(filter1.getType().get(i));
                }
                if (filter1.getProducttype() != null && filter1.getProducttype().size()!=0){
                    for(int i=0;i < filter1.getProducttype().size();i++)
                        selectedFilters.add(filter1.getProducttype().get(i));
                }
                if (filter1.getState() != null && filter1.getState().size() != 0){
                    for(int i=0;i<filter1.getState().size();i++)
                        selectedFilters.add(filter1.getState().get(i));
                }
                if (filter1.getRequestnetworkids() != null){
                    for(int i=0;i<filter1.getRequestnetworkids().size();i++)
                        selectedFilters.add(filter1.getRequestnetworkids().get(i));
                }
                // With both dates the label reads start至end; with only one, that date alone; with
                // neither, no date label is added.
                if (!TextUtils.isEmpty(filter1.getStartdate()) && !TextUtils.isEmpty(filter1.getEnddate())){//都不为空
                    selectedFilters.add("创建日期："+filter1.getStartdate()+"至"+filter1.getEnddate());
                }else if (!TextUtils.isEmpty(filter1.getStartdate()) && TextUtils.isEmpty(filter1.getEnddate())){
                    selectedFilters.add("创建日期："+filter1.getStartdate());
                }else if(TextUtils.isEmpty(filter1.getStartdate()) && !TextUtils.isEmpty(filter1.getEnddate())){
                    selectedFilters.add("创建日期："+filter1.getEnddate());
                }

                if(selectedFilters.size() != 0){
                    ll_show.setVisibility(View.VISIBLE);
                    String show = "";
                    // Joins the labels with commas and trims the last one, so labels A and B give
                    // "A,B".
                    for(int i = 0;i<selectedFilters.size(); i++){
                        show += selectedFilters.get(i)+",";
                    }
                    if (show.endsWith(",")) {
                        show = show.substring(0, show.length() - 1);
                    }
                    tv_show.setText(show);
                }else{
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        moreOperations.add("调拨明细");
        adapter = new AllocationAdapter(this);
        xlist_view.setAdapter(adapter);
        // 两种网点类型下都隐藏新建按钮
        if ( getPreferences().getServiceNetworkType() > 1 ) {
            img_create.setVisibility(View.GONE);
        }else{
            img_create.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // Right icon 1 opens the search screen, icon 2 opens the filter popup loaded with the
        // latest filterValue, and icon 3 drops the more menu 10 dp below its icon.
        tl.setCloseVisible(false)
                .setRight1Icon(R.mipmap.search)
                .setRight2Icon(R.mipmap.filter)
                .setRight3Icon(R.mipmap.mord_list)
                .setRight1Visible(true)
                .setRight2Visible(true).setRight3Visible(true)
                .setOnRight1Listener(new TitleLayout.OnRight1Listener() {
                    @Override
                    public void onRight1Click() {
                        startActivity(new Intent(mContext, AllocationSearchActivity.class));
                    }
                }).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                selectPopWindow.setFilter(filterValue);
                selectPopWindow.showAt(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Does nothing while the menu is already open; a fresh adapter is built each time
                // it opens.
                if (morePopWindow != null && !morePopWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    morePopWindow.setAdapter(adapter);
                    morePopWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        // Load-more stays off until a non-empty first page turns it on in loadAllocations.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setXListViewListener(this);
        selectPopWindow = new AllocationSelectPopWindow(this);
        morePopWindow = new ListPopupWindow(this);
        morePopWindow.setOnItemClickListener((p) -> onMoreOperationClick(p));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectPopWindow != null && selectPopWindow.isShowing()) {
            selectPopWindow.dismiss();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; its rows are appended because pageIndex is no longer 1.
        pageIndex++;
        loadAllocations();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAllocations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFilters();
        // Fetches the first page again with the current condition, which is kept across pause
        // and resume.
        pageIndex = 1;
        loadAllocations();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This is the id the view binder wires to onViewClicked.
            case R.id.backView:
                // 清空筛选条件并重新加载数据
                showLoadingDialog();
                allocations.clear();
                condition = "";
                pageIndex = 1;
                loadAllocations();
                loadFilters();
                // loadFilters is asynchronous, so the popup is reset with filterValue as it stood
                // before this reload.
                selectPopWindow.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadAllocations() {
        // The query carries the preference ids, the raw condition JSON, a fixed page size of 20
        // and pageIndex.
        HttpRequestUtils.request(ConstantValue.getAllocationList + "serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            List<AllocationBean> result = new Gson().fromJson(t, AllocationListBean.class).getResultValue();
                            // Page 1 clears the list first, so refresh and filter results replace
                            // the old rows.
                            if (pageIndex == 1) allocations.clear();
                            // Only an empty first page shows the empty view and turns off
                            // load-more; any other result turns load-more on.
                            if (result.isEmpty() && pageIndex == 1) {
                                xlist_view.setPullLoadEnable(false);
                                showEmptyView();
                            } else {
                                xlist_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                            allocations.addAll(result);
                            adapter.setData(allocations);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        xlist_view.stopRefresh();
                        xlist_view.stopLoadMore();
                    }

                    @Override
                    public void onError(Throwable t, boolean isOnCallback) {
                        super.onError(t, isOnCallback);
                        // A failure on a later page keeps the rows already shown.
                        // A failed later page is stepped back so the next load-more asks for it again.
                        if (pageIndex == 1) showEmptyView();
                        else pageIndex--;
                    }
                });
    }

    private void loadFilters() {
        HttpRequestUtils.request(ConstantValue.getAllocationFilter + "serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (t != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(t);
                                // The raw JSON is checked for ResultCode 0 before Gson maps it
                                // into the bean.
                                if (jsonObject.getInt("ResultCode") == 0) {
                                    AllocationFilterBean result = new Gson().fromJson(t, AllocationFilterBean.class);
                                    filterValue = result.getResultValue();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void onMoreOperationClick(int position) {
        // Compares by text with the entry added in initData.
        if ("调拨明细".equals(moreOperations.get(position))) {
            startActivity(new Intent(mContext, NetAllocationInfoActivity.class));
        }
    }
}
