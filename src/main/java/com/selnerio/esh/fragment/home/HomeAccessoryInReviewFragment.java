/*
 * Shows a paged, searchable list of stock orders requested with type=1 and state (2; 1 in HomeAccessoryInNoReviewFragment), and opens
 * InAndOutReviewDetailActivity for a tapped row. Search submit, the search button, clearing the
 * query, pull-to-refresh, load-more and applyCondition all end in loadList. loadList builds the
 * request URL from the stored preferences plus the shared pageIndex, searchKey and condition
 * fields. Every caller therefore sets those fields first, and pageIndex decides the outcome: 1
 * replaces inStorageList, a higher value appends to it. Whatever the response, onFinished closes
 * the loading dialog and stops both list indicators.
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
import com.selnerio.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.selnerio.esh.activity.home.HomeAccessoryInActivity;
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

public class HomeAccessoryInReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    /**
     * 1-based page number sent as pageIndex; onSuccess clears the list only when this is 1, so any
     * larger value appends the new rows.
     */
    /**
     * 单据状态：1 待处理，2 已处理
     */
    protected int state = 2;
    private int pageIndex = 1;
    /**
     * Sent as searchKey; the empty string means no text filter, so the first load is unfiltered.
     */
    private String searchKey = "";
    /**
     * Set only by applyCondition and sent as condition; searches, refreshes and query clears keep
     * whatever value it already holds.
     */
    private String condition = "";
    /**
     * The same list instance is given to the adapter at construction and again through setData
     * after every successful response.
     */
    private List<InStorageListBean.ResultValueBean> inStorageList = new ArrayList<>();
    private AccessoryInStorageAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_accessory_replenishment_review;
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入入库单编号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a response leaves the list non-empty,
        // or after a later page returns a non-zero code.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(mContext, inStorageList);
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
        // The click position is reduced by one before indexing, so the row at position 1 opens
        // inStorageList.get(0). title1 has two labels, product type 1 or anything else; title2 has
        // three, type 1, type 2 or any other type.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                intent.putExtra("id", inStorageList.get(position - 1).getID());
                intent.putExtra("title1", inStorageList.get(position - 1).getProductType() == 1 ? "配件" : "成品");
                intent.putExtra("title2", inStorageList.get(position - 1).getType() == 1 ? "入库单" : inStorageList.get(position - 1).getType() == 2 ? "出库单" : "库存调拨单");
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
                // Unlike search(), this reloads with an empty key, so clearing the query restores
                // the unfiltered list while condition stays applied.
                searchKey = "";
                pageIndex = 1;
                inStorageList.clear();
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
                // Only an emptied field triggers a reload; typed characters do nothing until
                // submit or the search button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    inStorageList.clear();
                    showLoadDialog();
                    loadList();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The old rows are not cleared here; they stay visible until the response arrives and
        // onSuccess clears them because pageIndex is 1.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is incremented before the request; it is restored when the request fails but
        // not when it returns a non-zero code.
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
            // The cast requires the host context to be a HomeAccessoryInActivity, or it throws
            // ClassCastException; this branch hides the filter label but does not change condition
            // or reload.
            case R.id.backView:
                ((HomeAccessoryInActivity) mContext).reset();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // Reads the current query text directly, so the button works even when no submit
                // event has fired.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    private void loadList() {
        // The space id follows ConstantValue.getStockOrderBySearchKey with no parameter name, so
        // the constant must end with that name and '='. searchKey is URL-encoded and condition is
        // concatenated as it is; each page holds 20 rows.
        HttpRequestUtils.request(ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&type=1&state=" + state + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing happens before parsing, so on page 1 the old rows are dropped even when
                // the response has a non-zero code.
                if (pageIndex == 1) {
                    inStorageList.clear();
                }
                InStorageListBean listBean = new Gson().fromJson(result, InStorageListBean.class);
                // A result code of 0 appends the rows. If page 3 returns no rows but pages 1 and 2
                // gave 40, the list stays non-empty and load-more stays on.
                if (listBean.getResultCode() == 0) {
                    inStorageList.addAll(listBean.getResultValue());
                    if (inStorageList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // On a non-zero code, page 1 shows the empty view. A later page keeps the rows
                    // already loaded and only shows the no-data toast.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.NoDataHint);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs for every parsed response, so the adapter also receives the list emptied on
                // page 1.
                adapter.setData(inStorageList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure steps back from a later page so it can be requested again; the empty
                // view is shown and load-more disabled only when no rows are loaded.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (inStorageList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the dialog shown by the callers and the pull
                // indicators are always dismissed.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }


        });
    }

    private void search() {
        // An empty key only shows a toast and sends no request; reloading the unfiltered list is
        // left to the delete and text-change listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_searchkey);
        } else {
            pageIndex = 1;
            inStorageList.clear();
            showLoadDialog();
            loadList();
        }
    }

    /**
     * Applies a filter condition, reloads the list from the first page and
     * shows the filter label when a title is given.
     */
    public void applyCondition(String condition, String title) {
        // searchKey is left as it is, so a filter applies on top of any active search.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        inStorageList.clear();
        loadList();

        // A non-empty title shows the filter label row with that text; an empty or null title
        // hides it.
        if (!TextUtils.isEmpty(title)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(title);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
