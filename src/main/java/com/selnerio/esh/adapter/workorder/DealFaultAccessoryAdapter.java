/*
 * Rows of the accessories recorded in a fault analysis: name and count.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

/**
 * Read-only counterpart of FaultAccessoryAdapter: the same AccessoryItemDetail rows, but in
 * item_work_order_key_value with no delete control.
 */
public class DealFaultAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    public DealFaultAccessoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The key-value layout is shared with the file and knowledge lists, which blank tv_content
        // instead of filling it.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        // The count is shown with an "x" prefix, so a count of 3 renders as "x3" next to the
        // accessory name.
        AccessoryItemDetail item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("x" + item.getCount());
        return holder.getConvertView();
    }
}
