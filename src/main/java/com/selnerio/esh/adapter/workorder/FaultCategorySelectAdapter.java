/*
 * Rows of the fault categories; a row is checked when tapped (the selection map) or when its key is the preselected one.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.KeyValueBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultCategorySelectAdapter extends BaseCommonAdapter<KeyValueBean> {
    /**
     * Tapped rows are keyed by position; the map refers to the current list, so it is cleared
     * whenever the list is replaced.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * Key of the preselected category, compared with each row's getKey(), while the row displays
     * getValue().
     */
    private String selectedKey;

    public FaultCategorySelectAdapter(Context context, List<KeyValueBean> list, String selectedKey) {
        super(context, list);
        this.selectedKey = selectedKey;
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Replaces the rows and the preselected key and clears the tapped selection.
     */
    public void setData(List<KeyValueBean> list, String selectedKey) {
        // Key and map are updated before setData(list), so any redraw it causes already sees the
        // new state; stale positions would otherwise check unrelated rows of the new list.
        this.selectedKey = selectedKey;
        selectedMap.clear();
        setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValueBean item = list.get(position);
        // A row is checked by a TRUE entry or by a key match; an absent entry reads as null and
        // counts as false, so key "K2" checks the row whose key is "K2".
        boolean checked = Boolean.TRUE.equals(selectedMap.get(position))
                || (selectedKey != null && selectedKey.equals(item.getKey()));
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(checked);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getValue());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        return holder.getConvertView();
    }
}
