/*
 * Shows the list of customer attributes passed in at construction as name–value rows, one
 * attribute per position, with no click handling.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.CustomerAttribute;

import java.util.List;

/**
 * 详细资料 rows: one attribute of the customer, its name and its value.
 */
public class CustomerDetailAttributeAdapter extends BaseCommonAdapter<CustomerAttribute> {

    /**
     * Takes the list before the context, which is the reverse of the order the base constructor
     * takes.
     */
    public CustomerDetailAttributeAdapter(List<CustomerAttribute> list, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_attribute, position);
        TextView nameView = holder.getView(R.id.tv_attribute_name);
        TextView valueView = holder.getView(R.id.tv_attribute_value);
        // The name and value are read straight from the attribute at this position; a null value
        // leaves the TextView empty.
        nameView.setText(list.get(position).getName());
        valueView.setText(list.get(position).getValue());
        return holder.getConvertView();
    }
}
