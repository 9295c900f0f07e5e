/*
 * Shows the warehouses that can be picked for an allocation, one row per Warehouses entry with a
 * radio button. The checked state comes only from each entry's isSelected flag, so selection is
 * changed by updating the entries and redrawing, not by touching the radio buttons.
 */
package com.selnerio.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.Warehouses;

public class AllocationWarehousesAdapter extends BaseCommonAdapter<Warehouses> {

    public AllocationWarehousesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_allocation_warehouses, position);
        TextView tv_name = (TextView) holder.getView(R.id.tv_warehouse_name);
        RadioButton rb = (RadioButton) holder.getView(R.id.rb_select);

        boolean isSelected = list.get(position).isSelected();

        rb.setChecked(isSelected);

        // Type 1 appends the good-product suffix and type 2 appends the scrap suffix; any other
        // type leaves the name text untouched.
        if (list.get(position).getType() == 1) {
            tv_name.setText(list.get(position).getName() + "（良品）");
        } else if (list.get(position).getType() == 2) {
            tv_name.setText(list.get(position).getName() + "（废品）");
        }

        return holder.getConvertView();
    }
}
