/*
 * Binds stock-form product rows whose controls (tick box, info line, stock, count field or label,
 * delete) are switched by flags set before drawing. Every flag is read in getView, and no setter
 * here redraws, so a change shows only on the next bind. Typing in the count field writes straight
 * into the product, while delete removes it from the adapter's list and reports what is left.
 * Several setters are aliases for one flag.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of a stock form (in-storage, return, allocation). The screen decides what a row offers:
 * a tick box, a delete button that removes the product and reports the list left, an editable or
 * read-only count, and the stock held.
 */
public class ProductOperationAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {

    /**
     * Defaults: no tick box, no delete, an editable count field that is shown, no stock line, and
     * the full info line.
     */
    private boolean showCheckBox;
    private boolean showDelete;
    private boolean countEditable = true;
    private boolean showCount = true;
    private boolean showStock;
    private boolean showAll = true;
    /**
     * Optional; deletions still happen and redraw when it is null, they are just not reported.
     */
    private AddBeijianListener addBeijianListener;

    public ProductOperationAdapter(Context context, ArrayList<ProductNewBean.ResultValueBean.Bean> list) {
        super(context, list);
    }

    public void setAddBeijianListener(AddBeijianListener addBeijianListener) {
        this.addBeijianListener = addBeijianListener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * Alias of setShowCheckBox.
     */
    public void setCheckable(boolean checkable) {
        setShowCheckBox(checkable);
    }

    /**
     * Alias of setShowCheckBox.
     */
    public void setShowSelectBox(boolean showSelectBox) {
        setShowCheckBox(showSelectBox);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Alias of setShowDelete.
     */
    public void setDeletable(boolean deletable) {
        setShowDelete(deletable);
    }

    public void setCountEditable(boolean countEditable) {
        this.countEditable = countEditable;
    }

    /**
     * Alias of setCountEditable; it governs only the count field, not the tick box or delete.
     */
    public void setEditable(boolean editable) {
        setCountEditable(editable);
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setShowStock(boolean showStock) {
        this.showStock = showStock;
    }

    /**
     * Alias of setShowStock.
     */
    public void setShowStockCount(boolean showStockCount) {
        setShowStock(showStockCount);
    }

    /**
     * Products carry no price, so there is no price line to show or hide.
     */
    public void setShowPrice(boolean showPrice) {
    }

    /**
     * Off shows only the name; on also shows code, brand and model.
     */
    public void setShowAll(boolean showAll) {
        // Hides or shows tv_info only; the name is always shown.
        this.showAll = showAll;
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
        final ProductNewBean.ResultValueBean.Bean item = list.get(position);

        cb_check.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // The tick mirrors the item's flag even while the box is hidden, and the box gets no
        // listener here.
        cb_check.setChecked(item.isChecked());
        tv_name.setText(item.getName());
        tv_info.setText("编码：" + item.getCode() + "  品牌：" + item.getBrand() + "  型号：" + item.getType());
        tv_info.setVisibility(showAll ? View.VISIBLE : View.GONE);
        tv_stock.setText("库存数量：" + item.getHoldenCount());
        tv_stock.setVisibility(showStock ? View.VISIBLE : View.GONE);

        // The count box belongs to whichever product the recycled row shows now.
        if (et_count.getTag() instanceof TextWatcher) {
            // Detaches the watcher of the product this row showed before, so the setText below
            // cannot write this product's count into that one.
            et_count.removeTextChangedListener((TextWatcher) et_count.getTag());
        }
        // Set before the new watcher is attached, so filling in the field does not itself change
        // the count.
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
                try {
                    // Typing 12 stores 12; a leading minus is accepted, so -3 stores -3.
                    item.setCount(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    // Empty text, non-digits or a value beyond int range all store 0, so clearing
                    // the field sets the count to 0.
                    item.setCount(0);
                }
            }
        };
        et_count.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this field can detach it.
        et_count.setTag(watcher);
        // Set only at bind; while the editable field is in use this read-only label is hidden and
        // is not updated by typing.
        tv_count.setText("数量：" + item.getCount());
        // Exactly one of the field and the label is visible when showCount is on, and neither is
        // when it is off.
        et_count.setVisibility(showCount && countEditable ? View.VISIBLE : View.GONE);
        tv_count.setVisibility(showCount && !countEditable ? View.VISIBLE : View.GONE);

        tv_delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Attached on every bind, so the captured position is the one this row has now.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind; the redraw that follows rebinds every
                // row, so later taps use the shifted positions.
                list.remove(position);
                notifyDataSetChanged();
                if (addBeijianListener != null) {
                    // Receives the adapter's own list after the removal, not a copy.
                    addBeijianListener.onListChanged(list);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface AddBeijianListener {
        void onListChanged(List<ProductNewBean.ResultValueBean.Bean> list);
    }
}
