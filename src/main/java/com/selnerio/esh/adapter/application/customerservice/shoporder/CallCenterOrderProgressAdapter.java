/*
 * Shows the handling steps of an order, one per row in the process layout. The action and its time
 * are on the first line and the step's description is below. Only the context goes to the base
 * class.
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
 * 订单处理进度：操作、时间和描述
 */
public class CallCenterOrderProgressAdapter extends BaseCommonAdapter<CallCenterOrderDetailBean.ResultValueBean.ProcessesBean> {

    public CallCenterOrderProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_process, position);
        CallCenterOrderDetailBean.ResultValueBean.ProcessesBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_process)).setText(item.getActionName() + "  " + item.getHandedTime());
        ((TextView) holder.getView(R.id.tv_process_item)).setText(item.getDescription());
        return holder.getConvertView();
    }
}
