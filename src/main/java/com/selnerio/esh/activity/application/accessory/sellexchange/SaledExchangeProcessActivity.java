/*
 * Lists the processing steps of a sales exchange order and opens a detail screen for some of them.
 * The steps arrive as a serializable list under the "bean" extra, and the order id under "id".
 * Refresh and load-more are disabled on the list. A click chooses the target screen from the
 * step's action code: 5 opens the receive-goods view, 6 the in-storage view, and 4 the logistics
 * view. The order id is passed to each of these screens.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.adapter.application.accessory.sellexchange.SellExchangeProcessItemAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 销售换货处理流程activity
 */
public class SaledExchangeProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    //属性定义
    private SellExchangeProcessItemAdapter adapter;
    /**
     * The initializer value is replaced in initData by the list taken from the intent.
     */
    private List<SaledExchangeDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();
    private String orderId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_process;
    }

    @Override
    public void initData() {
        // An unchecked cast of the serializable extra. The extra must hold a list of
        // ProcessesBean, or later element access will fail.
        processes = (List<SaledExchangeDetailBean.ResultValueBean.ProcessesBean>) getIntent().getSerializableExtra("bean");
        orderId=getIntent().getStringExtra("id");
        // The adapter is created in initView, so initView must already have run when this line
        // executes.
        adapter.setData(processes);
        // An empty list shows the empty view; any other list hides it.
        if (processes.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        // No request is made on this screen, so the loading dialog is hidden right away.
        hideLoadingDialog();
        adapter=new SellExchangeProcessItemAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // With both pull actions turned off, the empty onRefresh and onLoadMore below are not
        // expected to be triggered.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one ahead of the list index, so position 1 selects
                // processes.get(0). Action codes other than 5, 6 and 4 do nothing.
                if (processes.get(position-1).getAction() == 5) {
                    Intent intent=new Intent();
                    intent.putExtra("id",orderId);
                    intent.setClass(mContext,SaledExchangeLookReceviceGoodsActivity.class);
                    startActivity(intent);
                } else if (processes.get(position-1).getAction() == 6) {
                    Intent intent=new Intent();
                    intent.putExtra("id",orderId);
                    intent.setClass(mContext,SaledExchangeLookInStorageActivity.class);
                    startActivity(intent);
                } else if (processes.get(position - 1).getAction() == 4) {
                    Intent intent=new Intent();
                    // The logistics screen receives the same order id, but under the key
                    // "allocationId" instead of "id".
                    intent.putExtra("allocationId",orderId);
                    intent.setClass(mContext,SaledExchangeLookLogisticsActivity.class);
                    startActivity(intent);
                }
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
