package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;

/**
 * Itemised stock-out records, in the rows of the stock-in records.
 */
public class AccessoryOutStorageInfoAdapter extends AccessoryInStorageInfoAdapter {

    public AccessoryOutStorageInfoAdapter(Context context) {
        super(context);
    }
}
