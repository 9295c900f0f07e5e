package com.selnerio.esh.adapter.application.accessory.inventoryallocation;

import android.content.Context;

import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;

import java.util.List;

/**
 * Transfer orders, in the stock order rows, which name both warehouses of a transfer.
 */
public class InventoryAllocationAdapter extends AccessoryInStorageAdapter {

    public InventoryAllocationAdapter(Context context, List<InStorageListBean.ResultValueBean> list) {
        super(context, list);
    }
}
