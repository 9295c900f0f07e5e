/*
 * Binds each BaseProcessBean to a fault_item_process row with its time, content and operator name,
 * colouring the first row of the list black and the rest grey; the order is the list's own, as
 * given.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.base.BaseProcessBean;

/**
 * The progress of a stock order or statement, newest first: what was done, when and by whom; the
 * newest row is black and the earlier ones grey.
 */
public class InAndOutAccessoryProcessAdapter extends BaseCommonAdapter<BaseProcessBean> {

    public InAndOutAccessoryProcessAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.fault_item_process, position);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_action = holder.getView(R.id.tv_action);
        TextView tv_servicenetwork = holder.getView(R.id.tv_servicenetwork);
        // The colour is set on every bind in both cases, so a recycled row that moves from
        // position 0 to a later one turns grey instead of staying black; #000000 is black and
        // #999999 grey.
        int color = Color.parseColor(position == 0 ? "#000000" : "#999999");
        tv_time.setTextColor(color);
        tv_action.setTextColor(color);
        tv_servicenetwork.setTextColor(color);
        BaseProcessBean process = list.get(position);
        tv_time.setText(process.getCreateTime());
        tv_action.setText(process.getContent());
        tv_servicenetwork.setText(process.getOperatorName());
        return holder.getConvertView();
    }
}
