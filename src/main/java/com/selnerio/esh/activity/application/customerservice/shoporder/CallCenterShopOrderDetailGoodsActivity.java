/*
 * Shows the goods of one shop order in a list and lets the user go on to a removal screen for that
 * order. The goods list and the order id both arrive as Intent extras, "bean" and "orderId".
 * initView has to run before initData, because initData fills the adapter that initView creates.
 * The button passes the same order id on to CallCenterShopOrderDetailRemoveGoodsActivity.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderGoodsRemoveAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.List;
import com.selnerio.esh.R;

public class CallCenterShopOrderDetailGoodsActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView xlist_view;


    private CallCenterOrderGoodsRemoveAdapter goodsRemoveAdapter;
    private String orderId; //订单id
    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_order_detail_goods;
    }

    @Override
    public void initData() {
        // Callers must put a List under "bean": the extra is read with a raw, unchecked cast, and
        // isEmpty is called on it with no null check.
        List list = (List) getIntent().getSerializableExtra("bean");

        orderId = getIntent().getStringExtra("orderId");

        goodsRemoveAdapter.setData(list);

        if (list.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        goodsRemoveAdapter = new CallCenterOrderGoodsRemoveAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // Both pull gestures are turned off because the whole list comes from the Intent at once,
        // which is why onRefresh and onLoadMore below are empty.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(goodsRemoveAdapter);

    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId was set in initData, so the next screen gets whatever id came in, or
                // null if the extra was missing.
                Intent intent = new Intent(mContext,CallCenterShopOrderDetailRemoveGoodsActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
