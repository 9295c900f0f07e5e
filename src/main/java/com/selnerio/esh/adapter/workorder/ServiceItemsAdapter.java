/*
 * Rows of the service fee items to charge for a work order: name and price, checked by the item's own flag, which the screen toggles.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.OtherServiceItem;
import java.util.ArrayList;

public class ServiceItemsAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    public ServiceItemsAdapter(Context context, ArrayList<OtherServiceItem.ServiceItem> list) {
        super(context, list);
    }

    /**
     * Shows the given items; each row's check mark follows the item's checked flag.
     */
    public void initViewMap(ArrayList<OtherServiceItem.ServiceItem> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        OtherServiceItem.ServiceItem item = list.get(position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.isChecked());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("¥ " + item.getPrice());
        return holder.getConvertView();
    }
}
