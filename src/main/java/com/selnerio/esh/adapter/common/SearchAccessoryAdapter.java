package com.selnerio.esh.adapter.common;

import android.content.Context;

/**
 * Accessories found by a search, each row ticked by its own checked flag.
 */
public class SearchAccessoryAdapter extends ChooseAccessoryCategoryNumAdapter {

    public SearchAccessoryAdapter(Context context) {
        super(context);
    }
}
