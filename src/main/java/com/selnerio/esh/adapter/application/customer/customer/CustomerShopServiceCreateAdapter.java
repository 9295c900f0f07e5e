/*
 * Shows an equity's service items in the product BOM edit row. One editable flag switches between
 * an inline count editor with a delete button and a plain "x" count. Count edits are written
 * straight back to the item, and deletes remove the item from the adapter's list and redraw, so
 * the list itself holds the current selection.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.view.form.AddAndSubView;

/**
 * 权益服务项 rows of a new or edited equity: the service item's name and its count, which can be
 * changed (at least 1) or the item removed while the items are editable.
 */
public class CustomerShopServiceCreateAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    private boolean itemsEditable = true;

    public CustomerShopServiceCreateAdapter(Context context) {
        super(context);
    }

    public void setItemsEditable(boolean itemsEditable) {
        this.itemsEditable = itemsEditable;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_product_bom_edit, position);
        final OtherServiceItem.ServiceItem item = list.get(position);
        // The check box and price in the BOM layout have no use for service items, so they are
        // hidden.
        holder.getView(R.id.cb_bom_check).setVisibility(View.GONE);
        holder.getView(R.id.tv_bom_price).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.tv_bom_name)).setText(item.getName());
        TextView countView = holder.getView(R.id.tv_bom_count);
        FrameLayout countLayout = holder.getView(R.id.fl_bom_count);
        // A new editor is added on every bind, so the frame is emptied first and holds only this
        // bind's editor.
        countLayout.removeAllViews();
        if (itemsEditable) {
            countView.setVisibility(View.GONE);
            // The starting value is raised to 1 when the item's count is below 1; for example, a
            // count of 0 shows 1, but the item keeps 0 until the editor reports a change.
            AddAndSubView countEditor = new AddAndSubView(context, Math.max(item.getCount(), 1), 1);
            countEditor.setOnNumChangeListener((view, num) -> item.setCount(num));
            countLayout.addView(countEditor);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText("x" + item.getCount());
        }
        View deleteView = holder.getView(R.id.tv_bom_delete);
        deleteView.setVisibility(itemsEditable ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(v -> {
            // Removes the item at the position captured at bind time, then redraws so the
            // remaining rows are bound again with their new positions.
            list.remove(position);
            notifyDataSetChanged();
        });
        return holder.getConvertView();
    }
}
