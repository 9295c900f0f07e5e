/*
 * Binds a picture grid, loading each string with Glide, and in editable mode adds a delete button
 * to every cell. Deleting removes the entry from the adapter's list, redraws the grid, and passes
 * that same list to the listener if one is set. setEditable redraws straight away, so the delete
 * buttons appear or vanish without further calls.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures (local paths or URLs). While editable each picture has a delete button that
 * removes it from the list, which is the caller's own list, and reports the list left.
 */
public class GridImageAdapter extends BaseCommonAdapter<String> {

    /**
     * Starts true, so a new grid shows delete buttons until setEditable(false) is called.
     */
    private boolean editable = true;
    private OnImageDeleteListener deleteListener;

    public GridImageAdapter(ArrayList<String> list, Context context) {
        super(context, list);
    }

    /**
     * Calls notifyDataSetChanged itself, unlike a plain field setter, so visible cells switch at
     * once.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setOnImageDeleteListener(OnImageDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_grid_image, position);
        ImageView image = holder.getView(R.id.iv_image);
        ImageView delete = holder.getView(R.id.iv_delete);
        // Glide takes the string as is, so a local path and a URL both load through this one call.
        Glide.with(context).load(list.get(position)).into(image);
        delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind, so a reused cell always deletes the picture it
        // currently shows.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind; the redraw that follows rebinds every cell,
                // so later taps use the shifted positions.
                list.remove(position);
                notifyDataSetChanged();
                if (deleteListener != null) {
                    // Receives the adapter's own list after the removal, not a copy.
                    deleteListener.onImageDelete(list);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface OnImageDeleteListener {
        void onImageDelete(List<String> list);
    }
}
