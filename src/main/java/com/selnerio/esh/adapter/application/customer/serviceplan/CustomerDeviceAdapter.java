/*
 * Lists the devices chosen for a service plan form in the file-row layout. The product name is on
 * the first line, and type with brand are on the second. The rename control is always hidden, and
 * the delete control follows the editable flag. A delete tap removes the device from the adapter's
 * own list and redraws, without any callback to the screen.
 */
package com.selnerio.esh.adapter.application.customer.serviceplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.ChooseProductInfo;

/**
 * Devices of a service plan form: product name, type and brand, each with a remove button while
 * the list is editable.
 */
public class CustomerDeviceAdapter extends BaseCommonAdapter<ChooseProductInfo> {

    /**
     * Starts true, so a new form allows removal until setEditable(false) is called.
     */
    private boolean editable = true;

    public CustomerDeviceAdapter(Context context) {
        super(context);
    }

    /**
     * An adjusted plan shows its devices without the means to remove them.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // Redraws so rows already on screen show or hide their delete control straight away.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_file, position);
        ChooseProductInfo item = list.get(position);
        ((TextView) holder.getView(R.id.tv_file_name)).setText(item.getProductName());
        ((TextView) holder.getView(R.id.tv_file_time)).setText(item.getProductType() + "  " + item.getProductBrand());
        holder.getView(R.id.tv_file_rename).setVisibility(View.GONE);
        View deleteView = holder.getView(R.id.tv_file_delete);
        deleteView.setVisibility(editable ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows after this one move up one place once the list redraws.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return holder.getConvertView();
    }
}
