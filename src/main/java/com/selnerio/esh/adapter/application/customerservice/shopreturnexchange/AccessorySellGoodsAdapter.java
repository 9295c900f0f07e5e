/*
 * Shows the goods of a sales order, one row each with name, a second line, unit price and
 * quantity. The caller picks through setData(list, type) whether the second line shows the item's
 * type or its code, and that one flag applies to all rows.
 */
package com.selnerio.esh.adapter.application.customerservice.shopreturnexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;

import java.util.List;

/**
 * 销售单商品：type 1 为配件（名称、编码），type 2 为产品（名称、型号）；都显示单价和数量
 */
public class AccessorySellGoodsAdapter extends BaseCommonAdapter<AccessorySellDetailBean.ResultValueBean.DetailsBean> {

    /**
     * 2 shows getType; any other value, including this default 1, shows getCode, so type 3 also
     * falls back to the code.
     */
    private int type = 1;

    public AccessorySellGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * Sets the type before the list so rows drawn for the new list use it.
     */
    public void setData(List<AccessorySellDetailBean.ResultValueBean.DetailsBean> list, int type) {
        this.type = type;
        setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_order_goods, position);
        // Quantity is shown with an 'x' prefix, so 5 items read 'x5'.
        AccessorySellDetailBean.ResultValueBean.DetailsBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_productname)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_type)).setText(type == 2 ? item.getType() : item.getCode());
        ((TextView) holder.getView(R.id.tv_price_goods)).setText("¥ " + item.getPrice());
        ((TextView) holder.getView(R.id.tv_number)).setText("x" + item.getCount());
        return holder.getConvertView();
    }
}
