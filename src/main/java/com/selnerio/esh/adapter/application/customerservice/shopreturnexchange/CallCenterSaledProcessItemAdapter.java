/*
 * Fills each step of a return or exchange order's handling history: the first line joins the
 * action name and handled time with two spaces, and the second puts the service network name, when
 * there is one, before the description.
 */
package com.selnerio.esh.adapter.application.customerservice.shopreturnexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledDetailBean;

/**
 * 退换货处理进度：操作、时间、网点和描述
 */
public class CallCenterSaledProcessItemAdapter extends BaseCommonAdapter<CallCenterSaledDetailBean.ResultValueBean.ProcessesBean> {

    public CallCenterSaledProcessItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_call_center_process, position);
        CallCenterSaledDetailBean.ResultValueBean.ProcessesBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_process)).setText(item.getActionName() + "  " + item.getHandedTime());
        // A null network name drops out together with its separator: 'N' and 'D' give 'N  D',
        // while null and 'D' give just 'D'.
        String network = item.getServiceNetworkName() == null ? "" : item.getServiceNetworkName() + "  ";
        ((TextView) holder.getView(R.id.tv_process_item)).setText(network + item.getDescription());
        return holder.getConvertView();
    }
}
