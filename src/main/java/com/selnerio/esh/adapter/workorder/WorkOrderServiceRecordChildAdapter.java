/*
 * Binds service-record nodes into timeline rows, each showing a node's time, title and content.
 * Nodes arrive through updateList, which stores them in the inherited list field and triggers the
 * redraw that getView reads from.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ServiceRecordBean;

import java.util.List;

public class WorkOrderServiceRecordChildAdapter extends BaseCommonAdapter<ServiceRecordBean.ResultValueBean.NodesBean> {

    public WorkOrderServiceRecordChildAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the given list reference, not a copy, so later changes to that list appear on the
     * next redraw.
     */
    public void updateList(List<ServiceRecordBean.ResultValueBean.NodesBean> nodesBeans){
        this.list = nodesBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent,
                R.layout.item_servicerecord_write ,i);

        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);
        View view = viewHolder.getView(R.id.view);

        // The first row hides the connector view with INVISIBLE, which keeps its space so rows
        // stay aligned; with three nodes, row 0 hides it and rows 1 and 2 show it.
        if (i == 0){
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        tv_time.setText(list.get(i).getTime());
        tv_title.setText(list.get(i).getTitle());
        tv_content.setText(list.get(i).getContent());

        return viewHolder.getConvertView();
    }
}
