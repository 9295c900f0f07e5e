/*
 * Fills each row of the return and exchange order list from one bean: number, state name, type
 * name, customer name and creation time, each copied as text into its own field. No state is kept
 * between rows; each getView call reads only the bean at its position.
 */
package com.selnerio.esh.adapter.application.customerservice.shopreturnexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledBean;

/**
 * 退换货单列表：单号、状态、类型、客户和时间
 */
public class CallCenterReturnExchangeAdapter extends BaseCommonAdapter<CallCenterSaledBean.ResultValueBean> {

    public CallCenterReturnExchangeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_return_exchange, position);
        // Reads the base class's list field directly by position, so the position must be inside
        // that list.
        CallCenterSaledBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(item.getNumber());
        ((TextView) holder.getView(R.id.tv_state)).setText(item.getStateName());
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getTypeName());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCustomerName());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getCreateTime());
        return holder.getConvertView();
    }
}
