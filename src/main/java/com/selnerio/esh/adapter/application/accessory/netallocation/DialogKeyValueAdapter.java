/*
 * Lists key/value choices in a dialog with one radio button per row, and tracks which rows are
 * checked in a map keyed by position. The constructor seeds that map from each bean's isChecked
 * flag. Callers read or change the map through getSelectedMap, and initViewMap clears every choice
 * in both the map and the beans.
 */
package com.selnerio.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogKeyValueAdapter extends BaseCommonAdapter<KeyValueBean> {

    /**
     * Holds one entry for each position that was present when initMap or initViewMap last ran;
     * rows added afterwards have no entry.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    private Context context;

    /**
     * Refers to the same list that was passed to super; getView reads the labels from this field.
     */
    private List<KeyValueBean> list;

    public DialogKeyValueAdapter(Context context, List<KeyValueBean> dataList) {
        super(context, dataList);
        this.context = context;
        this.list = dataList;
        initMap(dataList);
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_dialog_key_value, position);
        RadioButton rb = (RadioButton) holder.getView(R.id.rb);
        TextView textView = (TextView) holder.getView(R.id.tv);// 分类名
        View lineView = holder.getView(R.id.view_bottom_line);//底部分割线

        // Reads the check state from the map rather than from the bean, so a change made through
        // getSelectedMap shows on the next redraw.
        rb.setChecked(selectedMap.get(position));
        textView.setText(list.get(position).getValue());

        // Hides the divider under the last row only.
        if ((list.size() - 1) == position) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        return holder.getConvertView();
    }


    /**
     * Copies each bean's isChecked into the map at its index: with beans checked as false and then
     * true, position 0 maps to false and position 1 maps to true.
     */
    public void initMap(List<KeyValueBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }


    /**
     * Unchecks everything by setting every index to false in the map and also resetting the beans,
     * so a later initMap call agrees with the map.
     */
    public void initViewMap(List<KeyValueBean> list) {
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, false);
            list.get(i).setChecked(false);
        }
    }

}
