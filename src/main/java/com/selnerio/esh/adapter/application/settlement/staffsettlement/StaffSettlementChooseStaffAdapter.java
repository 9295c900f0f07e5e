/*
 * Lists the staff already picked for a new staff settlement. Each ApprovalStaff fills one
 * item_settlement_list row, and only the title is written, with the staff name.
 */
package com.selnerio.esh.adapter.application.settlement.staffsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;

/**
 * 新建员工结算时已选的员工
 */
public class StaffSettlementChooseStaffAdapter extends BaseCommonAdapter<ApprovalStaff> {

    public StaffSettlementChooseStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // tv_info, tv_amount and tv_state are not written, so they show the layout's own content.
        ApprovalStaff b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getName());
        return holder.getConvertView();
    }
}
