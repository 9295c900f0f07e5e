/*
 * Shows a read-only list of return-processing steps that the caller passes in through the Intent;
 * nothing is fetched over the network. initView creates the adapter and attaches it to xlist_view,
 * and initData then reads the "bean" and "ExchangeOrderID" extras and fills that adapter. initData
 * uses the adapter created in initView, so initView must already have run. Tapping a step whose
 * action is 7 opens CallCenterShopOrderDetailActivity for the stored order id.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.selnerio.esh.adapter.application.customerservice.shopreturnexchange.CallCenterSaledProcessItemAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledDetailBean;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：退货处理进度
 */
public class CallCenterSaledProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    //填充数据
    private CallCenterSaledProcessItemAdapter adapter;
    //处理进度集合
    private List<CallCenterSaledDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();
    /**
     * Assigned by the matching ViewBinder, which is why it is package-private rather than private.
     */
    XListView xlist_view;

    /**
     * Stays "" until initData copies the "ExchangeOrderID" extra, and is then passed on unchanged
     * as the "id" extra.
     */
    private String ExchangeOrderID="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_saled_process;
    }

    @Override
    public void initData() {
        //详细数据
        processes = (List<CallCenterSaledDetailBean.ResultValueBean.ProcessesBean>) getIntent().getSerializableExtra("bean");
        ExchangeOrderID=getIntent().getStringExtra("ExchangeOrderID");
        adapter.setData(processes);
        // The empty view depends only on the list from the Intent, because nothing else ever adds
        // to processes.
        if (processes.isEmpty()){
            showEmptyView();
        }else {
            hideEmptyView();
        }
    }


    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts 1 from the list position to index processes, so the first data row is
                // expected at position 1; for example, tapping position 3 checks processes.get(2).
                if(processes.get(position-1).getAction()==7){
                    Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                    intent.putExtra("id",ExchangeOrderID);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter = new CallCenterSaledProcessItemAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // Both pull gestures are switched off here, so the empty onRefresh and onLoadMore are not
        // triggered from the list.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


}
