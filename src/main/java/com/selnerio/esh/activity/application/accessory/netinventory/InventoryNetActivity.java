/*
 * Shows service-network stock by reusing the paged stock screen of InventoryOrgActivity. It swaps
 * in its own adapter, request URL and display step, and hides the warehouse label and two title
 * icons. Loading is driven by onResume calling onRefresh, so the list reloads each time the screen
 * comes back to the front. showStock then hands the inherited stockList to the adapter.
 */
package com.selnerio.esh.activity.application.accessory.netinventory;

import android.view.View;
import android.widget.BaseAdapter;

import com.selnerio.esh.activity.application.accessory.companyinventory.InventoryOrgActivity;
import com.selnerio.esh.adapter.application.accessory.netinventory.NetInventoryAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;

/**
 * 网点库存: the stock held by the service networks, paged.
 */
public class InventoryNetActivity extends InventoryOrgActivity {

    private NetInventoryAdapter netAdapter;

    @Override
    public void initView() {
        super.initView();
        tl.setTitle("网点库存").setRight2Visible(false).setRight3Visible(false);
        tv_warehouse.setVisibility(View.GONE);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter is kept in a field as well as returned, so showStock can call setData on the
        // concrete type.
        netAdapter = new NetInventoryAdapter(this);
        return netAdapter;
    }

    /**
     * No warehouse to choose: onResume loads the stock.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    protected String getStockUrl() {
        // Sends the inherited pageIndex with a page size of 20; searchKey and condition are always
        // sent empty.
        return ConstantValue.getNetWorkStock + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&searchKey=&condition=&pageIndex=" + pageIndex + "&pageSize=20";
    }

    @Override
    protected void showStock(OrganizeInventoryBean.ResultValueBean value) {
        // The whole inherited stockList goes to the adapter; the value argument is not read.
        netAdapter.setData(stockList);
    }
}
