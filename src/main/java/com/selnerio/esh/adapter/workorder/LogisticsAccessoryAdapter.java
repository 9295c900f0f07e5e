/*
 * Rows of the accessories to ship: name and count, each with a delete action; the listener gets the remaining list.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import java.util.List;

public class LogisticsAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    /**
     * Read at tap time; while it is null, a delete still removes the row but nobody is told.
     */
    private AddBeijianListener listener;

    public LogisticsAccessoryAdapter(Context context) {
        super(context);
    }

    public void setAddBeijianListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_delete, position);
        AccessoryItemDetail item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("x" + item.getCount());
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes at the position captured at bind; notifyDataSetChanged rebinds all rows
                // so later taps use updated positions, e.g. deleting index 0 of [A, B] leaves [B].
                list.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    // Unlike FaultAccessoryAdapter, the list is passed as a plain List with no
                    // cast, and it is the adapter's own list after the removal, not a copy.
                    listener.onAdd(list);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface AddBeijianListener {
        void onAdd(List<AccessoryItemDetail> datas);
    }
}
