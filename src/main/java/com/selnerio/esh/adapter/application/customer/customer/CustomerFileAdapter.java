/*
 * Puts customer records into customer-file rows made of the name, a contact line and the area
 * address.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.CustomerInfo;

import java.util.List;

/**
 * 客户档案 rows: name, main contact with telephone, and address.
 */
public class CustomerFileAdapter extends BaseCommonAdapter<CustomerInfo.CustomerMessage> {

    public CustomerFileAdapter(Context context, List<CustomerInfo.CustomerMessage> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_file, position);
        CustomerInfo.CustomerMessage customer = list.get(position);
        TextView nameView = holder.getView(R.id.tv_customer_name);
        TextView contactView = holder.getView(R.id.tv_customer_contact);
        TextView addressView = holder.getView(R.id.tv_customer_address);
        nameView.setText(customer.getName());
        // TextUtils.isEmpty covers both null and "", so a customer with no contact gets a blank
        // line even when a telephone is present. Otherwise the contact and telephone are joined by
        // two spaces, for example "N  123".
        contactView.setText(TextUtils.isEmpty(customer.getContact()) ? "" : customer.getContact() + "  " + customer.getTelephone());
        // Uses getAreaAddress, the same field the merge picker rows show.
        addressView.setText(customer.getAreaAddress());
        return holder.getConvertView();
    }
}
