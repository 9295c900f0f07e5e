/*
 * Lists the return or exchange orders attached to an order detail, one per row. Number, type name,
 * state name and creation time each go into their own text view. The rows only display data, and
 * only the context is passed to the base class.
 */
package com.selnerio.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;

/**
 * 订单的退换货单：编号、类型、状态和时间
 */
public class CallCenterOrderLookExchangeAdapter extends BaseCommonAdapter<CallCenterOrderDetailBean.ResultValueBean.SaledOrdersBean> {

    public CallCenterOrderLookExchangeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_order_exchange, position);
        // The item comes from the base class list by position. Every field is set again, because
        // the row view may be reused.
        CallCenterOrderDetailBean.ResultValueBean.SaledOrdersBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(item.getNumber());
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getTypeName());
        ((TextView) holder.getView(R.id.tv_state)).setText(item.getStateName());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getCreateTime());
        return holder.getConvertView();
    }
}
