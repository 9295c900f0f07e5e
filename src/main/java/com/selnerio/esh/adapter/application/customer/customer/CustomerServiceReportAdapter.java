/*
 * Puts report items into the shared detail-record row. The status slot shows either the count or
 * the amount, depending on a mode flag, and the two lower lines are left empty.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.customer.CustomerServiceReportBean;

/**
 * 服务报告 rows of one list: the name with its count, or with its amount in price mode.
 */
public class CustomerServiceReportAdapter extends BaseCommonAdapter<CustomerServiceReportBean.ReportItem> {

    /**
     * False by default, so counts are shown until setPriceMode(true) is called. The setter does
     * not refresh the rows, so rows already drawn keep the old mode until the list redraws them.
     */
    private boolean priceMode;

    public void setPriceMode(boolean priceMode) {
        this.priceMode = priceMode;
    }

    public CustomerServiceReportAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The subtitle and extra lines are cleared on every bind. In price mode, an amount of 12.5
        // shows as ￥12.5.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        CustomerServiceReportBean.ReportItem item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(priceMode ? "￥" + item.getAmount() : item.getCount());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText("");
        ((TextView) holder.getView(R.id.tv_record_extra)).setText("");
        return holder.getConvertView();
    }
}
