/*
 * Rows of the service networks a work order can be assigned to; the chosen row is checked, either tapped (the selection map) or preselected by its ID.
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
import com.selnerio.esh.domain.workorder.ServiceNetWorks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributeToNetWorkAdapter extends BaseCommonAdapter<ServiceNetWorks.ServiceNetWorkItem> {
    /**
     * Tapped rows are keyed by position, not by network ID; the owner fills the map through
     * getSelectedMap, and after the list changes the marks stay on the same positions.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * ID of a preselected network, matched against each row's getID(); null means no preselection.
     */
    private String selectedId;

    public DistributeToNetWorkAdapter(Context context, List<ServiceNetWorks.ServiceNetWorkItem> list) {
        super(context, list);
    }

    /**
     * Returns the live map, not a copy, so the caller's puts and clears drive the checks on the
     * next redraw.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Unchecks every row, the preselected one included.
     */
    public void clearSelection() {
        // Both sources are cleared because either one alone checks a row; nothing is redrawn here,
        // so the owner refreshes the list afterwards.
        selectedMap.clear();
        selectedId = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceNetWorks.ServiceNetWorkItem item = list.get(position);
        // A missing key gives null, which Boolean.TRUE.equals treats as false; for example, map
        // {2=true} with selectedId "N1" checks row 2 and any row whose ID is "N1".
        boolean checked = Boolean.TRUE.equals(selectedMap.get(position))
                || (selectedId != null && selectedId.equals(item.getID()));
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(checked);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        return holder.getConvertView();
    }
}
