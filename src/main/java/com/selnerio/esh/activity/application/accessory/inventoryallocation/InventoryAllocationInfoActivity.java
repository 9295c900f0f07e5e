package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoActivity;

/**
 * 调拨明细: a warehouse, then the search of its itemised transfer records.
 */
public class InventoryAllocationInfoActivity extends AccessoryInStorageInfoActivity {

    @Override
    protected String getTitleText() {
        return "调拨明细";
    }

    @Override
    protected Class<?> getSearchActivity() {
        return InventoryAllocationInfoSearchActivity.class;
    }
}
