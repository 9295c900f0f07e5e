/*
 * Lists the work orders in one staff settlement form, one item_settlement_list row each. The
 * number is the title. The info line is the customer name and create time joined by two spaces,
 * and the amount field is ¥ plus the amount. The state field is not written.
 */
package com.selnerio.esh.adapter.application.settlement.staffsettlementform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;

/**
 * 员工结算单明细：工单号、客户、时间和金额
 */
public class StaffSettlementFormDetailAdapter extends BaseCommonAdapter<StaffSettlementFormDetailBean.ResultValueBean> {

    public StaffSettlementFormDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // Customer and create time go through text. The amount is concatenated directly, so its
        // own string form appears after ¥, such as ¥120 for a value that prints as 120.
        StaffSettlementFormDetailBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getNumber());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getCustomerName()) + "  " + text(b.getCreateTime()));
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + b.getAmount());
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
