package com.selnerio.esh.adapter.common;

import android.content.Context;

import java.util.ArrayList;

/**
 * Editable picture grid of the fault, breach and return-goods forms; the list comes from setData.
 */
public class GridImageAdapterFault extends GridImageAdapter {

    public GridImageAdapterFault(Context context) {
        super(new ArrayList<String>(), context);
    }

    public interface OnImageDeleteListener extends GridImageAdapter.OnImageDeleteListener {
    }
}
