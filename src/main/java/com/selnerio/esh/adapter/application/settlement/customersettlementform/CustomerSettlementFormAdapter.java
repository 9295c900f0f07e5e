/*
 * Fills one item_settlement_list row per customer settlement form. The title is the work order
 * number. The info line is the customer name and product name joined by two spaces, the amount
 * field is ¥ plus the total, and the state field is the state name. Only the product name and the
 * total pass through text; the customer name is joined as it is.
 */
package com.selnerio.esh.adapter.application.settlement.customersettlementform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;

/**
 * 客户结算单列表：工单号、客户、产品、应收金额和状态
 */
public class CustomerSettlementFormAdapter extends BaseCommonAdapter<CustomerSettlementFormBean.ResultValueBean> {

    public CustomerSettlementFormAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // Title and state are set straight from the bean, while info and amount are built as
        // strings here.
        CustomerSettlementFormBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getWorkOrderNumber());
        ((TextView) holder.getView(R.id.tv_info)).setText(b.getCustomerName() + "  " + text(b.getProductName()));
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + text(b.getTotalAmount()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getStatementStateName());
        return holder.getConvertView();
    }

    /**
     * Turns null into "" and anything else into its String.valueOf form. A null total therefore
     * shows as a bare ¥.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
