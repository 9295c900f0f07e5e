/*
 * Renders each accessory line of an allocation into the item_allocation_send_sliding row, reading
 * from the list inherited from BaseCommonAdapter. getView looks up five text fields and fills each
 * with a labelled value. It then styles the row by whether it is the last one in the list, so the
 * end of the list gets its own background and a visible bottom line.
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
import com.selnerio.esh.domain.common.AccessoryItemDetail;

public class AllocationSendAdapter extends BaseCommonAdapter<AccessoryItemDetail> {


    public AllocationSendAdapter(Context context) {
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


        // The brand label is filled from getSpec, not from a brand getter. Each value is joined to
        // its label by string concatenation, so a null value shows as the text null.
        tv_code.setText("配件编码: " + list.get(position).getCode());
        tv_name.setText("配件名称: " + list.get(position).getName());
        tv_count.setText("调拨数量: " + list.get(position).getCount());
        tv_product.setText("配件品牌: " + list.get(position).getSpec());
        tv_product_type.setText("配件型号: " + list.get(position).getType());


        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout_item);
        // Only the final position gets rect_list_bg: with three items, position 2 gets it, and
        // positions 0 and 1 get the stroked white background.
        if (position == list.size() - 1) {
            layout.setBackgroundResource(R.drawable.rect_list_bg);
        } else {
            layout.setBackgroundResource(R.drawable.item_topbottom_stroke_white);
        }

        // Follows the same last-index test as the background, so the two checks must change
        // together.
        View line = holder.getView(R.id.view_line_bottom);
        if (position != list.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        return holder.getConvertView();
    }
}
