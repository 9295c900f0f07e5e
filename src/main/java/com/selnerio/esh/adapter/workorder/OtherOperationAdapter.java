/*
 * Rows of the work order detail's "more" popup: the name of each operation the server offers.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;

import java.util.List;

/**
 * Rows are the list given at construction, read by position; each shows only the operation name,
 * and the adapter adds no click handling of its own.
 */
public class OtherOperationAdapter extends BaseCommonAdapter<WorkOrderItemDetail.OtherActionBean> {

    public OtherOperationAdapter(Context context, List<WorkOrderItemDetail.OtherActionBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given, otherwise inflates item_more_operation.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_more_operation, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getName());
        return holder.getConvertView();
    }
}
