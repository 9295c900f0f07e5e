/*
 * Lists receivable plans one per row in the shared record layout. The plan number is the title and
 * the status text sits beside it. Customer and contract go below, and the planned amount and date
 * fill the last line. Only the context is passed to the base class.
 */
package com.selnerio.esh.adapter.application.customer.returnmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerDetailBean;

/**
 * 回款计划 rows: plan number and status, customer and contract, planned amount and date.
 */
public class ReturnManagerAdapter extends BaseCommonAdapter<ReturnManagerDetailBean.ResultValueBean> {

    public ReturnManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        ReturnManagerDetailBean.ResultValueBean plan = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(plan.getReceivablesNum());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(plan.getStatusStr());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText(plan.getCustomerName() + "  " + plan.getCustomerContractName());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText("计划回款：" + plan.getPlanedAmount() + "  " + plan.getPlanedDate());
        return holder.getConvertView();
    }
}
