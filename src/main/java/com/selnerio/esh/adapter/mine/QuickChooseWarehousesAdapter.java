package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.Warehouses;

/**
 * Warehouses to pick from for a quick take or return: the name, and a radio button that follows
 * the warehouse's selected flag.
 */
public class QuickChooseWarehousesAdapter extends BaseCommonAdapter<Warehouses> {

    public QuickChooseWarehousesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_quick_choose_warehouses, position);
        ((TextView) holder.getView(R.id.tv_warehouse_name)).setText(list.get(position).getName());
        ((RadioButton) holder.getView(R.id.rb_select)).setChecked(list.get(position).isSelected());
        return holder.getConvertView();
    }
}
