/*
 * Shows the networks covered by a network settlement. The name is the title. The info line is the
 * network number and contact number joined by two spaces, and the state field is the type name.
 * Number and contact go through text, so a missing one leaves a blank around the separator.
 */
package com.selnerio.esh.adapter.application.settlement.netsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementDetailBean;

/**
 * 网点结算包含的网点：名称、编号和电话
 */
public class NetSettlementDetailAdapter extends BaseCommonAdapter<NetSettlementDetailBean.ResultValueBean> {

    public NetSettlementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // A network with number N01 and no contact number gives the info line N01 followed by two
        // spaces.
        NetSettlementDetailBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getNumber()) + "  " + text(b.getContactNumber()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getTypeName());
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
