/*
 * Binds each AccessoryItemDetail in the adapter's list to an item_product_operation row and writes
 * the user's edits straight back into those items: the tick box sets checked, the count box sets
 * count, and delete removes the item. The five flags are read on every bind, so a setter takes
 * effect when the rows next bind. Deletions reach subclasses through onListChanged, which runs
 * after the item is removed and the view is told to redraw.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.ArrayList;

/**
 * Accessories of a stock-in or return form. The screen decides what a row offers: a tick box, a
 * delete button, an editable or read-only count, the stock held and the price.
 */
public class AccessoryOperationAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    private boolean showCheckBox;
    private boolean showDelete;
    /**
     * Starts true, so until told otherwise a row shows the count box and hides the read-only
     * count; in every row exactly one of the two is visible.
     */
    private boolean countEditable = true;
    private boolean showStock;
    private boolean showPrice;

    public AccessoryOperationAdapter(Context context, ArrayList<AccessoryItemDetail> list) {
        super(context, list);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Alias of setShowDelete; setShowStockCount likewise forwards to setShowStock.
     */
    public void setDeletable(boolean deletable) {
        setShowDelete(deletable);
    }

    public void setCountEditable(boolean countEditable) {
        this.countEditable = countEditable;
    }

    public void setShowStock(boolean showStock) {
        this.showStock = showStock;
    }

    public void setShowStockCount(boolean showStockCount) {
        setShowStock(showStockCount);
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_product_operation, position);
        CheckBox cb_check = holder.getView(R.id.cb_check);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_info = holder.getView(R.id.tv_info);
        TextView tv_stock = holder.getView(R.id.tv_stock);
        TextView tv_count = holder.getView(R.id.tv_count);
        EditText et_count = holder.getView(R.id.et_count);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        final AccessoryItemDetail item = list.get(position);

        cb_check.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // The tick and its listener are both set on every bind, so a recycled row neither keeps
        // nor writes to the previous item's tick.
        cb_check.setChecked(item.isChecked());
        cb_check.setOnClickListener(v -> item.setChecked(((CheckBox) v).isChecked()));
        tv_name.setText(item.getName());
        tv_info.setText("编码：" + item.getCode() + "  品牌：" + item.getBrand() + "  型号：" + item.getType()
                + (showPrice ? "  单价：" + item.getPrice() : ""));
        tv_stock.setText("库存数量：" + item.getHoldenCount());
        tv_stock.setVisibility(showStock ? View.VISIBLE : View.GONE);

        // The count box belongs to whichever accessory the recycled row shows now.
        if (et_count.getTag() instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) et_count.getTag());
        }
        // The old watcher is removed before setText, so the new text is not written into the item
        // the recycled row showed before: a row that held count 5 and is reused for an item with
        // count 2 would otherwise set the first item's count to 2.
        et_count.setText(String.valueOf(item.getCount()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not a plain int, such as an empty box or a number beyond the int
                // range like 3000000000, stores 0 instead of throwing.
                try {
                    item.setCount(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    item.setCount(0);
                }
            }
        };
        et_count.addTextChangedListener(watcher);
        et_count.setTag(watcher);
        tv_count.setText("数量：" + item.getCount());
        et_count.setVisibility(countEditable ? View.VISIBLE : View.GONE);
        tv_count.setVisibility(countEditable ? View.GONE : View.VISIBLE);

        tv_delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the index captured at bind time, since position is an int;
                // notifyDataSetChanged rebinds every row, so later rows get their new positions
                // before the next click.
                list.remove(position);
                notifyDataSetChanged();
                onListChanged();
            }
        });
        return holder.getConvertView();
    }

    /**
     * Called after a row is deleted.
     */
    protected void onListChanged() {
    }
}
