/*
 * Fills the shared record layout with one accessory entry per row, taken from the list given to
 * the base class. The accessory name is the title, the count follows an x, code and category are
 * joined by two spaces, and the price follows a yuan sign.
 */
package com.selnerio.esh.adapter.application.customer.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.List;

/**
 * 设备BOM rows: accessory name and count, code and type, price.
 */
public class CustomerProductDetailBomAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    public CustomerProductDetailBomAdapter(Context context, List<AccessoryItemDetail> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView passed in may be a row that showed another accessory. Every text field
        // below is therefore written again on each call, so no old values show through.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        AccessoryItemDetail item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getAccessoryName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText("x" + item.getAccessoryCount());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText(item.getCode() + "  " + item.getCategoryName());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText("￥" + item.getPrice());
        return holder.getConvertView();
    }
}
