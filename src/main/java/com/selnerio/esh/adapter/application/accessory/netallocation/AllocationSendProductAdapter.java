/*
 * Renders each finished-product line of an allocation into the same item_allocation_send_sliding
 * row used for accessories, with product labels in place of accessory ones. getView binds five
 * text fields from the inherited list. It then picks the row background and the bottom-line
 * visibility by comparing the position with the last index, so both checks must stay in step.
 */
package com.selnerio.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ProductNewBean;

public class AllocationSendProductAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {


    public AllocationSendProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout
                .item_allocation_send_sliding, position);

        TextView tv_code = (TextView) holder.getView(R.id.tv_code);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_product = (TextView) holder.getView(R.id.tv_brand);
        TextView tv_product_type = (TextView) holder.getView(R.id.tv_type);
        TextView tv_count = (TextView) holder.getView(R.id.tv_count);


        // Unlike the accessory row, the brand field here is filled from getBrand; the count label
        // is the same allocation-quantity label.
        tv_code.setText("成品编码: " + list.get(position).getCode());
        tv_name.setText("成品名称: " + list.get(position).getName());
        tv_count.setText("调拨数量: " + list.get(position).getCount());
        tv_product.setText("成品品牌: " + list.get(position).getBrand());
        tv_product_type.setText("成品型号: " + list.get(position).getType());


        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout_item);
        // With one item, position 0 is both first and last, so it gets rect_list_bg and a visible
        // bottom line.
        if (position == list.size() - 1) {
            layout.setBackgroundResource(R.drawable.rect_list_bg);
        } else {
            layout.setBackgroundResource(R.drawable.item_topbottom_stroke_white);
        }

        // Mirrors the background test: the line is hidden on every row except the last.
        View line = holder.getView(R.id.view_line_bottom);
        if (position != list.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }


        return holder.getConvertView();
    }
}
