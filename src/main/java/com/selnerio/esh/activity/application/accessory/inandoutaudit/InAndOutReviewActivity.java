/*
 * 出入库审核: the stock-in, stock-out and transfer orders waiting for audit (state 1), searchable
 * and filterable by warehouse, category, state and date; a row opens the order's audit detail.
 */
package com.selnerio.esh.activity.application.accessory.inandoutaudit;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.inandoutaudit.InAndOutReviewAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.inandoutaudit.InAndOutReviewFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * searchKey and condition hold between pages, and every change to either goes through onRefresh,
 * so page 1 is reloaded with the new values.
 */
public class InAndOutReviewActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private XListView list_view;
    private TitleLayout tl;
    private SimpleSearchView mySimpleSearchView;
    private InAndOutReviewFilterPop filterPop;
    /**
     * Null until loadFilter's reply arrives. After that it is given to the pop each time the
     * filter icon is tapped.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterResult;
    private InAndOutReviewAdapter adapter;
    private final List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Sent URL-encoded; an empty string sends no keyword.
     */
    private String searchKey = "";
    /**
     * The filter pop's choices as JSON, or empty for none.
     */
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_and_out_review;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        list_view = (XListView) findViewById(R.id.list_view);
        mySimpleSearchView = (SimpleSearchView) findViewById(R.id.mySimpleSearchView);
        tl.setTitle("出入库审核").setRight2Icon(R.mipmap.filter).setRight2Visible(true)
                .setOnRight2Listener(() -> {
                    // If the filter options have not loaded yet, the pop opens without them.
                    if (filterResult != null) {
                        filterPop.setResultValue(filterResult);
                    }
                    filterPop.toggle(tl);
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new InAndOutReviewAdapter(this, resultList);
        list_view.setAdapter(adapter);
        // addListneer sets the submit listener on this pop, so it must exist before addListneer
        // runs.
        filterPop = new InAndOutReviewFilterPop(this);
    }

    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            // The list view's header takes position 0.
            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
            // Subtracting 1 maps the clicked row to resultList; for example, the first order is at
            // position 1 and index 0.
            intent.putExtra("id", resultList.get(position - 1).getID());
            startActivity(intent);
        });
        mySimpleSearchView.setOnQueryTextListener(query -> {
            searchKey = query;
            onRefresh();
            return false;
        });
        mySimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            onRefresh();
        });
        filterPop.setSubmitListener((postBean, nameBean) -> {
            if (filterPop.isShowing()) {
                filterPop.dismiss();
            }
            // A null choice clears the filter; nameBean is not used.
            condition = postBean == null ? "" : new Gson().toJson(postBean);
            // The dialog is closed by loadList's onFinished.
            showLoadingDialog();
            onRefresh();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orders audited or deleted on the detail screen leave the list on return.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadList();
    }

    private void loadList() {
        String url = ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey)
                + "&state=1&type=0&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                InStorageListBean bean = new Gson().fromJson(result, InStorageListBean.class);
                // Page 1 replaces the list only when a reply comes, so old rows stay visible until
                // then.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    resultList.addAll(bean.getResultValue());
                    // A failed reply leaves load-more as the previous page set it.
                    list_view.setPullLoadEnable(bean.getResultValue().size() >= 20);
                }
                if (resultList.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                // The adapter gets the same list it was built with, after it has been refilled.
                adapter.setData(resultList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadFilter() {
        String url = ConstantValue.getStockOrdersFilter + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An empty reply leaves filterResult null, so the pop keeps opening without
                // options.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                AccessoryInstorageFilterBean bean = new Gson().fromJson(result, AccessoryInstorageFilterBean.class);
                filterResult = bean.getResultValue();
            }
        });
    }
}
