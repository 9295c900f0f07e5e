/*
 * Shows settled fee items read-only in the statement fee layout shared with the editable statement
 * adapters. The adjust buttons are hidden and the count is shown with an x prefix.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.OtherServiceItem;

/**
 * Fee items of a settled statement, read-only: name, price and count.
 */
public class LookServicePriceServiceAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    public LookServicePriceServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same layout as OrderStatementServiceAdapter, so the plus and minus controls exist in
        // each row and must be hidden below.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_statement_fee, position);
        OtherServiceItem.ServiceItem item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + item.getPrice());
        ((TextView) holder.getView(R.id.tv_count)).setText("x" + item.getCount());
        // Hidden on every bind so no adjust button can appear on a reused row.
        holder.getView(R.id.tv_sub).setVisibility(View.GONE);
        holder.getView(R.id.tv_add).setVisibility(View.GONE);
        return holder.getConvertView();
    }
}
