/*
 * Binds each complaint or suggestion from the constructor's list into its own row layout, one
 * getter per text view. The fields are the feedback giver, state, source, content and creation
 * time. Unlike the record-layout adapters, each value has its own view, so nothing is joined or
 * prefixed.
 */
package com.selnerio.esh.adapter.application.customerservice.complaintadvice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;

import java.util.List;

/**
 * 投诉建议列表：反馈人、状态、来源、内容和时间
 */
public class CallCenterAdviceAdapter extends BaseCommonAdapter<CallCenterAdviceBean.ResultValueBean> {

    public CallCenterAdviceAdapter(Context context, List<CallCenterAdviceBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All five fields are written on every call. This keeps a reused row view from showing
        // parts of another item.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_advice, position);
        CallCenterAdviceBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getFeedbackRaterName());
        ((TextView) holder.getView(R.id.tv_state)).setText(item.getStateName());
        ((TextView) holder.getView(R.id.tv_from)).setText(item.getSourceName());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContent());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getCreateTime());
        return holder.getConvertView();
    }
}
