/*
 * Shows customers for the merge picker, with each bean's checked flag in a check box beside its
 * name, contact and address.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.CustomerInfo;

import java.util.List;

/**
 * 合并客户 rows: a check mark showing the customer's checked state, its name, contact and address.
 */
public class CustomerMergeChooseCustomerAdapter extends BaseCommonAdapter<CustomerInfo.CustomerMessage> {

    public CustomerMergeChooseCustomerAdapter(Context context, List<CustomerInfo.CustomerMessage> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_merge_choose, position);
        // The check box only reflects isChecked(); no listener is attached here, so this adapter
        // never updates the bean's flag. Only a null contact blanks the contact line; an empty
        // string still gives two spaces and the telephone, while CustomerFileAdapter blanks both
        // cases.
        CustomerInfo.CustomerMessage customer = list.get(position);
        ((CheckBox) holder.getView(R.id.cb_merge_customer)).setChecked(customer.isChecked());
        ((TextView) holder.getView(R.id.tv_customer_name)).setText(customer.getName());
        ((TextView) holder.getView(R.id.tv_customer_contact)).setText(customer.getContact() == null ? "" : customer.getContact() + "  " + customer.getTelephone());
        ((TextView) holder.getView(R.id.tv_customer_address)).setText(customer.getAreaAddress());
        return holder.getConvertView();
    }
}
