/*
 * Binds each message of a notice channel to an item_msg_detail row showing its content and
 * creation time.
 */
package com.selnerio.esh.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.msg.MsgDetailBean;

/**
 * Messages of a notice channel: each row shows the message text and its time.
 */
public class MsgLevelAdapter extends BaseCommonAdapter<MsgDetailBean.ResultValueBean> {

    public MsgLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the same item_msg_detail layout and MsgDetailBean rows as MsgSecretaryAdapter, so a
        // change to that layout's tv_content or tv_time ids affects both lists.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_msg_detail, position);
        ((TextView) holder.getView(R.id.tv_content)).setText(list.get(position).getContent());
        ((TextView) holder.getView(R.id.tv_time)).setText(list.get(position).getCreateTime());
        return holder.getConvertView();
    }
}
