package com.selnerio.esh.adapter.common;

import android.content.Context;

/**
 * One level of the product catalogue: category rows to open and product rows to pick.
 */
public class ProductAdapter extends ChooseProductAdapter {

    public ProductAdapter(Context context) {
        super(context);
    }
}
