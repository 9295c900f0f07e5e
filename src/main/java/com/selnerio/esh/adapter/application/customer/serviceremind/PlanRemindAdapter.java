/*
 * Lists service reminders one per row in the shared record layout, from the list given to the
 * constructor. The customer name is the title and the process state sits beside it. The customer's
 * product goes below, and service type with service date fill the last line.
 */
package com.selnerio.esh.adapter.application.customer.serviceremind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.serviceplan.PlanRemindBean;

import java.util.List;

/**
 * 服务提醒 rows: customer and process state, product, service type and service date.
 */
public class PlanRemindAdapter extends BaseCommonAdapter<PlanRemindBean.ResultValueBean> {

    public PlanRemindAdapter(Context context, List<PlanRemindBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each text field is set on every call, because convertView may be a view that showed
        // another reminder.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        PlanRemindBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getCustomerName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(item.getProcessStateName());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText(item.getCustemerProductName());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText(item.getServiceCategoryName() + "  " + item.getServiceDate());
        return holder.getConvertView();
    }
}
