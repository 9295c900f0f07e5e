/*
 * Shows a paged, searchable list of allocation records requested with state=1, and opens
 * AllocationDetailActivity for a tapped row. Search, clearing the query, pull-to-refresh,
 * load-more and applyCondition all set the shared pageIndex, searchKey or condition fields, then
 * call loadList. loadList sends those fields with the stored preferences and merges the response
 * into allocationList. pageIndex 1 makes the response replace the list; higher values append to
 * it. onFinished always closes the loading dialog and stops both pull indicators.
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
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.selnerio.esh.activity.home.HomeAccessoryNetAllocationActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationListBean;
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

public class HomeAccessoryNetAllocationNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;
    /**
     * 1-based page number; onSuccess empties allocationList only when this is 1, so larger values
     * append.
     */
    private int pageIndex = 1;
    /**
     * Sent as searchKey; empty means unfiltered, which is the state of the first load.
     */
    private String searchKey = "";
    /**
     * Changed only by applyCondition; refreshes, searches and query clears send whatever value it
     * already holds.
     */
    private String condition = "";
    /**
     * The adapter is built without this list and receives it only through setData after a
     * successful response.
     */
    private List<AllocationBean> allocationList = new ArrayList<>();
    private AllocationAdapter adapter;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_accessory_net_allocation_no_review;
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves the list non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new AllocationAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        pageIndex = 1;
        showLoadDialog();
        loadList();

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                // The click position is reduced by one, so the row at position 1 opens
                // allocationList.get(0); only the ID is passed, under
                // AllocationDetailActivity.EXTRA_ID.
                intent.putExtra(AllocationDetailActivity.EXTRA_ID, allocationList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // The list is not cleared here; the old rows remain until onSuccess clears them
                // because pageIndex is 1. condition stays applied.
                searchKey = "";
                pageIndex = 1;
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
                // Only an emptied field reloads; typing alone sends nothing until submit or the
                // search button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadDialog();
                    loadList();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Old rows remain until the response arrives and onSuccess clears them for page 1.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request and stepped back when the request fails or
        // returns a non-zero code.
        pageIndex++;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cast requires the host context to be a HomeAccessoryNetAllocationActivity, or it
            // throws ClassCastException; here the label is hidden without changing condition or
            // reloading.
            case R.id.backView:
                ((HomeAccessoryNetAllocationActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:

                // Reads the text straight from the search view, so it does not depend on a prior
                // submit event.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    private void loadList() {
        // Unlike the space id, every value here follows a named parameter, so
        // ConstantValue.getAllocationList must end where the query parameters begin. Each page
        // requests 20 rows.
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getAllocationList + "serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&state=1&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // The clear comes before parsing, so page 1 drops old rows even when the response
                // code is non-zero.
                if (pageIndex == 1) {
                    allocationList.clear();
                }
                AllocationListBean listBean = new Gson().fromJson(result, AllocationListBean.class);
                // A result code of 0 appends the rows. If page 2 returns nothing after a first
                // page of 20, the list stays non-empty and load-more stays on.
                if (listBean.getResultCode() == 0) {
                    allocationList.addAll(listBean.getResultValue());
                    if (allocationList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // On a non-zero code, page 1 shows the empty view. Later pages keep the loaded
                    // rows, show the no-data toast and step pageIndex back.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.NoDataHint);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Called for every parsed response, so the adapter also receives a list emptied on
                // page 1.
                adapter.setData(allocationList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                try {
                    if (requestPage != pageIndex) {
                        return;
                    }
                    // Failure changes the view only on page 1. A failed later page leaves the
                    // loaded rows and the load-more setting as they were and steps pageIndex
                    // back, so the user can retry the same page.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, closing the dialog shown by the callers and
                // stopping both pull indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

        });
    }

    private void search() {
        // An empty key only shows a toast and sends nothing; reloading the unfiltered list is left
        // to the delete and text-change listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_searchkey);
        } else {
            pageIndex = 1;
            allocationList.clear();
            showLoadDialog();
            loadList();
        }
    }

    /**
     * Applies a filter condition, reloads the list from the first page and
     * shows the filter label when a title is given.
     */
    public void applyCondition(String condition, String title) {
        // searchKey is left in place, so the filter combines with any active search text.
        this.condition = condition;

        showLoadDialog();
        pageIndex = 1;
        allocationList.clear();
        loadList();

        // A non-empty title shows the filter label with that text; an empty or null title hides
        // the row.
        if (!TextUtils.isEmpty(title)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(title);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
