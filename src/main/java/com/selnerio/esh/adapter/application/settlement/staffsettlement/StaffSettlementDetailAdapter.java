/*
 * Shows the staff covered by a staff settlement, one item_settlement_list row each. The name is
 * the title. The info line is the telephone and role name joined by two spaces, and the state
 * field is the service network name. Telephone and role pass through text, so a missing one leaves
 * a blank beside the separator.
 */
package com.selnerio.esh.adapter.application.settlement.staffsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.staffsettlement.StaffSettlementDetailBean;

/**
 * 员工结算包含的员工：姓名、电话和角色
 */
public class StaffSettlementDetailAdapter extends BaseCommonAdapter<StaffSettlementDetailBean.ResultValueBean> {

    public StaffSettlementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // The name and network name are set unchanged, without the text guard.
        StaffSettlementDetailBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getTelephone()) + "  " + text(b.getRoleName()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getServiceNetworkName());
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
