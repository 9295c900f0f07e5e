/*
 * Lists the progress steps of a shop order from a List passed in the "bean" Intent extra, with no
 * network loading of its own. initView creates the adapter and wires up the list, and it must run
 * before initData, which fills that adapter and then shows either the empty view or the list.
 * Refresh and load-more are disabled, and their listeners do nothing.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderProgressAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.List;
import com.selnerio.esh.R;

public class CallCenterShopOrderProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView xlist_view;

    private CallCenterOrderProgressAdapter progressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_order_process;
    }

    @Override
    public void initData() {
        // As on the goods screen, the extra must be a non-null List, because isEmpty is called on
        // it directly after setData.
        List list = (List) getIntent().getSerializableExtra("bean");
        //设置数据
        progressAdapter.setData(list);

        if (list.isEmpty()){
            showEmptyView();
        }else {
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        progressAdapter = new CallCenterOrderProgressAdapter(mContext);
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(progressAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
