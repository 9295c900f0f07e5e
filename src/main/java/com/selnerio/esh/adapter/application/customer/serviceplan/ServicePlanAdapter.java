/*
 * Shows one service plan per row in the shared record layout. The name is the title and the state
 * sits beside it. Plan number and plan type go below, and the service type with the plan's term
 * fills the last line. Only the context is passed to the base class.
 */
package com.selnerio.esh.adapter.application.customer.serviceplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanBean;

/**
 * 服务计划 rows: plan name and state, number and type, service type and term.
 */
public class ServicePlanAdapter extends BaseCommonAdapter<ServicePlanBean.ResultValueBean> {

    public ServicePlanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        ServicePlanBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getPlanName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(item.getPlanStateName());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText(item.getPlanNumber() + "  " + item.getPlanTypeName());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText(item.getServiceCategoryName() + "  " + item.getPlanStart() + " 至 " + item.getPlanEnd());
        return holder.getConvertView();
    }
}
