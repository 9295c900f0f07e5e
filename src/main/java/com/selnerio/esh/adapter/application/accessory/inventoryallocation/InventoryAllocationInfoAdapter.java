/*
 * Changes only the warehouse label of the inherited stock-in record rows, so each row shows where
 * a transfer comes from and where it goes.
 */
package com.selnerio.esh.adapter.application.accessory.inventoryallocation;

import android.content.Context;

import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoAdapter;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;

/**
 * Itemised transfer records: the stock-in record rows, naming both warehouses.
 */
public class InventoryAllocationInfoAdapter extends AccessoryInStorageInfoAdapter {

    public InventoryAllocationInfoAdapter(Context context) {
        super(context);
    }

    /**
     * Joins the source and target warehouse names with an arrow; for example, "A" and "B" give "A
     * → B".
     */
    @Override
    protected String warehouseText(AccessoryInStorageInfoBean.ResultValueBean bean) {
        return bean.getWarehouseName() + " → " + bean.getTargetWarehouseName();
    }
}
