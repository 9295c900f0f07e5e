/*
 * Draws a multiple-choice option list whose ticks are kept by position in selectedMap. The map is
 * seeded once from the options' checked flags when the adapter is built. Ticks change only through
 * the map returned by getSelectedMap, followed by a redraw; the items' own flags are not updated
 * here.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multiple-choice list of options; each position's tick is kept in selectedMap, starting from the
 * options' own checked flags, and the caller flips it on each tap.
 */
public class DialogMultipleSelectAdapter extends BaseCommonAdapter<KeyValueBean> {

    /**
     * Keyed by list position, not by option, so it stays correct only while the list keeps the
     * order and length it had at construction.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    public DialogMultipleSelectAdapter(List<KeyValueBean> list, Context context) {
        super(context, list);
        // Snapshot of the checked flags at construction; later changes to an item's flag do not
        // reach this map.
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, list.get(i).isChecked());
        }
    }

    /**
     * Returns the live map, so whatever the caller writes into it is what the next bind shows.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_multiple_select, position);
        CheckBox cb_name = holder.getView(R.id.cb_name);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Boolean.TRUE.equals treats a missing or null entry as unticked, for example a position
        // added after construction.
        cb_name.setChecked(Boolean.TRUE.equals(selectedMap.get(position)));
        tv_name.setText(list.get(position).getValue());
        // Hides the divider under the last row only.
        holder.getView(R.id.v_line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        return holder.getConvertView();
    }
}
