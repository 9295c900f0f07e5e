/*
 * Fills one item_settlement_list row per staff settlement batch. The caption is the title. The
 * info line is the start date, " 至 ", the end date, two spaces and the rule name. The state field
 * shows the operator name, and no amount is written. The dates and rule name go through text, so
 * blanks replace missing values while the separators stay.
 */
package com.selnerio.esh.adapter.application.settlement.staffsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.staffsettlement.StaffSettlementBean;

/**
 * 员工结算列表：标题、结算周期、规则和创建人
 */
public class StaffSettlementAdapter extends BaseCommonAdapter<StaffSettlementBean.ResultValueBean> {

    public StaffSettlementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // With only the rule name missing, the info line ends with the end date followed by two
        // spaces.
        StaffSettlementBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getCaption());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getStartDate()) + " 至 " + text(b.getEndDate()) + "  " + text(b.getStatementRuleName()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getOperatorName());
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
