package com.selnerio.esh.adapter.common;

import android.content.Context;

/**
 * One level of the accessory catalogue: category rows to open and accessory rows to tick.
 */
public class ChooseAccessoryAdapter extends ChooseAccessoryCategoryNumAdapter {

    public ChooseAccessoryAdapter(Context context) {
        super(context);
    }
}
