package com.selnerio.esh.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the context and the rows; subclasses bind each row in getView.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public BaseCommonAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseCommonAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setData(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
