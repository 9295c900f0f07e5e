/*
 * Shows one service type per row in the shared record layout, and only the title carries the
 * type's name.
 */
package com.selnerio.esh.adapter.application.customer.serviceplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.ServiceTypeBean;

/**
 * 服务类型 choice rows: the type's name.
 */
public class ChooseServiceTypeAdapter extends BaseCommonAdapter<ServiceTypeBean.ResultValueBean> {

    public ChooseServiceTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        // The item is read by position from the list held by the base class, since only the
        // context is given here.
        ServiceTypeBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText("");
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText("");
        ((TextView) holder.getView(R.id.tv_record_extra)).setText("");
        return holder.getConvertView();
    }
}
