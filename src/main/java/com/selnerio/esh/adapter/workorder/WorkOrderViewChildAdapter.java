/*
 * Lists work-order views as rows of name and total count, and tapping a row opens
 * WorkOrderViewListActivity for that view. The adapter keeps its own context and list fields next
 * to those passed to the base constructor, and every row and click reads from that list.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.workorder.WorkOrderViewListActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.WorkOrderView;
import com.selnerio.esh.domain.workorder.WorkOrderViewListBean;

import java.util.List;

public class WorkOrderViewChildAdapter extends BaseCommonAdapter<WorkOrderViewListBean.ResultValueBean.ValueBean> {

    private Context context;
    private List<WorkOrderViewListBean.ResultValueBean.ValueBean> list;

    public WorkOrderViewChildAdapter(Context context, List<WorkOrderViewListBean.ResultValueBean.ValueBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent,
                R.layout.item_view_child, position);

        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tv_total_count = (TextView) viewHolder.getView(R.id.tv_total_count);
        TextView tv_line = (TextView) viewHolder.getView(R.id.tv_line);

        // Only the last row drops its divider, and GONE also removes its space; with four items,
        // position 3 hides it.
        if (list != null && position == list.size() - 1) {
            tv_line.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
        }
        tv_name.setText(list.get(position).getName());
        // Prefixing an empty string hands setText text, not an int that would be read as a
        // resource id.
        tv_total_count.setText("" + list.get(position).getTotalCount());

        convertView = viewHolder.getConvertView();
        // The listener is set again on every bind, so a recycled row opens the item at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkOrderViewListActivity.class);
                WorkOrderView.OrderViewItem item = new WorkOrderView.OrderViewItem();
                item.setID(list.get(position).getID());
                item.setName(list.get(position).getName());
                item.setViewType(list.get(position).getViewType());
                item.setType("");
                // putExtra accepts the item only because its type is Serializable or Parcelable;
                // the type field is sent as an empty string.
                intent.putExtra("OrderViewItem", item);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
