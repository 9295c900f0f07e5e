/*
 * Puts customer equity records into the shared detail-record row: the service item name as title,
 * the used count over the total count beside it, the customer below, and the end date last.
 */
package com.selnerio.esh.adapter.application.customer.equity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.customer.CustomerShopServiceBean;

/**
 * 客户权益 rows: the service item, its customer, used and total counts, and the end date.
 */
public class CustomerEquityAdapter extends BaseCommonAdapter<CustomerShopServiceBean.ResultValueBean> {

    public CustomerEquityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The status slot reads used/total; for example, 2 used out of 5 gives "2/5". The end time
        // is shown after a fixed label, exactly as the bean returns it.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        CustomerShopServiceBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getFeeItemName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(item.getUsedCount() + "/" + item.getCount());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText(item.getCustomerName());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText("截止日期：" + item.getEndTime());
        return holder.getConvertView();
    }
}
