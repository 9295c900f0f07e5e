/*
 * Shows a paged list fetched from the server and lets the user search it, filter it, refresh it
 * and open an entry. Every reload goes through loadList, which builds a GET URL from the stored
 * user settings and three mutable fields: searchKey, condition and pageIndex. resultList is the
 * one list shared with the adapter. Page 1 replaces its contents and later pages append to it. The
 * search box, pull-to-refresh, load-more and the host activity's applyCondition each set those
 * fields before they call loadList.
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
import com.selnerio.esh.activity.application.accessory.inventoryallocation.InventoryAllocationDetailActivity;
import com.selnerio.esh.activity.home.HomeAccessoryAllocationActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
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

/**
 * 配件库存调拨审核
 */
public class HomeAccessoryAllocationReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * These view fields are package-visible and not private because the generated view binder
     * assigns them directly.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    private AccessoryInStorageAdapter adapter;
    /**
     * A value of 1 marks a fresh load, and onSuccess clears resultList only when it is 1.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Empty by default, so the request sends "condition=" with no value until applyCondition sets
     * one.
     */
    private String condition = "";
    /**
     * The adapter gets this same instance in initView, so changing this list changes what the
     * adapter holds.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InventoryAllocationDetailActivity.class);
                // The click position is one ahead of the data index, so position 1 opens
                // resultList.get(0).
                intent.putExtra("id", resultList.get(position - 1).getID());
                // A productType of 1 picks the first title, and any other value picks the second.
                intent.putExtra("title", resultList.get(position - 1).getProductType() == 1 ? "配件库存调拨单" : "成品库存调拨单");
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                startSearch();
                return false;
            }
        });
        // Unlike startSearch, this skips the empty-key check, so clearing the query reloads the
        // unfiltered first page.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box triggers a reload, and typing text never searches by
                // itself.
                if(s != null && s.length() == 0) {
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
    public void initData() {
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入库存调拨编号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful, non-empty response turns it on.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(mContext,resultList);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_accessory_allocation_review;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Because pageIndex is no longer 1, onSuccess appends this page instead of clearing the
        // list.
        pageIndex++;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getMessage().equals("dismiss")) {

        }
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here, so the old rows stay visible until the response arrives
        // and onSuccess clears them.
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                ((HomeAccessoryAllocationActivity) mContext).reset();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                startSearch();
                break;
        }
    }

    private void loadList() {
        // Fields are joined into the URL unchanged, and type=3, state=2 and pageSize=20 are fixed.
        // For example, pageIndex 3 asks for the third block of 20 rows.
        HttpRequestUtils.get(ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&type=3&state=2&condition=" + condition + "&searchKey=" + searchKey + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error shows the empty view but leaves any rows already in resultList as they
                // are.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog and both pull indicators are stopped in this callback rather than in
                // onSuccess or onError.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1)
                    resultList.clear();
                InStorageListBean bean = new Gson().fromJson(result, InStorageListBean.class);
                // A resultCode of 0 means data. Any other code is handled by the else branch
                // below.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    // This checks the whole accumulated list, so a later page with zero rows still
                    // leaves load-more enabled.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                // The adapter is refreshed on every successful response, whichever branch ran.
                adapter.setData(resultList);
            }
        });
    }

    private void startSearch() {
        // An empty key only shows a prompt and sends no request.
        if (TextUtils.isEmpty(searchKey))
            showToast(R.string.avaliable_search);
        else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadList();
        }
    }

    public void applyCondition(String condition, String name) {
        // The condition is kept for all later requests, including searches, refreshes and
        // load-more.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadList();
        // A non-empty name shows the filter label, and an empty or null name hides it.
        if (!TextUtils.isEmpty(name)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(name);
        } else
            ll_show.setVisibility(View.GONE);
    }
}
