package com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;

import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.selnerio.esh.domain.common.BaseAccessoryBean;

/**
 * The lines an allocation puts out of storage, in the rows of a stock order's lines.
 */
public class AllocationOutStorageAccessoryAdapter extends AccessoryInStorageDetailAccessoryAdapter {

    public AllocationOutStorageAccessoryAdapter(Context context) {
        super(context, null);
    }
}
