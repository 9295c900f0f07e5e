/*
 * Binds each settlement work order to a row of item_my_income_detail, filling the number, customer
 * name, creation time and amount from the bean at that position.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;
import com.selnerio.esh.utils.CommonUtil;

import java.util.List;

/**
 * Work orders of one of my settlement orders: number, customer, time and the amount each brings.
 */
public class MyIncomeDetailAdapter extends BaseCommonAdapter<StaffSettlementFormDetailBean.ResultValueBean> {

    /**
     * Takes the items before the context, the reverse of the super call's order; the list is
     * handed to the base adapter as the rows.
     */
    public MyIncomeDetailAdapter(List<StaffSettlementFormDetailBean.ResultValueBean> items, Context context) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_my_income_detail, position);
        // The amount goes through CommonUtil.formatThousands and gets a "¥ " prefix, so the price
        // column always starts with the currency sign.
        StaffSettlementFormDetailBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(item.getNumber());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCustomerName());
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getCreateTime());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + CommonUtil.formatThousands(item.getAmount()));
        return holder.getConvertView();
    }
}
