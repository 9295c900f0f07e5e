/*
 * Binds each OrganizeInventoryBean stock line in the adapter's list to an item_product_operation
 * row and writes edits back into the lines: the tick box sets checked, the count box sets count,
 * and delete removes the line. The goods and stock a row shows come from the getGoods and getStock
 * hooks, which ProductOperationAdapter overrides to read the product side. The flags are read on
 * every bind, so a setter takes effect when the rows next bind.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse;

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
import com.selnerio.esh.domain.common.OrganizeInventoryBean;

import java.util.ArrayList;

/**
 * Accessories taken from a warehouse's stock (stock-out, issue, requisition, transfer). The screen
 * decides what a row offers: a tick box, a delete button, an editable or read-only count, and the
 * stock the warehouse holds.
 */
public class AccessoryOperationAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    private boolean showCheckBox;
    private boolean showDelete;
    private boolean countEditable = true;
    private boolean showCount = true;
    private boolean showStock;

    public AccessoryOperationAdapter(Context context, ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list) {
        super(context, list);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * setDeletable and setDeleteEnabled forward to setShowDelete, setEditable, setEdited and
     * setShowEdit to setCountEditable, and setStockVisible to setShowStock, so each alias sets the
     * same flag as its target.
     */
    public void setDeletable(boolean deletable) {
        setShowDelete(deletable);
    }

    public void setDeleteEnabled(boolean deleteEnabled) {
        setShowDelete(deleteEnabled);
    }

    public void setCountEditable(boolean countEditable) {
        this.countEditable = countEditable;
    }

    public void setEditable(boolean editable) {
        setCountEditable(editable);
    }

    public void setEdited(boolean edited) {
        setCountEditable(edited);
    }

    public void setShowEdit(boolean showEdit) {
        setCountEditable(showEdit);
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setShowStock(boolean showStock) {
        this.showStock = showStock;
    }

    public void setStockVisible(boolean stockVisible) {
        setShowStock(stockVisible);
    }

    /**
     * Stock lines carry no price, so there is no price line to show or hide.
     */
    public void setShowPrice(boolean showPrice) {
    }

    /**
     * Hook for the goods a row shows; a null result gives the row the line's own name and an empty
     * info line.
     */
    protected OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean getGoods(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getAccessory();
    }

    /**
     * Hook for the stock count shown when showStock is set; this class reads the accessory count.
     */
    protected int getStock(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getAccessoryCount();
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
        final OrganizeInventoryBean.ResultValueBean.Bean item = list.get(position);
        // Fetched once per bind and used for both the name and the info line, so the two always
        // describe the same goods.
        OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean goods = getGoods(item);

        cb_check.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        cb_check.setChecked(item.isChecked());
        cb_check.setOnClickListener(v -> item.setChecked(((CheckBox) v).isChecked()));
        tv_name.setText(goods == null ? item.getName() : goods.getName());
        if (goods != null) {
            tv_info.setText("编码：" + goods.getCode() + "  品牌：" + goods.getBrand() + "  型号：" + goods.getType());
        } else {
            tv_info.setText("");
        }
        tv_stock.setText("库存数量：" + getStock(item));
        tv_stock.setVisibility(showStock ? View.VISIBLE : View.GONE);

        // The count box belongs to whichever line the recycled row shows now.
        if (et_count.getTag() instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) et_count.getTag());
        }
        // The previous watcher is removed first, so setText does not write this line's count into
        // the line the recycled row showed before.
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
                    // Empty or non-numeric text, or a number beyond int such as 3000000000, sets
                    // the count to 0 rather than throwing.
                    item.setCount(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    item.setCount(0);
                }
            }
        };
        et_count.addTextChangedListener(watcher);
        et_count.setTag(watcher);
        tv_count.setText("数量：" + item.getCount());
        // With showCount and countEditable both true, the box shows and the label hides; with
        // countEditable false it is the reverse; with showCount false both hide.
        et_count.setVisibility(showCount && countEditable ? View.VISIBLE : View.GONE);
        tv_count.setVisibility(showCount && !countEditable ? View.VISIBLE : View.GONE);

        tv_delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the index captured at bind time; notifyDataSetChanged then rebinds
                // every row so the positions are current again. No hook runs after a deletion
                // here.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return holder.getConvertView();
    }
}
