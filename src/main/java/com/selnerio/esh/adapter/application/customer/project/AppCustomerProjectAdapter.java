/*
 * Fills the shared record layout with one customer project per row. The rows come from the list
 * held by the base class, and this constructor passes only the context.
 */
package com.selnerio.esh.adapter.application.customer.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectBean;

/**
 * 客户项目 rows: project name and type, number and address.
 */
public class AppCustomerProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {

    public AppCustomerProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        CustomerProjectBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getProjectName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(item.getProjectTypeName());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText("项目编号：" + item.getNumber());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText(item.getCustomerName() + "  " + item.getAreaAddress());
        return holder.getConvertView();
    }
}
