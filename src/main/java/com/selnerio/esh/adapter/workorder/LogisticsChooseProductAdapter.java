/*
 * Rows of the products to ship: name and code, checked when chosen.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ProductNewBean;

/**
 * Binds each product row from the inherited list and keeps no state of its own, so the check mark
 * comes only from the bean's own flag; a screen that changes a choice must set that flag and then
 * redraw the list.
 */
public class LogisticsChooseProductAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {

    public LogisticsChooseProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read by position from the list held by BaseCommonAdapter, so position must be below
        // getCount.
        ProductNewBean.ResultValueBean.Bean item = list.get(position);
        // ViewHolder.get gets the recycled convertView, the select-row layout and the position,
        // and the row's views are then looked up by id.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.isChecked());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getCode());
        return holder.getConvertView();
    }
}
