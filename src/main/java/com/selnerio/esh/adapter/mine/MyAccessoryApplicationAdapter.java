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
 * My accessory applications (stock orders): number, state and time of each; a tap opens its detail.
 * Shares the fragment's list, which the fragment fills and then notifies.
 */
public class MyAccessoryApplicationAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    public MyAccessoryApplicationAdapter(Context context, List<AccessoryItemDetail> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_my_accessory_application, position);
        ((TextView) holder.getView(R.id.tv_code)).setText(list.get(position).getNumber());
        ((TextView) holder.getView(R.id.tv_state)).setText(list.get(position).getState() == 2 ? "已审核" : "待审核");
        ((TextView) holder.getView(R.id.tv_date)).setText(list.get(position).getCreateTime());
        // A tap opens the application's detail, which can edit or delete it.
        holder.getConvertView().setOnClickListener(v -> context.startActivity(new Intent(context,
                CreateGetAccessoryDetailActivity.class).putExtra("getAccessoryFlag", list.get(position).getID())));
        return holder.getConvertView();
    }
}
