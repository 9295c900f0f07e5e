/*
 * Shows key-value options as radio rows and tracks which are checked in a map keyed by row
 * position. initMap seeds the map from each bean's checked flag, initViewMap clears both the map
 * and the beans, and getView reads the map to set each radio button.
 */
package com.selnerio.esh.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.domain.base.BaseKeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseCommonDialogAdapter extends BaseCommonAdapter<BaseKeyValueBean> {

    private List<BaseKeyValueBean> list;
    /**
     * Every row position needs an entry here, since getView unboxes the value straight into
     * setChecked; initMap writes one per list index.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    public BaseCommonDialogAdapter(Context context, List<BaseKeyValueBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        initMap(list);
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedMap(Map<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent,
                R.layout.item_alarmlevel_dialog ,position);

        RadioButton rb_name = (RadioButton) viewHolder.getView(R.id.rb_name);
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        View view = viewHolder.getView(R.id.v_line);


        rb_name.setChecked(selectedMap.get(position));
        tv_name.setText(list.get(position).getValue());
        // The divider hides only on the last row; with three options, position 2 hides it.
        if (list.size() - 1 == position) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        return viewHolder.getConvertView();
    }

    public void initMap(List<BaseKeyValueBean> list) {
        // Entries are overwritten without clearing, so keys beyond a shorter list remain; for
        // beans checked, unchecked, checked the map becomes {0:true, 1:false, 2:true}.
        for(int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }

    public void initViewMap(List<BaseKeyValueBean> list) {
        for(int i = 0; i < list.size(); i++) {
            selectedMap.put(i,false);
            list.get(i).setChecked(false);
        }
    }
}
