/*
 * Lists work orders as two-line rows: the number and customer name on top, and the service
 * category and pending-state name below. Each pair is joined by two spaces.
 */
package com.selnerio.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;

import java.util.List;

/**
 * 首页查询的工单列表：工单号、客户、服务类型和处理状态
 */
public class WorkOrderCustomerAdapter extends BaseCommonAdapter<WorkOrderItemDetail> {

    public WorkOrderCustomerAdapter(Context context, List<WorkOrderItemDetail> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The rows come from the list passed to the constructor, and each field is shown exactly
        // as the bean returns it.
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, android.R.layout.simple_list_item_2, position);
        WorkOrderItemDetail item = list.get(position);
        ((TextView) viewHolder.getView(android.R.id.text1)).setText(item.getNumber() + "  " + item.getCustomerName());
        ((TextView) viewHolder.getView(android.R.id.text2)).setText(item.getServiceCategory() + "  " + item.getPendStateName());
        return viewHolder.getConvertView();
    }
}
