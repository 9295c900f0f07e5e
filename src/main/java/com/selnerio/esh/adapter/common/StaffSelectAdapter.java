/*
 * Shows filter options as radio rows whose tick comes from checkedMap, keyed by position, rather
 * than from the beans. The map is filled from the options' checked flags at construction, so a
 * tick changes only when the map is edited and the list is redrawn.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.base.BaseFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-choice list of filter options; the ticked position is kept in checkedMap.
 */
public class StaffSelectAdapter extends BaseCommonAdapter<BaseFilter> {

    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public StaffSelectAdapter(Context context, List<BaseFilter> list) {
        super(context, list);
        initMap(list);
    }

    /**
     * Returns the live map, not a copy, so edits to it show on the next redraw.
     */
    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * One entry per position, from each option's own checked flag.
     */
    public void initMap(List<BaseFilter> list) {
        // Clearing first drops stale positions when the new list is shorter: going from 5 options
        // to 3 leaves only keys 0 to 2.
        checkedMap.clear();
        for (int i = 0; i < list.size(); i++) {
            checkedMap.put(i, list.get(i).isChecked());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_alarmlevel_dialog, position);
        RadioButton rb_name = holder.getView(R.id.rb_name);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Boolean.TRUE.equals treats a missing key as unticked instead of failing when it unboxes
        // null.
        rb_name.setChecked(Boolean.TRUE.equals(checkedMap.get(position)));
        tv_name.setText(list.get(position).getName());
        holder.getView(R.id.v_line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        return holder.getConvertView();
    }
}
