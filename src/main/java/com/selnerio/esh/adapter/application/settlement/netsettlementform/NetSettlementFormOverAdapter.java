/*
 * Lists finished network settlement records, one item_settlement_list row each. The work order
 * number is the title. The info line is the network name and customer name joined by two spaces,
 * the amount field is ¥ plus the amount, and the state field is the state name. Info and amount
 * parts pass through text, so missing values show as blanks instead of null.
 */
package com.selnerio.esh.adapter.application.settlement.netsettlementform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverBean;

/**
 * 已完成的网点结算记录：工单号、网点、客户、金额和状态
 */
public class NetSettlementFormOverAdapter extends BaseCommonAdapter<NetSettlementFormOverBean.ResultValueBean> {

    public NetSettlementFormOverAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // Only the work order number and state name are set without the null guard.
        NetSettlementFormOverBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getWorkOrderNumber());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getNetWorkName()) + "  " + text(b.getCustomerName()));
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + text(b.getAmount()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getStateName());
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form. A null amount leaves
     * only ¥ showing.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
