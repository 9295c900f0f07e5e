/*
 * Lists the work orders inside one network settlement form, one item_settlement_list row each. The
 * work order number is the title. The info line is the customer name and service category joined
 * by two spaces, the amount field is ¥ plus the amount, and the state field is the state name.
 */
package com.selnerio.esh.adapter.application.settlement.netsettlementform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailBean;

/**
 * 网点结算单明细：工单号、客户、服务类别和金额
 */
public class NetSettlementFormDetailAdapter extends BaseCommonAdapter<NetSettlementFormDetailBean.ResultValueBean> {

    public NetSettlementFormDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // Customer, category and amount go through text, so a row with no category shows the
        // customer followed by two spaces. Title and state are set unchanged.
        NetSettlementFormDetailBean.ResultValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getWorkOrderNumber());
        ((TextView) holder.getView(R.id.tv_info)).setText(text(b.getCustomerName()) + "  " + text(b.getServiceCategoryName()));
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + text(b.getAmount()));
        ((TextView) holder.getView(R.id.tv_state)).setText(b.getStateName());
        return holder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf form. An amount whose string
     * form is 80 shows as ¥80.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
