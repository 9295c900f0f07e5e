/*
 * Binds each service booking from the constructor's list into one row. Booking number, status
 * text, category, customer name and booking time each go into their own text view.
 */
package com.selnerio.esh.adapter.application.customerservice.servicebooking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;

import java.util.List;

/**
 * 服务预约列表：单号、状态、类型、客户和预约时间
 */
public class CallCenterBookingAdapter extends BaseCommonAdapter<CallCenterBookingBean.ResultValueBean> {

    /**
     * getView reads this list directly by position.
     */
    public CallCenterBookingAdapter(Context context, List<CallCenterBookingBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the layout named for return-exchange rows. Its code, state, type, name and date
        // views take the five booking fields set below.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_return_exchange, position);
        CallCenterBookingBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(item.getNumber());
        ((TextView) holder.getView(R.id.tv_state)).setText(item.getStatusText());
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getCategoryName());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCustomerName());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getSubscribeTime());
        return holder.getConvertView();
    }
}
