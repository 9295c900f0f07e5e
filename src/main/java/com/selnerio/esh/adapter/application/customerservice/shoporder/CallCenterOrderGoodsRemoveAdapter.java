/*
 * Shows the goods lines of an order detail, read only. Each row has the product name, the model,
 * the unit price after a yuan sign and the quantity after an x. No click listeners are set, and
 * only the context goes to the base class.
 */
package com.selnerio.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;

/**
 * 订单商品：名称、型号、单价和数量
 */
public class CallCenterOrderGoodsRemoveAdapter extends BaseCommonAdapter<CallCenterOrderDetailBean.ResultValueBean.DetailsBean> {

    public CallCenterOrderGoodsRemoveAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_order_goods, position);
        CallCenterOrderDetailBean.ResultValueBean.DetailsBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_productname)).setText(item.getProductName());
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getProductModel());
        ((TextView) holder.getView(R.id.tv_price_goods)).setText("¥ " + item.getPrice());
        ((TextView) holder.getView(R.id.tv_number)).setText("x" + item.getQuantity());
        return holder.getConvertView();
    }
}
