/*
 * Shows warehouses by name and address beside a radio button ticked from selectedMap, a
 * position-keyed map first built from each warehouse's selected flag. Callers move the tick by
 * editing the map returned by either getter, or through clearSelection, and then redraw. The
 * warehouse beans themselves are not updated.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.Warehouses;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Warehouses to pick one from: name and address per row; the ticked position is kept in
 * selectedMap, first filled from each warehouse's selected flag.
 */
public class WarehousesAdapter extends BaseCommonAdapter<Warehouses> {

    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    public WarehousesAdapter(Context context, List<Warehouses> list) {
        super(context, list);
        initMap(list);
    }

    public void initMap(List<Warehouses> list) {
        // Clearing first removes keys beyond the new list's size, so no stale tick survives a
        // shorter list.
        selectedMap.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, list.get(i).isSelected());
        }
    }

    public void clearSelection() {
        // Puts false for every current position and keeps the keys, so ticking one afterwards
        // takes a single put of true.
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Same live map as getSelectedMap, under a second name.
     */
    public Map<Integer, Boolean> getSelectionMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.yc_store_choose_item, position);
        RadioButton checkBox = holder.getView(R.id.rb_store_choose);
        TextView name = holder.getView(R.id.tv_addressStartName);
        TextView address = holder.getView(R.id.tv_addressStart);
        // A position with no entry shows unticked rather than failing on a null Boolean.
        checkBox.setChecked(Boolean.TRUE.equals(selectedMap.get(position)));
        name.setText(list.get(position).getName());
        address.setText(list.get(position).getAddress());
        return holder.getConvertView();
    }
}
