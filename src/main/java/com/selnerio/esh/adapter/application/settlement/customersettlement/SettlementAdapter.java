/*
 * Lists settlement-method choices as item_settlement_list rows. Each row shows a KeyValueBean's
 * value as title, and a ✓ in the state field while its checked flag is set. The adapter only
 * mirrors the flag on each bind; choosing which entry is checked happens elsewhere.
 */
package com.selnerio.esh.adapter.application.settlement.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.KeyValueBean;

/**
 * 结算方式选项：选中的一项显示勾
 */
public class SettlementAdapter extends BaseCommonAdapter<KeyValueBean> {

    public SettlementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_settlement_list, position);
        // An unchecked item gets "" written, so a reused row never keeps a tick left by an earlier
        // item.
        KeyValueBean b = getItem(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(b.getValue());
        ((TextView) holder.getView(R.id.tv_state)).setText(b.isChecked() ? "✓" : "");
        return holder.getConvertView();
    }
}
