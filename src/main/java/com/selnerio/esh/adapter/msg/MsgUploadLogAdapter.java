/*
 * Binds each update-log entry to an item_msg_type_search row showing its caption, abstract and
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
import com.selnerio.esh.domain.msg.MsgTypeSearchBean;

/**
 * Update-log entries: each row shows the caption, the abstract and the time.
 */
public class MsgUploadLogAdapter extends BaseCommonAdapter<MsgTypeSearchBean.ResultValueBean> {

    public MsgUploadLogAdapter(Context context) {
        super(context);
    }

    /**
     * A null entry in the list throws on its first getter call, since no row is skipped.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses MsgTypeSearchAdapter's layout and MsgTypeSearchBean rows, so log entries look
        // like search hits, and changing either affects both screens.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_msg_type_search, position);
        ((TextView) holder.getView(R.id.tv_title)).setText(list.get(position).getCaption());
        ((TextView) holder.getView(R.id.tv_content)).setText(list.get(position).getAbstract());
        ((TextView) holder.getView(R.id.tv_time)).setText(list.get(position).getCreateTime());
        return holder.getConvertView();
    }
}
