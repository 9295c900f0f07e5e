/*
 * Renders the right-hand pane as one vertical block per category: a grey title followed by a row
 * for each entry. Views are built in code on every getView call and convertView is not reused, so
 * no state is carried between categories. A tap on an entry reports the pair of category position
 * and entry position to the listener.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerio.esh.domain.home.HelperItemNewBean;

import java.util.List;

/**
 * 应用页右边: one block per category, its title and then one row per entry; a tap on an entry
 * reports the category's and the entry's positions.
 */
public class HelperListRightAdapter extends BaseAdapter {

    private Context context;
    private List<HelperItemNewBean.ResultValueBean> list;
    /**
     * Optional; taps made while it is null are ignored.
     */
    private OnClickListener onClickListener;

    public HelperListRightAdapter(Context context, List<HelperItemNewBean.ResultValueBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; no stable ids are derived from the data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Converts 44 dp to pixels; at density 2.0 this gives 88 px.
        int rowHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(list.get(position).getKey());
        title.setTextColor(Color.parseColor("#999999"));
        // With 88 px rows the padding is 29 px on the left, from integer 88/3, and 22 px above and
        // below, from 88/4.
        title.setPadding(rowHeight / 3, rowHeight / 4, 0, rowHeight / 4);
        block.addView(title);
        List<HelperItemNewBean.ResultValueBean.ValueBean> entries = list.get(position).getValue();
        // A null entry list leaves a block with only its title; an empty one does the same.
        for (int i = 0; entries != null && i < entries.size(); i++) {
            // Copied to a final local so the click listener below sees this entry's index, not the
            // loop variable's last value.
            final int child = i;
            TextView entry = new TextView(context);
            entry.setText(entries.get(i).getValue());
            entry.setTextColor(Color.parseColor("#333333"));
            // A minimum rather than a fixed height, so long entry text can wrap and grow the row.
            entry.setMinHeight(rowHeight);
            entry.setPadding(rowHeight / 3, rowHeight / 4, 0, rowHeight / 4);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // Reports, for example, (2, 0) for the first entry of the third category.
                        onClickListener.onClick(position, child);
                    }
                }
            });
            block.addView(entry);
        }
        // A new block is returned each time, so scrolling rebuilds the views and their listeners.
        return block;
    }

    public interface OnClickListener {
        void onClick(int parentPosition, int childPosition);
    }
}
