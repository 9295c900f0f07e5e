/*
 * Itemised stock-in records: one row per accessory or product line of an order, with the order
 * number, warehouse, count and date.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;

/**
 * Binds each ResultValueBean in the base adapter's list to one item_accessory_storage_info row;
 * the subclass for stock-out records inherits this binding unchanged.
 */
public class AccessoryInStorageInfoAdapter extends BaseCommonAdapter<AccessoryInStorageInfoBean.ResultValueBean> {

    public AccessoryInStorageInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_storage_info, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_code = holder.getView(R.id.tv_code);
        TextView tv_warehouse = holder.getView(R.id.tv_warehouse);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_date = holder.getView(R.id.tv_date);
        AccessoryInStorageInfoBean.ResultValueBean bean = list.get(position);
        // A record carries either an accessory or a product, and the accessory wins when both are
        // set. With neither, the name stays blank, while code, count and date still come from the
        // record.
        AccessoryInStorageInfoBean.ResultValueBean.GoodsBean goods = bean.getAccessory() != null ? bean.getAccessory() : bean.getAccessoryProduct();
        tv_name.setText(goods == null ? "" : goods.getName());
        tv_code.setText("单号：" + bean.getNumber());
        tv_warehouse.setText(warehouseText(bean));
        tv_count.setText("数量：" + bean.getAccessoryCount());
        tv_date.setText(bean.getCreateTime());
        return holder.getConvertView();
    }

    /**
     * Hook for the warehouse line, kept apart so a subclass can word it differently; getView calls
     * it once per bind with the row's record.
     */
    protected String warehouseText(AccessoryInStorageInfoBean.ResultValueBean bean) {
        return "仓库：" + bean.getWarehouseName();
    }
}
