package com.selnerio.esh.adapter.common;

import android.content.Context;

/**
 * Other fee items of a settled statement, read-only.
 */
public class LookServicePriceOtherAdapter extends LookServicePriceServiceAdapter {

    public LookServicePriceOtherAdapter(Context context) {
        super(context);
    }
}
