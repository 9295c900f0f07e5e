/*
 * Service record groups, one per staff member and day: name, date and phone, and under it the sign-ins
 * and logs of that day, drawn by WorkOrderServiceRecordChildAdapter.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.domain.workorder.ServiceRecordBean;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkOrderServiceRecordAdapter extends BaseCommonAdapter<CeShiBean> {
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> children = new ArrayList<>();
    /**
     * Groups whose items are shown; a tap on a group shows or hides its items.
     */
    private Set<Integer> expandedGroups = new HashSet<>();

    public WorkOrderServiceRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Groups and, at the same index, their items; expanded shows every group's items at once.
     */
    public void setData(List<CeShiBean> groups, List<List<ServiceRecordBean.ResultValueBean.NodesBean>> children, boolean expanded) {
        this.children = children;
        expandedGroups.clear();
        for (int i = 0; expanded && i < groups.size(); i++) {
            expandedGroups.add(i);
        }
        setData(groups);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_group, position);
        CeShiBean group = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(group.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText(group.getTime() + "  " + group.getPhone());
        LinearLayout items = holder.getView(R.id.ll_items);
        items.removeAllViews();
        if (expandedGroups.contains(position) && position < children.size() && children.get(position) != null) {
            WorkOrderServiceRecordChildAdapter childAdapter = new WorkOrderServiceRecordChildAdapter(context);
            childAdapter.updateList(children.get(position));
            for (int i = 0; i < childAdapter.getCount(); i++) {
                items.addView(childAdapter.getView(i, null, items));
            }
        }
        holder.getView(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandedGroups.remove(position)) {
                    expandedGroups.add(position);
                }
                notifyDataSetChanged();
            }
        });
        return holder.getConvertView();
    }
}
