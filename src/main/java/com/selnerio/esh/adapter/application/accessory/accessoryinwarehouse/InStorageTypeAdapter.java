/*
 * Stock order categories to choose from; the checked one carries a tick.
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
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;

import java.util.List;

/**
 * Binds each category in the given list to an item_in_storage_type row: its name and a checked or
 * unchecked image.
 */
public class InStorageTypeAdapter extends BaseCommonAdapter<InStorageTypeBean.ResultValueBean> {

    public InStorageTypeAdapter(Context context, List<InStorageTypeBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_in_storage_type, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_check = holder.getView(R.id.iv_check);
        tv_name.setText(list.get(position).getName());
        // The image follows only the item's checked flag, which this adapter never sets, so
        // keeping a single tick is up to the code that flips the flags and redraws the list.
        iv_check.setImageResource(list.get(position).isChecked() ? R.mipmap.choose_pay_type_checked : R.mipmap.choose_pay_type_unchecked);
        return holder.getConvertView();
    }
}
