/*
 * A three-column grid of tag options for one filter, where any number can be chosen. Three
 * parallel lists hold each option's id, name and chosen flag at the same index, and the adapter
 * draws each option from its name and flag. setData rebuilds all three lists. setAllNames and
 * reset only change the flags. Each tap flips one flag and reports every chosen id and name to the
 * listener in grid order.
 */
package com.selnerio.esh.view.form;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.common.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one filter as a grid of tags, any number of them chosen. Each tap reports the
 * chosen ids and names; setAllNames marks the options chosen before, by name.
 */
public class SelectItemNormal extends MyGridView implements AdapterView.OnItemClickListener {

    /**
     * ids, names and checked always have the same length, because setData is the only method that
     * adds to them and it adds to all three together.
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<Boolean> checked = new ArrayList<>();
    private OnSelectedResultListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, so every property is set again below. Otherwise a reused
            // tag could keep the colours of another option.
            TextView view = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
            view.setGravity(Gravity.CENTER);
            view.setPadding(8, 16, 8, 16);
            view.setSingleLine(true);
            view.setText(names.get(position));
            boolean selected = checked.get(position);
            view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            view.setBackgroundColor(selected ? ContextCompat.getColor(parent.getContext(), R.color.colorAccent)
                    : Color.parseColor("#EEEEEE"));
            return view;
        }
    };

    public SelectItemNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setHorizontalSpacing(12);
        setVerticalSpacing(12);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    /** The options: BaseFilter items (ID and Name) or plain texts, which are their own ids. */
    public void setData(List<?> data) {
        // All three lists are emptied before refilling, so a null list leaves an empty grid.
        ids.clear();
        names.clear();
        checked.clear();
        if (data != null) {
            for (Object item : data) {
                if (item instanceof BaseFilter) {
                    ids.add(((BaseFilter) item).getID());
                    names.add(((BaseFilter) item).getName());
                } else {
                    // A plain item becomes both its id and its name. A null item becomes the text
                    // "null".
                    ids.add(String.valueOf(item));
                    names.add(String.valueOf(item));
                }
                checked.add(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Marks as chosen the options with these names, the others not. */
    public void setAllNames(List<String> chosenNames) {
        for (int i = 0; i < names.size(); i++) {
            // Matching is by name, so every option sharing a chosen name is marked. A null list
            // unchecks everything.
            checked.set(i, chosenNames != null && chosenNames.contains(names.get(i)));
        }
        adapter.notifyDataSetChanged();
    }

    /** No option chosen. */
    public void reset() {
        for (int i = 0; i < checked.size(); i++) {
            checked.set(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectedResultListener(OnSelectedResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap flips only the tapped option, so a second tap unchooses it.
        checked.set(position, !checked.get(position));
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // New lists are built on each tap, so the listener can keep them without later taps
            // changing them.
            List<String> chosenIds = new ArrayList<>();
            List<String> chosenNames = new ArrayList<>();
            for (int i = 0; i < checked.size(); i++) {
                if (checked.get(i)) {
                    chosenIds.add(ids.get(i));
                    chosenNames.add(names.get(i));
                }
            }
            // The count always equals the size of both lists. For example, with options A, B and
            // C, if A and C are chosen this reports ids of A and C, a count of 2 and their names.
            listener.onSelectedResult(chosenIds, chosenIds.size(), chosenNames);
        }
    }

    public interface OnSelectedResultListener {
        /** The ids and names of the chosen options, and how many there are. */
        void onSelectedResult(List<String> ids, int count, List<String> names);
    }
}
