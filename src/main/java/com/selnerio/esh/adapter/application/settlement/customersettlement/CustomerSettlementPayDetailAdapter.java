/*
 * Builds each payment-record row of item_settlement_list from one ResultValueBean. The pay-type
 * name is the title, and the pay time and operator name, joined by two spaces, form the info line.
 * The amount follows a ¥ sign. Time, operator and amount go through the private text helper, so a
 * missing part leaves a gap rather than the word null.
 */
package com.selnerio.esh.adapter.application.settlement.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementPayDetailBean;

/**
 * 收款明细：收款方式、时间、经办人和金额
 */
public class CustomerSettlementPayDetailAdapter extends BaseCommonAdapter<CustomerSettlementPayDetailBean.ResultValueBean> {

    public CustomerSettlementPayDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // getItem hands back the bean at this position, and the holder from ViewHolder.get
        // supplies the row's child views by id.
        CustomerSettlementPayDetailBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getPayTypeName());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getPayTime()) + "  " + text(b.getOperatorName()));
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + text(b.getAmount()));
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form. So a null amount leaves
     * the amount field as just ¥, and a null operator leaves the info line ending in two spaces.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
