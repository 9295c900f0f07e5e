/*
 * Puts customer contacts into the generic detail-record row. The title line holds the name, with
 * the title in full-width brackets when there is one; the status line is cleared; the telephone
 * and customer name fill the two lower lines.
 */
package com.selnerio.esh.adapter.application.customer.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactBean;

/**
 * 联系人 rows: the contact's name and title, telephone and customer.
 */
public class AppCustomerContactAdapter extends BaseCommonAdapter<CustomerContactBean.ResultValueBean> {

    public AppCustomerContactAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Shares item_customer_detail_record with the contract, product and project rows.
        // tv_record_status is set to an empty string on every bind because contacts have no
        // status.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        CustomerContactBean.ResultValueBean contact = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(TextUtils.isEmpty(contact.getTitle()) ? contact.getName() : contact.getName() + "（" + contact.getTitle() + "）");
        ((TextView) holder.getView(R.id.tv_record_status)).setText("");
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText(contact.getTelephone());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText(contact.getCustomerName());
        return holder.getConvertView();
    }
}
