/*
 * Shows a shipment's accessories read-only in the shared goods layout. Name, a combined
 * code/brand/model line and a count go into three text fields, with no listeners or edit controls.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

/**
 * Accessories of a shipment, read-only: name, code, brand, model and count.
 */
public class LookLogisticsAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    public LookLogisticsAccessoryAdapter(Context context) {
        // Starts without a list; rows appear only once data is supplied through the base adapter.
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_logistics_goods, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_info = holder.getView(R.id.tv_info);
        TextView tv_count = holder.getView(R.id.tv_count);
        tv_name.setText(list.get(position).getName());
        // Built by string concatenation, so a missing code, brand or model prints as the word null
        // rather than blank.
        tv_info.setText("编码：" + list.get(position).getCode() + "  品牌：" + list.get(position).getBrand()
                + "  型号：" + list.get(position).getType());
        // Count is shown as supplied, with no bounds applied here.
        tv_count.setText("数量：" + list.get(position).getCount());
        return holder.getConvertView();
    }
}
