/*
 * Shows the processing steps of an accessory-sale bill, passed in by the calling screen, in a list
 * with paging turned off. initView creates the adapter and initData fills it from the "bean" and
 * "id" extras, so initView must run first. Tapping a step with action 4 opens the logistics screen
 * and action 3 opens the out-storage view, both with the bill id; other actions do nothing.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellProcessItemAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AccessorySellProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    private AccessorySellProcessItemAdapter adapter;

    /**
     * Filled by the view binder.
     */
    XListView xlist_view;
    private List<AccessorySellDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();
    private String billId;

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of indices in processes, hence position-1.
                if (processes.get(position-1).getAction()==4){
                    //查看物流
                    Intent intent = new Intent();
                    // The logistics screen takes the bill id as "allocationId", while the
                    // out-storage screen takes it as "id".
                    intent.putExtra("allocationId", billId);
                    intent.setClass(mContext, AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);
                }else if (processes.get(position-1).getAction()==3){
                    //查看出库单
                    Intent intent = new Intent();
                    intent.putExtra("id", billId);
                    intent.setClass(mContext, AccessorySellLookOutStorageActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The "bean" extra must be present, because isEmpty is called on it below.
        processes = (List<AccessorySellDetailBean.ResultValueBean.ProcessesBean>) getIntent().getSerializableExtra("bean");
        billId = getIntent().getStringExtra("id");
        //填充到数据适配器
        adapter.setData(processes);
        if (processes.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter = new AccessorySellProcessItemAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // Pull-to-load and pull-to-refresh are both off, which is why onRefresh and onLoadMore are
        // empty.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accessory_sell_process;
    }
}
