package com.selnerio.esh.view.taglayout;

import android.view.View;
import android.view.ViewGroup;

/** The tags a TagLayout shows: how many, and the view of each. */
public abstract class BaseAdapter {

    public abstract int getCount();

    public abstract View getView(int position, ViewGroup parent);
}
