/*
 * Lists invoice titles to choose from, one per row. The title name is on the first line and the
 * code from getUSCI is on the second.
 */
package com.selnerio.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;

/**
 * 发票抬头选择列表：名称和税号
 */
public class CallCenterOrderChooseTitleAdapter extends BaseCommonAdapter<CallCenterOrderChooseTitleBean.ResultValueBean> {

    public CallCenterOrderChooseTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the process-row layout. Its two text views take the title and the code instead of
        // a step and its description.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_process, position);
        CallCenterOrderChooseTitleBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_process)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_process_item)).setText(item.getUSCI());
        return holder.getConvertView();
    }
}
