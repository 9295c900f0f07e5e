/*
 * Shows staff stock through the paged list machinery of InventoryOrgActivity, with its own
 * adapter, URL and display step. The warehouse label and third title icon are hidden. The second
 * icon opens InventoryStaffSearchActivity with type "1". onResume calls onRefresh, so the list
 * reloads each time the screen returns, including after the search screen closes.
 */
package com.selnerio.esh.activity.application.accessory.staffinventory;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.companyinventory.InventoryOrgActivity;
import com.selnerio.esh.adapter.application.accessory.staffinventory.StaffInventoryAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;

/**
 * 员工库存: what the staff members hold, accessories and products, paged; the search icon opens
 * the keyword search of staff stock.
 */
public class InventoryStaffActivity extends InventoryOrgActivity {

    private StaffInventoryAdapter staffAdapter;

    @Override
    public void initView() {
        super.initView();
        tl.setTitle("员工库存").setRight3Visible(false).setOnRight2Listener(() -> {
            Intent intent = new Intent(mContext, InventoryStaffSearchActivity.class);
            // Type "1" matches the type=1 that getStockUrl sends for this list.
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        tv_warehouse.setVisibility(View.GONE);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter is kept in a field as well as returned, so showStock can call setData on the
        // concrete type.
        staffAdapter = new StaffInventoryAdapter(this);
        return staffAdapter;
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
        // Same query shape as the network stock URL, plus type=1. It sends an empty searchKey and
        // condition, the inherited pageIndex and a page size of 20.
        return ConstantValue.getStaffStock + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&searchKey=&type=1&condition=&pageIndex=" + pageIndex + "&pageSize=20";
    }

    @Override
    protected void showStock(OrganizeInventoryBean.ResultValueBean value) {
        // The whole inherited stockList goes to the adapter; the value argument is not read.
        staffAdapter.setData(stockList);
    }
}
