package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-choice list of key/value options for the selection dialogs; the ticked row is kept by
 * position in selectedMap, which the caller fills on each tap.
 */
public class DialogKeyValueSelectAdapter extends BaseCommonAdapter<KeyValueBean> {

    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    public DialogKeyValueSelectAdapter(Context context, List<KeyValueBean> list) {
        super(context, list);
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, list.get(i).isChecked());
        }
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_alarmlevel_dialog, position);
        RadioButton rb_name = viewHolder.getView(R.id.rb_name);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        Boolean selected = selectedMap.get(position);
        rb_name.setChecked(selected != null && selected);
        tv_name.setText(list.get(position).getValue());
        viewHolder.getView(R.id.v_line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        return viewHolder.getConvertView();
    }

    /**
     * Unticks every option, in the map and on the items, before the caller ticks the tapped one.
     */
    public void initViewMap(List<KeyValueBean> list) {
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, false);
            list.get(i).setChecked(false);
        }
    }
}
