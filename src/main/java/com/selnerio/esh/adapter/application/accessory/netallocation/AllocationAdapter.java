/*
 * Fills each row of the shared stock-order layout from the AllocationBean at that position. The
 * allocation's fields go into the layout's existing text views, and the views this list has no
 * data for are hidden.
 */
package com.selnerio.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;

/**
 * Network allocations: number, state, type and the two networks.
 */
public class AllocationAdapter extends BaseCommonAdapter<AllocationBean> {

    public AllocationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the stock-in row layout, so the field ids below hold allocation data rather than
        // warehouse data.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_in_storage, position);
        AllocationBean bean = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(bean.getNumber());
        ((TextView) holder.getView(R.id.tv_state)).setText(bean.getStateName());
        ((TextView) holder.getView(R.id.tv_type)).setText(bean.getTypeName());
        ((TextView) holder.getView(R.id.tv_warehouse)).setText("申请网点：" + bean.getRequestNetworkName() + "  调出网点：" + bean.getTargetNetworkName());
        // Both unused views are set to GONE on every bind, because the requesting and source
        // networks already share the tv_warehouse line.
        holder.getView(R.id.tv_target_warehouse).setVisibility(View.GONE);
        holder.getView(R.id.tv_user).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.tv_date)).setText(bean.getCreateTime());
        return holder.getConvertView();
    }
}
