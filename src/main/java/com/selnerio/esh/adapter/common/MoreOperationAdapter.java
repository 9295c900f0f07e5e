/*
 * Binds the "more" menu rows, putting each string into the single text field of the operation
 * layout.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;

import java.util.List;

/**
 * Rows of the "more" menu: one text per operation.
 */
public class MoreOperationAdapter extends BaseCommonAdapter<String> {

    public MoreOperationAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same layout as the order-type rows, without their colour rule.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_more_operation, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(list.get(position));
        return holder.getConvertView();
    }
}
