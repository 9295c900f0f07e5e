/*
 * Lists allocation requests, one row per NetAllocationInfoBean.ResultValueBean. Each row shows the
 * requesting network, a coloured state badge, the document number, the allocation type, the
 * spare-part type and the creation time. The badge colour comes from the bean's getStateClass
 * string, so the row layout must give tv_state a shape drawable as its background.
 */
package com.selnerio.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.netallocation.NetAllocationInfoBean;

public class NetAllocationInfoAdapter extends BaseCommonAdapter<NetAllocationInfoBean.ResultValueBean> {


    public NetAllocationInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_net_allocation_info, position);

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        TextView tv_brand = (TextView) holder.getView(R.id.tv_type);
        TextView tv_product_type = (TextView) holder.getView(R.id.tv_product_type);
        TextView tv_create_time = (TextView) holder.getView(R.id.tv_create_time);
        TextView tv_code = (TextView) holder.getView(R.id.tv_count);

        // The cast holds only while the layout gives tv_state a GradientDrawable background;
        // setColor then tints that drawable in place.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();

        tv_name.setText(list.get(position).getRequestNetworkName());
        tv_state.setText(list.get(position).getStateName());
        tv_code.setText("单据编号：" + list.get(position).getNumber());
        // The allocation type is written into the view whose id is tv_type, and the document
        // number into the view whose id is tv_count.
        tv_brand.setText("调拨类型：" + list.get(position).getTypeName());

        tv_brand.setText("调拨类型：" + list.get(position).getTypeName());

        // A product type of 1 shows the accessory label; any other value shows the
        // finished-product label.
        tv_product_type.setText("备件类型：" + (list.get(position).getProductType() == 1 ? "配件" : "成品"));
        tv_create_time.setText("创建时间：" + list.get(position).getCreateTime());

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything else.
        drawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        return holder.getConvertView();
    }
}
