/*
 * Lists the networks already picked for a new network settlement. It uses the same bean as the
 * picking list, but shows only the name as title and the contact number as info in
 * item_settlement_list rows. No checkbox or checked flag is shown here.
 */
package com.selnerio.esh.adapter.application.settlement.netsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;

/**
 * 新建网点结算时已选的网点
 */
public class NetSettlementCreateChooseNetAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {

    public NetSettlementCreateChooseNetAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // The contact number is passed to setText unchanged, unlike the choosing list, which swaps
        // a null for "".
        NetSettlementChooseNetBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText(b.getContactNumber());
        return holder.getConvertView();
    }
}
