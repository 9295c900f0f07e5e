package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.KeyValueBean;

/**
 * Service categories to create a work order in; a category the server does not open for orders
 * (isException false) is shown grey.
 */
public class CreateOrderTypeAdapter extends BaseCommonAdapter<KeyValueBean> {

    public CreateOrderTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_more_operation, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(list.get(position).getValue());
        tv_name.setTextColor(list.get(position).isException() ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
        return holder.getConvertView();
    }
}
