package com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;

import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.selnerio.esh.domain.base.BaseProductBean;

/**
 * The lines an allocation puts out of storage, in the rows of a stock order's lines.
 */
public class AllocationOutStorageProductAdapter extends AccessoryInStorageDetailProductAdapter {

    public AllocationOutStorageProductAdapter(Context context) {
        super(context, null);
    }
}
