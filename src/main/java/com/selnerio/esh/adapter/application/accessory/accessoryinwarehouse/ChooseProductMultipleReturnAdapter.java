/*
 * Shows each held product as an item_in_storage_type row with its name and code, and a checked or
 * unchecked image taken from the product's own checked flag.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ProductNewBean;

/**
 * The products a staff member holds, to tick the ones being returned.
 */
public class ChooseProductMultipleReturnAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {

    public ChooseProductMultipleReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_in_storage_type, position);
        // This adapter never changes checked; whatever handles the tap flips the flag and has the
        // list redrawn for the image to follow. A product named Pump with code A01 reads
        // Pump（A01）.
        ProductNewBean.ResultValueBean.Bean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() + "（" + item.getCode() + "）");
        ((ImageView) holder.getView(R.id.iv_check)).setImageResource(item.isChecked()
                ? R.mipmap.choose_pay_type_checked : R.mipmap.choose_pay_type_unchecked);
        return holder.getConvertView();
    }
}
