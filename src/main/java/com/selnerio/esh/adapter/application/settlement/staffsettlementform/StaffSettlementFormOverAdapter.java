/*
 * Lists finished staff settlement records, one item_settlement_list row each. The work order
 * number is the title. The info line is the staff name and customer name joined by two spaces, the
 * amount field is ¥ plus the amount, and the state field is the state name. Info and amount parts
 * pass through text, so a missing value shows as a blank instead of null.
 */
package com.selnerio.esh.adapter.application.settlement.staffsettlementform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormOverBean;

/**
 * 已完成的员工结算记录：工单号、员工、客户、金额和状态
 */
public class StaffSettlementFormOverAdapter extends BaseCommonAdapter<StaffSettlementFormOverBean.ResultValueBean> {

    public StaffSettlementFormOverAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // Only the title and state name are set without the null guard.
        StaffSettlementFormOverBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getWorkOrderNumber());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getStaffName()) + "  " + text(b.getCustomerName()));
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + text(b.getAmount()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getStateName());
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form. An amount printing as 45
     * gives ¥45.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
