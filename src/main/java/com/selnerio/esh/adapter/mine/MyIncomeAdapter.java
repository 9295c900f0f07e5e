/*
 * Shows settlement orders as rows with a caption, the period they cover and an amount formatted to
 * two decimals, read from the list the caller passes in.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.mine.StatementData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * My settlement orders on the income screen: caption, period and amount. Shares the screen's
 * list, which the screen fills and then notifies.
 */
public class MyIncomeAdapter extends BaseCommonAdapter<StatementData.JieSaunDanInfo> {
    /**
     * The pattern 0.00 always gives two decimals and at least one integer digit: 5 becomes 5.00,
     * and 0.456 becomes 0.46 under DecimalFormat's default half-even rounding.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public MyIncomeAdapter(Context context, List<StatementData.JieSaunDanInfo> incomes) {
        super(context, incomes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_my_income, position);
        // The period is the start and end dates joined by " ~ ", and the amount gets the ¥ sign in
        // front, so 1234.5 shows as ¥1234.50.
        StatementData.JieSaunDanInfo item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCaption());
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getStartDate() + " ~ " + item.getEndDate());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + priceFormat.format(item.getAmount()));
        return holder.getConvertView();
    }
}
