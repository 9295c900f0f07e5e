/*
 * Binds each customer order from the constructor's list into one row. Order number, state,
 * customer, paid amount and creation time each go into their own text view.
 */
package com.selnerio.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;

import java.util.List;

/**
 * 客户订单列表：编号、状态、客户、金额和时间
 */
public class CallCenterOrderAdapter extends BaseCommonAdapter<CallCenterOrderBean.ResultValueBean> {

    public CallCenterOrderAdapter(Context context, List<CallCenterOrderBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_order, position);
        CallCenterOrderBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(item.getNumber());
        ((TextView) holder.getView(R.id.tv_state)).setText(item.getStateName());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCustomerName());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + item.getPayAmount());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getCreateTime());
        return holder.getConvertView();
    }
}
