/*
 * Shows a customer's contacts in rows with two tap targets. The phone icon opens the dialer with
 * the number, with a dial code in front when one is known. The rest of the row opens the contact's
 * detail screen by id. The customer set through setCustomerMessage supplies the fallback dial code
 * and is read only when the icon is tapped, so setting it needs no refresh.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.contact.CustomerContactDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.contact.ConstractInfo;
import com.selnerio.esh.domain.common.CustomerInfo;

import java.util.List;

/**
 * 联系人 tab rows: name and title, telephone with a dial button; a row opens the contact.
 */
public class CustomerDetailContactAdapter extends BaseCommonAdapter<ConstractInfo> {

    /**
     * May be null; in that case a contact with no dial code of its own is dialled with no prefix.
     */
    private CustomerInfo.CustomerMessage customerMessage;

    public CustomerDetailContactAdapter(Context context, List<ConstractInfo> list) {
        super(context, list);
    }

    /**
     * The customer's dial prefix stands in for a contact that has none.
     */
    public void setCustomerMessage(CustomerInfo.CustomerMessage customerMessage) {
        this.customerMessage = customerMessage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_contact, position);
        final ConstractInfo contact = list.get(position);
        TextView nameView = holder.getView(R.id.tv_contact_item_name);
        TextView phoneView = holder.getView(R.id.tv_contact_item_phone);
        ImageView callView = holder.getView(R.id.iv_contact_item_call);
        nameView.setText(TextUtils.isEmpty(contact.getTitle()) ? contact.getName() : contact.getName() + "（" + contact.getTitle() + "）");
        phoneView.setText(contact.getTelephone());
        // The listener is replaced on each bind and holds this row's contact, so a tap acts on the
        // contact the row currently shows.
        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(contact.getTelephone())) {
                    return;
                }
                // Uses the customer's code only when the contact's code is empty and a customer is
                // set. For example, contact dial "" with customer dial "010" and telephone
                // "12345678" gives "tel: 01012345678"; a null code becomes an empty prefix.
                String dial = TextUtils.isEmpty(contact.getDial()) && customerMessage != null ? customerMessage.getDial() : contact.getDial();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + (dial == null ? "" : dial) + contact.getTelephone())));
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerContactDetailActivity.class);
                // The detail screen receives the contact under the extra key "id".
                intent.putExtra("id", contact.getID());
                context.startActivity(intent);
            }
        });
        return holder.getConvertView();
    }
}
