/*
 * Shows the accessories of a statement detail, one item_settlement_list row each, from the list
 * passed to the constructor. Each row shows the name as title, the count after an x, and the unit
 * price after ¥.
 */
package com.selnerio.esh.adapter.application.settlement.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

/**
 * 结算单详情中的配件：名称、数量和单价
 */
public class OrderAccessoryStatementAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * The row list is handed to the base class at construction, where getItem and the count are
     * read from.
     */
    public OrderAccessoryStatementAdapter(Context context, List<AccessoryItemDetail> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // A count of 3 and a price of 25 give x3 and ¥25. No null guard is applied here, and
        // tv_state is not written.
        AccessoryItemDetail b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText("x" + b.getCount());
        ((TextView) holder.getView(R.id.tv_amount)).setText("¥" + b.getPrice());
        return holder.getConvertView();
    }
}
