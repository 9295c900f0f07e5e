/*
 * Shows the goods picked for a new order, each row with name, price, count and minus and plus
 * buttons. Both buttons go through changeCount. It writes the new count into the item, redraws,
 * and then hands the whole list to the listener, so the screen works from current counts rather
 * than single changes. Nothing is removed here: a count can drop to 0 and the row stays.
 */
package com.selnerio.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterGoodsRightBean;

import java.util.List;

/**
 * 下单商品：名称、单价，数量可增减；每次改动把整张列表交给监听者重算金额
 */
public class CallCenterOrderCreateGoodsAdapter extends BaseCommonAdapter<CallCenterGoodsRightBean.ResultValueBean> {

    /**
     * Null until set, and while null, count changes still update and redraw the rows.
     */
    private onServiceAddClickListener serviceAddClickListener;

    public CallCenterOrderCreateGoodsAdapter(Context context) {
        super(context);
    }

    public void setOnServiceAddClickListener(onServiceAddClickListener listener) {
        this.serviceAddClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_order_remove_goods, position);
        final CallCenterGoodsRightBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_productname)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_price_goods)).setText("¥ " + item.getPrice());
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(item.getCount()));
        holder.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing at 0 or below, so these buttons never take a count under 0.
                // For example, 1 becomes 0, and a further tap is ignored.
                if (item.getCount() > 0) {
                    changeCount(item, item.getCount() - 1);
                }
            }
        });
        holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit in this adapter.
                changeCount(item, item.getCount() + 1);
            }
        });
        return holder.getConvertView();
    }

    private void changeCount(CallCenterGoodsRightBean.ResultValueBean item, int count) {
        item.setCount(count);
        // Redrawing before the listener runs means the shown count already matches the item when
        // the screen reacts.
        notifyDataSetChanged();
        if (serviceAddClickListener != null) {
            serviceAddClickListener.onServiceAddClick(list);
        }
    }

    public interface onServiceAddClickListener {
        void onServiceAddClick(List<CallCenterGoodsRightBean.ResultValueBean> list);
    }
}
