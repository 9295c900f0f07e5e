package com.selnerio.esh.adapter.common;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for list adapters: inflates the row once, keeps it as the view's tag and caches the
 * child views looked up by id.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View mConvertView;
    private int position;

    private ViewHolder(ViewGroup parent, int layoutId, int position) {
        this.position = position;
        mConvertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of a recycled row; a new row is inflated when there is none.
     */
    public static ViewHolder get(View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View findView(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getmConvertView() {
        return mConvertView;
    }
}
