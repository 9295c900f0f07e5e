/*
 * Lists warehouses as radio-button rows. Each row's checked state comes from the bean's isChecked,
 * and the name gets a suffix by warehouse type: 1 adds "(good items)" and 2 adds "(scrap)".
 */
package com.selnerio.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;

/**
 * 查看所有仓库信息的适配器
 */

public class AccessorySellWarehousesAdapter extends BaseCommonAdapter<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> {

    public AccessorySellWarehousesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent,
                R.layout.warehouse_adapter, position);

        TextView tv_warehouseName = holder.getView(R.id.tv_warehouseName);
        RadioButton rb_check = holder.getView(R.id.rb_check);//是否选中

        // The adapter only reads isChecked; a change of selection must be written into the beans
        // and followed by a refresh to show up.
        rb_check.setChecked(list.get(position).isChecked());
        // A type other than 1 or 2 sets no text at all, leaving the name view as it was.
        if(list.get(position).getType()==1){
            tv_warehouseName.setText(list.get(position).getName() + "（良品）");
        }else if(list.get(position).getType()==2){
            tv_warehouseName.setText(list.get(position).getName() + "（废品）");
        }

        return holder.getConvertView();
    }
}
