/*
 * Binds shipment tracking steps in the key/value row layout, with the step time in the name column
 * and its description in the content column. Rows follow the list's order as given.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.LogisticsFollowBean;

import java.util.List;

/**
 * Tracking steps of a shipment, newest first as the carrier reports them: time and description.
 */
public class LogisticsFollowAdapter extends BaseCommonAdapter<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> {

    public LogisticsFollowAdapter(Context context, List<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same key/value layout as the record-detail rows, with time in place of the name.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getTime());
        ((TextView) holder.getView(R.id.tv_content)).setText(list.get(position).getContext());
        return holder.getConvertView();
    }
}
