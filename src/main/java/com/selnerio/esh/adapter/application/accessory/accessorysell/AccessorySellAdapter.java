/*
 * Binds each sales order to an item_accessory_in_storage row, the layout of stock orders, showing
 * number, state name, goods name, customer and creation time.
 */
package com.selnerio.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellBean;

/**
 * Accessory sales orders: number, state, goods and customer.
 */
public class AccessorySellAdapter extends BaseCommonAdapter<AccessorySellBean.ResultValueBean> {

    public AccessorySellAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_in_storage, position);
        AccessorySellBean.ResultValueBean bean = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(bean.getNumber());
        ((TextView) holder.getView(R.id.tv_state)).setText(bean.getStateName());
        ((TextView) holder.getView(R.id.tv_type)).setText(bean.getGoodsName());
        ((TextView) holder.getView(R.id.tv_warehouse)).setText("客户：" + bean.getCustomerName());
        // These two slots are hidden on every bind and never shown here, so they stay hidden
        // whatever order a recycled row held before; the customer name goes in the warehouse slot
        // above.
        holder.getView(R.id.tv_target_warehouse).setVisibility(View.GONE);
        holder.getView(R.id.tv_user).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.tv_date)).setText(bean.getCreateTime());
        return holder.getConvertView();
    }
}
