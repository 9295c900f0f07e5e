/*
 * Rows of a work order's processing steps: the step, the network that handled it, its description and time, and how long it ran over when overdue.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.DealProcess;
import java.util.List;

public class DealProcessAdapter extends BaseCommonAdapter<DealProcess.DealProcessItem> {

    /**
     * The given list becomes the base adapter's rows; steps show in list order, so the caller
     * decides the sort.
     */
    public DealProcessAdapter(Context context, List<DealProcess.DealProcessItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_deal_process, position);
        DealProcess.DealProcessItem item = list.get(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getActionName());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getServiceNetworkName());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getDescription());
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getHandedTime());
        TextView overtime = holder.getView(R.id.tv_overtime);
        // The overdue label is visible only when getIsTimeOut() is true; it is set on every bind,
        // so a reused row drops a previous step's label.
        overtime.setVisibility(item.getIsTimeOut() ? View.VISIBLE : View.GONE);
        // The text is set even while hidden, with "超时" prefixed to whatever getFormatOverMinute()
        // returns.
        overtime.setText("超时" + item.getFormatOverMinute());
        return holder.getConvertView();
    }
}
