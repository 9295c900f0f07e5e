/*
 * Puts the products chosen as devices on a contract form into the shared detail-record row,
 * showing the product type beside the name where the product tab shows the warranty status.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;

/**
 * Devices of a contract form: product name and type, file number and serial number.
 */
public class CustomerDeviceAdapter extends BaseCommonAdapter<ProductInfo> {

    public CustomerDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        // Reads the ProductInfo at this position. The file number and first serial number follow
        // fixed labels, so a null value appears after its label as "null".
        ProductInfo item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getProductName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(item.getProductType());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText("档案编号：" + item.getNumber());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText("序列号：" + item.getSerialNumber1());
        return holder.getConvertView();
    }
}
