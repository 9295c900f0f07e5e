package com.selnerio.esh.adapter.common;

import android.content.Context;

/**
 * Service fee items of a settled statement, read-only.
 */
public class StatementServiceAdapter extends LookServicePriceServiceAdapter {

    public StatementServiceAdapter(Context context) {
        super(context);
    }
}
