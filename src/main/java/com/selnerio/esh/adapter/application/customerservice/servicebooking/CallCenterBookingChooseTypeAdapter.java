/*
 * Shows the name of each booking type, one per row, from the list held by the base class. Only the
 * context is passed in here.
 */
package com.selnerio.esh.adapter.application.customerservice.servicebooking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingType;

/**
 * 预约类型选择列表
 */
public class CallCenterBookingChooseTypeAdapter extends BaseCommonAdapter<CallCenterBookingType.ResultValueBean> {

    public CallCenterBookingChooseTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_type, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getName());
        return holder.getConvertView();
    }
}
