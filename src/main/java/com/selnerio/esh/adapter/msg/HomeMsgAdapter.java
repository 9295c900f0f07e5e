/*
 * Fills one item_home_msg row per channel from its bean: name, last content, time, an unread badge
 * and a mute mark.
 */
package com.selnerio.esh.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.msg.MsgMainBean;

/**
 * Rows of the message tab: a channel's name, latest message and time, its unread count (hidden at
 * 0) and a 免打扰 mark when the channel is muted.
 */
public class HomeMsgAdapter extends BaseCommonAdapter<MsgMainBean.ResultValueBean> {

    public HomeMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_home_msg, position);
        MsgMainBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContent());
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getCreateTime());
        TextView count = holder.getView(R.id.tv_count);
        count.setText(item.getCount());
        // The badge hides for "0" or null and shows otherwise, so "12" shows 12 and "" shows an
        // empty badge; "0".equals(null) is false, so the null test after it runs without error.
        count.setVisibility("0".equals(item.getCount()) || item.getCount() == null ? View.GONE : View.VISIBLE);
        // Both visibilities are set on every bind, so a reused row never keeps the previous
        // channel's badge or mute mark.
        holder.getView(R.id.tv_no_disturb).setVisibility(item.isIsDontDisturb() ? View.VISIBLE : View.GONE);
        return holder.getConvertView();
    }
}
