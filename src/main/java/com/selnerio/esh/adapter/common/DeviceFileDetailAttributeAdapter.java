/*
 * Shows record attributes in the work-order key/value row layout. Each attribute's key goes in the
 * name column and its value in the content column, so the list reads top to bottom in the order
 * given.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.DeviceInfoAttribute;

import java.util.List;

/**
 * Attributes of a record's detail, one "name: value" row each.
 */
public class DeviceFileDetailAttributeAdapter extends BaseCommonAdapter<DeviceInfoAttribute> {

    /**
     * Takes the list first and the context second, the reverse of the base constructor it forwards
     * to.
     */
    public DeviceFileDetailAttributeAdapter(List<DeviceInfoAttribute> list, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the work-order key/value layout, so these rows match the look of the work-order
        // detail rows.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getKey());
        ((TextView) holder.getView(R.id.tv_content)).setText(list.get(position).getValue());
        return holder.getConvertView();
    }
}
