package com.selnerio.esh.adapter.common;

import android.content.Context;

import java.util.ArrayList;

/**
 * Picture grid of a detail screen; the list comes from setData and deleting is off unless
 * setEditable turns it on.
 */
public class BaseNoDelImgAdapter extends GridImageAdapter {

    public BaseNoDelImgAdapter(Context context) {
        super(new ArrayList<String>(), context);
        setEditable(false);
    }
}
