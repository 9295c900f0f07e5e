/*
 * Puts return and exchange orders into the shared stock-order row layout. Each position's bean
 * fills the code, state, type, warehouse and date views, and the two views with nothing to show
 * are hidden.
 */
package com.selnerio.esh.adapter.application.accessory.sellexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.sellexchange.SellExchangeBean;

/**
 * Return and exchange orders: number, state, kind and customer.
 */
public class SellExchangeAdapter extends BaseCommonAdapter<SellExchangeBean.ResultValueBean> {

    public SellExchangeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the same row layout as the stock-in and allocation lists.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_in_storage, position);
        SellExchangeBean.ResultValueBean bean = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(bean.getNumber());
        ((TextView) holder.getView(R.id.tv_state)).setText(bean.getStateName());
        ((TextView) holder.getView(R.id.tv_type)).setText(bean.getTypeName());
        ((TextView) holder.getView(R.id.tv_warehouse)).setText("客户：" + bean.getCustomerName());
        // The customer goes into the tv_warehouse slot, so the target-warehouse and user views
        // have nothing to show and are hidden on every bind; a null customer name shows as
        // "客户：null".
        holder.getView(R.id.tv_target_warehouse).setVisibility(View.GONE);
        holder.getView(R.id.tv_user).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.tv_date)).setText(bean.getCreateTime());
        return holder.getConvertView();
    }
}
