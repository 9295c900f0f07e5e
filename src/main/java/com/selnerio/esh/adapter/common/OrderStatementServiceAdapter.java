/*
 * Shows statement service-fee items with minus and plus buttons that change an item's count in
 * place. Each change redraws the list and passes the whole list to the listener, and whether the
 * buttons appear depends on the flag set with the data. The minus button stops at zero and the
 * plus button has no cap.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.OtherServiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Service fee items of a statement: name, price and count, the count changeable while the statement allows it.
 */
public class OrderStatementServiceAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    /**
     * Read on every bind; it stays false until setData(list, enabled) is called.
     */
    private boolean enabled;
    /**
     * Optional; without it counts still change and redraw but are not reported.
     */
    private onServiceAddClickListener listener;

    public OrderStatementServiceAdapter(Context context) {
        super(context);
    }

    /**
     * The items and whether their counts may still be changed.
     */
    public void setData(ArrayList<OtherServiceItem.ServiceItem> list, boolean enabled) {
        // Set before the list is handed over, so rows drawn from the new data use the new flag.
        this.enabled = enabled;
        setData(list);
    }

    public void setOnServiceAddClickListener(onServiceAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_statement_fee, position);
        final OtherServiceItem.ServiceItem item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + item.getPrice());
        ((TextView) holder.getView(R.id.tv_count)).setText(String.valueOf(item.getCount()));
        View sub = holder.getView(R.id.tv_sub);
        View add = holder.getView(R.id.tv_add);
        // Both buttons follow the same flag, so the count can only be fully editable or fully
        // fixed.
        sub.setVisibility(enabled ? View.VISIBLE : View.GONE);
        add.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // Rebound on every draw, so the captured item is always the one this row shows now.
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at zero: 1 goes to 0, and a tap at 0 does nothing, with no redraw and no
                // report.
                if (item.getCount() > 0) {
                    changeCount(item, item.getCount() - 1);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbounded increment of one per tap.
                changeCount(item, item.getCount() + 1);
            }
        });
        return holder.getConvertView();
    }

    /**
     * Every count change is reported with the whole list, so the screen recomputes its totals.
     */
    private void changeCount(OtherServiceItem.ServiceItem item, int count) {
        // Writes into the shared item, so the list passed to the listener already holds the new
        // count.
        item.setCount(count);
        notifyDataSetChanged();
        if (listener != null) {
            // With counts [1, 4], a minus tap on the first row reports the same list with [0, 4].
            listener.onServiceAddClick(list);
        }
    }

    public interface onServiceAddClickListener {
        void onServiceAddClick(List<OtherServiceItem.ServiceItem> items);
    }
}
