/*
 * Shows a read-only list of saled orders that the caller passes under the "data" extra. initView
 * creates the adapter and turns off refresh and load-more, and initData then fills the adapter
 * from the intent, so initView must already have run. No request is made here, and the list
 * listener methods do nothing.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderLookExchangeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class CallCenterOrderLookExchangeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    XListView list_view;
    TitleLayout tl;
    /**
     * 置换列表
     */
    private CallCenterOrderLookExchangeAdapter adapter;
    private int pageIndex = 1;
    private String searchKey = "";
    // 置换集合
    private List<CallCenterOrderDetailBean.ResultValueBean.SaledOrdersBean> saledOrders = new ArrayList<>();


    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // 拿到置换集合
        saledOrders = (List<CallCenterOrderDetailBean.ResultValueBean.SaledOrdersBean>) getIntent().getSerializableExtra("data");
        // If the extra is absent, getSerializableExtra returns null and that null reaches the
        // adapter; the cast is unchecked, so the caller must put a list of SaledOrdersBean under
        // "data".
        adapter.setData(saledOrders);

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        list_view.setXListViewListener(this);
        // Both gestures are off because the whole list arrives in the intent.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        tl.setRight3Visible(false);
        adapter = new CallCenterOrderLookExchangeAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_look_exchange;
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

}
