/*
 * Lists service spaces as single-choice rows and ticks the one whose ID equals the space ID stored
 * in Preferences. Ticks live in selectedMap keyed by position; the caller moves the tick by
 * editing the returned map and redrawing.
 */
package com.selnerio.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.selnerio.esh.utils.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换服务空间的列表，当前空间打勾
 */
public class ServiceSpaceAdapter extends BaseCommonAdapter<ServiceSpsce.ServiceSpaceItem> {

    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    public ServiceSpaceAdapter(Context context, List<ServiceSpsce.ServiceSpaceItem> list) {
        super(context, list);
        // initMap has to run before the loop below: it clears the map and puts false for every
        // position, so running it afterwards would untick the current space.
        initMap(list);
        String currentId = new Preferences(context).getServiceSpaceId();
        for (int i = 0; i < list.size(); i++) {
            // Each item needs a non-null ID, since equals is called on it. If no item matches the
            // stored ID, no row is ticked; if several match, each of them is ticked.
            if (list.get(i).getID().equals(currentId)) {
                selectedMap.put(i, true);
            }
        }
    }

    public void initMap(List<ServiceSpsce.ServiceSpaceItem> list) {
        selectedMap.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, android.R.layout.simple_list_item_single_choice, position);
        CheckedTextView textView = viewHolder.getView(android.R.id.text1);
        textView.setText(list.get(position).getServiceSpaceName());
        // A position with no entry shows unticked rather than failing on a null Boolean.
        textView.setChecked(Boolean.TRUE.equals(selectedMap.get(position)));
        return viewHolder.getConvertView();
    }
}
