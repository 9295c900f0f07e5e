/*
 * Builds an editable BOM row for each accessory entry, and four flags set by the screen decide
 * which controls appear. Edits go straight into the row's item object. The check box writes the
 * checked state, the count editor writes the new count, and delete removes the item from the
 * adapter's list and redraws. The flags are read only inside getView. Their setters do not redraw,
 * so a change shows at the next redraw of the list.
 */
package com.selnerio.esh.adapter.application.customer.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * 编辑设备BOM rows: accessory name, and as set by the screen a check box, the price, a count
 * editor (at least 1) or the plain count, and a delete button that removes the row from the
 * screen's list.
 */
public class CustomerProductDetailBomEditAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * All four flags start false. A fresh adapter therefore shows the name and the plain count,
     * with the check box, price and delete control hidden.
     */
    private boolean checkable;
    private boolean showPrice;
    private boolean countEditable;
    private boolean deletable;

    public CustomerProductDetailBomEditAdapter(Context context, List<AccessoryItemDetail> list) {
        super(context, list);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setCountEditable(boolean countEditable) {
        this.countEditable = countEditable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_product_bom_edit, position);
        final AccessoryItemDetail item = list.get(position);
        CheckBox checkBox = holder.getView(R.id.cb_bom_check);
        checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isChecked());
        // setChecked above first copies the item's state into the box, because a reused row may
        // have shown another item. This listener then copies each tap back into the item.
        checkBox.setOnClickListener(v -> item.setChecked(((CheckBox) v).isChecked()));
        ((TextView) holder.getView(R.id.tv_bom_name)).setText(item.getName());
        TextView priceView = holder.getView(R.id.tv_bom_price);
        priceView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        priceView.setText("￥" + item.getPrice());
        TextView countView = holder.getView(R.id.tv_bom_count);
        FrameLayout countLayout = holder.getView(R.id.fl_bom_count);
        // The count holder is emptied on every bind, so a reused row never keeps an editor made
        // for an earlier item. When editing is on, a new editor is built each time from the item's
        // current count.
        countLayout.removeAllViews();
        if (countEditable) {
            countView.setVisibility(View.GONE);
            AddAndSubView countEditor = new AddAndSubView(context, item.getCount(), 1);
            countEditor.setOnNumChangeListener((view, num) -> item.setCount(num));
            countLayout.addView(countEditor);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText("x" + item.getCount());
        }
        View deleteView = holder.getView(R.id.tv_bom_delete);
        deleteView.setVisibility(deletable ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(v -> {
            // The item is removed from the adapter's list, then the list redraws so the rows that
            // followed move up one place.
            list.remove(position);
            notifyDataSetChanged();
        });
        return holder.getConvertView();
    }
}
