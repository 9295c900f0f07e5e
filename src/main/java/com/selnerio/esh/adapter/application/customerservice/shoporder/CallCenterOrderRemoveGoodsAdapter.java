/*
 * Lists the goods of an order for an after-sales request and lets the user pick how many of each
 * to return, from zero up to the bought count. Each row's minus and plus buttons change the bean's
 * holdenCount directly and then redraw the list, so the beans themselves carry the chosen counts.
 * When isAll is set the buttons are hidden and the counts stay as the beans already hold them.
 */
package com.selnerio.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderRemoveGoodslBean;

import java.util.List;

/**
 * 申请售后的商品：退换数量在 0 到购买数量之间增减；整单售后时数量不可改
 */
public class CallCenterOrderRemoveGoodsAdapter extends BaseCommonAdapter<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> {

    /**
     * True when the whole order is returned; every getView call reads it to hide or show the
     * buttons.
     */
    private boolean isAll;

    public CallCenterOrderRemoveGoodsAdapter(Context context, List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> list) {
        super(context, list);
    }

    /**
     * Stores the flag before handing over the list, so rows drawn for the new list read the new
     * flag.
     */
    public void setData(List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> list, boolean isAll) {
        this.isAll = isAll;
        setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_order_remove_goods, position);
        final CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_productname)).setText(item.getProductName());
        ((TextView) holder.getView(R.id.tv_price_goods)).setText("¥ " + item.getPrice());
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(item.getHoldenCount()));
        View reduce = holder.getView(R.id.tv_reduce);
        View add = holder.getView(R.id.tv_add);
        // Visibility is set both ways on each call because the row view may come back as
        // convertView from a row drawn under the other setting.
        reduce.setVisibility(isAll ? View.GONE : View.VISIBLE);
        add.setVisibility(isAll ? View.GONE : View.VISIBLE);
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at zero: with holdenCount 1 a tap gives 0, and a further tap does nothing.
                if (item.getHoldenCount() > 0) {
                    item.setHoldenCount(item.getHoldenCount() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps at the bought count: with count 3 and holdenCount 2 a tap gives 3, and
                // further taps do nothing.
                if (item.getHoldenCount() < item.getCount()) {
                    item.setHoldenCount(item.getHoldenCount() + 1);
                    notifyDataSetChanged();
                }
            }
        });
        return holder.getConvertView();
    }
}
