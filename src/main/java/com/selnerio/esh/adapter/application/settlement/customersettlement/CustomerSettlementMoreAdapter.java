/*
 * Fills the customer settlement search results with the same row as the customer settlement list.
 * The two classes are separate, so a change to one row is not picked up by the other.
 */
package com.selnerio.esh.adapter.application.settlement.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;

/**
 * 客户结算搜索结果：与客户结算列表相同的一行
 */
public class CustomerSettlementMoreAdapter extends BaseCommonAdapter<CustomerSettlementBean.ResultValueBean> {

    public CustomerSettlementMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // A null product or amount shows as nothing: a null amount gives '¥', and 8 gives '¥8'.
        CustomerSettlementBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getWorkOrderNumber());
        ((TextView) holder.getView(R.id.tv_info)).setText(b.getCustomerName() + "  " + text(b.getProductName()));
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + text(b.getTotalAmount()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getStatementStateName());
        return holder.getConvertView();
    }

    /**
     * Turns any value into text with String.valueOf, and null into an empty string.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
