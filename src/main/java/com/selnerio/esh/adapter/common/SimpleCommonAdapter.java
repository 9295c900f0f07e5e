package com.selnerio.esh.adapter.common;

import android.content.Context;

import java.util.List;

/**
 * Plain list of texts (e.g. the map apps to navigate with), one row per text.
 */
public class SimpleCommonAdapter extends MoreOperationAdapter {

    public SimpleCommonAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
