/*
 * Shows a fixed-width, focusable drop-down list whose rows come from the caller's adapter. A tap
 * on a row closes the popup and reports the row position through whichever listener was set last.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selnerio.esh.R;

/**
 * Drop-down list of operations (the title bar's "more" menu). A tap closes the popup and hands the
 * row's position to the listener.
 */
public class ListPopupWindow extends PopupWindow {

    private ListView listView;
    private OnItemClickListener onItemClickListener;

    public ListPopupWindow(Context context) {
        // Width is 150 density-independent pixels turned into pixels, e.g. 300 px at density 2.0.
        // Height wraps the list, and the last argument makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_list_window, null),
                (int) (150 * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        listView = (ListView) getContentView().findViewById(R.id.lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the listener runs, so a listener that opens another window does
                // so after this one is gone. With no listener the tap only closes the popup.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shares the one listener field with setOnItemClickListener, so whichever setter ran last is
     * the one called. The wrapped listener is called without a null check, so it must not be null.
     */
    public void setOnItemSelectedListener(final OnItemSelectListener onItemSelectListener) {
        this.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onItemSelectListener.onItemSelected(position);
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
