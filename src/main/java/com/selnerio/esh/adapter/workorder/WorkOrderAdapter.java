/*
 * The work-order list row: number, state, customer, contact, address, service category, product,
 * creation time and, for an overdue order, how long it is overdue. Tapping a row opens the order in
 * WorkOrderDetailActivity, unless the adapter is in select mode.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.workorder.WorkOrderDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;

import java.util.List;

/**
 * Rows come through setItems or the inherited setData; each bind sets every field and a fresh
 * click handler, so no value from a recycled row is left behind.
 */
public class WorkOrderAdapter extends BaseCommonAdapter<WorkOrderItemDetail> {
    /**
     * Defaults to false, so a new adapter opens the detail screen on tap until select mode is
     * turned on.
     */
    private boolean selectMode;

    public WorkOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Same as the inherited setData: null becomes an empty list and the list redraws.
     */
    public void setItems(List<WorkOrderItemDetail> items) {
        setData(items);
    }

    /**
     * Read only when a row is tapped, so a change takes effect on rows already drawn without a
     * redraw.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_work_order, position);
        // Captured for the click handler below; contact with number, and category with product,
        // are each joined by two spaces.
        final WorkOrderItemDetail item = list.get(position);
        ((TextView) viewHolder.getView(R.id.tv_number)).setText(item.getNumber());
        ((TextView) viewHolder.getView(R.id.tv_state)).setText(item.getPendStateName());
        ((TextView) viewHolder.getView(R.id.tv_customer_name)).setText(item.getCustomerName());
        ((TextView) viewHolder.getView(R.id.tv_contact)).setText(item.getContact() + "  " + item.getContactNumber());
        ((TextView) viewHolder.getView(R.id.tv_address)).setText(item.getAddress());
        ((TextView) viewHolder.getView(R.id.tv_category)).setText(item.getServiceCategory() + "  " + item.getProductName());
        ((TextView) viewHolder.getView(R.id.tv_time)).setText(item.getCreateTime());
        TextView tv_overtime = (TextView) viewHolder.getView(R.id.tv_overtime);
        // Shown only for timed-out orders; the text below is still set each time, so a recycled
        // row never keeps another order's value.
        tv_overtime.setVisibility(item.isTimeOut() ? View.VISIBLE : View.GONE);
        // A fixed prefix followed by the item's own formatted overdue minutes.
        tv_overtime.setText("超时" + item.getFormatOverMinute());
        View view = viewHolder.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectMode) {
                    // In select mode a tap falls through with no effect; otherwise the order's ID
                    // goes to the detail screen under the key workOrderId.
                    Intent intent = new Intent(context, WorkOrderDetailActivity.class);
                    intent.putExtra("workOrderId", item.getID());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }
}
