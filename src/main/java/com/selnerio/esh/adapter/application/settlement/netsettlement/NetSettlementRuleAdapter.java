/*
 * Lists settlement rules, one item_settlement_list row per rule bean. Only the rule name is
 * written, into the title.
 */
package com.selnerio.esh.adapter.application.settlement.netsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;

/**
 * 结算规则列表：规则名称
 */
public class NetSettlementRuleAdapter extends BaseCommonAdapter<NetSettlementRuleBean.ResultValueBean> {

    public NetSettlementRuleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // tv_info, tv_amount and tv_state are never written, so they show what the layout itself
        // holds.
        NetSettlementRuleBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getName());
        return holder.getConvertView();
    }
}
