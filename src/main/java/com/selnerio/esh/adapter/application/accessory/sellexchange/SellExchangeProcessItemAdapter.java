/*
 * Shows each process entry of a return or exchange order in the fault process row layout,
 * colouring the first position differently from the rest.
 */
package com.selnerio.esh.adapter.application.accessory.sellexchange;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;

/**
 * The progress of a return or exchange order, newest first: action, time, description and who
 * handled it; the newest row is black and the earlier ones grey.
 */
public class SellExchangeProcessItemAdapter extends BaseCommonAdapter<SaledExchangeDetailBean.ResultValueBean.ProcessesBean> {

    public SellExchangeProcessItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.fault_item_process, position);
        // The four views are looked up once and used for both colour and text.
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_action = holder.getView(R.id.tv_action);
        TextView tv_description = holder.getView(R.id.tv_description);
        TextView tv_servicenetwork = holder.getView(R.id.tv_servicenetwork);
        // Position 0 gets #000000 and every other position gets #999999. All four text views are
        // coloured on each bind, so a row's colour depends only on its position: position 0 is
        // black and position 3 is grey.
        int color = Color.parseColor(position == 0 ? "#000000" : "#999999");
        tv_time.setTextColor(color);
        tv_action.setTextColor(color);
        tv_description.setTextColor(color);
        tv_servicenetwork.setTextColor(color);
        SaledExchangeDetailBean.ResultValueBean.ProcessesBean process = list.get(position);
        tv_time.setText(process.getHandedTime());
        tv_action.setText(process.getActionName());
        tv_description.setText(process.getDescription());
        // The operator's name goes into the view that the shared layout names for the service
        // network.
        tv_servicenetwork.setText(process.getOperatorName());
        return holder.getConvertView();
    }
}
