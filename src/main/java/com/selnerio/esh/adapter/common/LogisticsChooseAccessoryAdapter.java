package com.selnerio.esh.adapter.common;

import android.content.Context;

/**
 * Accessories of a product's bill of materials to pick for shipping.
 */
public class LogisticsChooseAccessoryAdapter extends ChooseAccessoryCategoryNumAdapter {

    public LogisticsChooseAccessoryAdapter(Context context) {
        super(context);
    }
}
