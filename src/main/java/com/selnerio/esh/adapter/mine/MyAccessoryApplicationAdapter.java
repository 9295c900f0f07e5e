package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.List;

/**
 * My accessory applications (stock orders): name, code and count of each; a tap opens its detail.
 * Shares the fragment's list, which the fragment fills and then notifies.
 */
public class MyAccessoryApplicationAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    public MyAccessoryApplicationAdapter(Context context, List<AccessoryItemDetail> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_my_accessory_application, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getName());
        ((TextView) holder.getView(R.id.tv_code)).setText("编码：" + list.get(position).getCode());
        ((TextView) holder.getView(R.id.tv_count)).setText("数量：" + list.get(position).getCount());
        // A tap opens the application's detail, which can edit or delete it.
        holder.getConvertView().setOnClickListener(v -> context.startActivity(new Intent(context,
                CreateGetAccessoryDetailActivity.class).putExtra("getAccessoryFlag", list.get(position).getID())));
        return holder.getConvertView();
    }
}
