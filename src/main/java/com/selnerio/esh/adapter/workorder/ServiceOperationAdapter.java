/*
 * Rows of the service items of a service project: name, price and a count the user raises or lowers; after each change the listener gets the items whose count is above zero.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.OtherServiceItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds each row to its own ServiceItem and keeps the counts on the beans themselves, so they stay
 * with the items the screen passed in.
 */
public class ServiceOperationAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
    /**
     * Optional; counts still change and redraw without it.
     */
    private AddFuwuListener listener;

    public ServiceOperationAdapter(Context context, ArrayList<OtherServiceItem.ServiceItem> list) {
        super(context, list);
    }

    public void setAddFuwuListener(AddFuwuListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_service_operation, position);
        final OtherServiceItem.ServiceItem item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("¥ " + item.getPrice());
        ((TextView) holder.getView(R.id.tv_count)).setText(String.valueOf(item.getCount()));
        // Both buttons capture this row's item rather than its position, so a tap always changes
        // the bean the row was bound to.
        holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(item, 1);
            }
        });
        holder.getView(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(item, -1);
            }
        });
        return holder.getConvertView();
    }

    /**
     * The count is floored at zero: minus on 0 stays 0, plus on 2 gives 3; the list is then
     * redrawn so tv_count shows it, and only after that is the listener told.
     */
    private void changeCount(OtherServiceItem.ServiceItem item, int change) {
        item.setCount(Math.max(0, item.getCount() + change));
        notifyDataSetChanged();
        if (listener != null) {
            // Rebuilt from the whole list on every change, in list order, so it holds every item
            // above zero and not only the one changed; when all counts are zero an empty list is
            // still sent.
            List<OtherServiceItem.ServiceItem> added = new ArrayList<>();
            for (OtherServiceItem.ServiceItem each : list) {
                if (each.getCount() > 0) {
                    added.add(each);
                }
            }
            listener.onAddFuwu(added);
        }
    }

    /**
     * Gets a new list on each change, holding the same beans as the adapter.
     */
    public interface AddFuwuListener {
        void onAddFuwu(List<OtherServiceItem.ServiceItem> items);
    }
}
