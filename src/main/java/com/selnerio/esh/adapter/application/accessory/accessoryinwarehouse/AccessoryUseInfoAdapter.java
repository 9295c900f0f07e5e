/*
 * The lines of a requisition: the accessory or product taken and its count.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.StockOrder;

import java.util.List;

/**
 * Binds each StockOrder DetailsEntity to the item_accessory_storage_info layout shared with the
 * stock-in records, showing only name, code and count.
 */
public class AccessoryUseInfoAdapter extends BaseCommonAdapter<StockOrder.DetailsEntity> {

    public AccessoryUseInfoAdapter(Context context, List<StockOrder.DetailsEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_storage_info, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_code = holder.getView(R.id.tv_code);
        TextView tv_warehouse = holder.getView(R.id.tv_warehouse);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_date = holder.getView(R.id.tv_date);
        StockOrder.DetailsEntity item = list.get(position);
        // The accessory is preferred over the product; when a line has neither, name and code fall
        // back to the line's own fields, so a line without nested goods still shows its own name
        // and code.
        StockOrder.DetailsEntity.AccessoryEntity goods = item.getAccessory() != null ? item.getAccessory() : item.getAccessoryProduct();
        tv_name.setText(goods == null ? item.getName() : goods.getName());
        tv_code.setText("编码：" + (goods == null ? item.getCode() : goods.getCode()));
        tv_count.setText("数量：" + item.getAccessoryCount());
        // The warehouse and date slots of the shared layout are hidden on every bind and never
        // shown by this adapter.
        tv_warehouse.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        return holder.getConvertView();
    }
}
