/*
 * Binds each customer email from the constructor's list into one row. Subject, state name, sender
 * address and receive time each go into their own text view, with no joining or formatting.
 */
package com.selnerio.esh.adapter.application.customerservice.customeremail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEmailBean;

import java.util.List;

/**
 * 客户邮件列表：主题、状态、发件人和接收时间
 */
public class CallCenterEmailAdapter extends BaseCommonAdapter<CallCenterEmailBean.ResultValueBean> {

    /**
     * getView reads this list by position.
     */
    public CallCenterEmailAdapter(Context context, List<CallCenterEmailBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view passed in may have shown another email, so all four fields are written
        // again here.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_email, position);
        CallCenterEmailBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getSubject());
        ((TextView) holder.getView(R.id.tv_state)).setText(item.getStateName());
        ((TextView) holder.getView(R.id.tv_from)).setText(item.getFromAddress());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getReceiveTime());
        return holder.getConvertView();
    }
}
