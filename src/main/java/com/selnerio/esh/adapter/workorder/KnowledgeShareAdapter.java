/*
 * Rows of the knowledge articles found for a work order: each article's title.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.office.knowledgeshare.KnowledgeSharingList;

/**
 * The element type is Object, so any list can be set, but getView casts each element to
 * KnowledgeSharingList.KnowledgeInfo.
 */
public class KnowledgeShareAdapter extends BaseCommonAdapter<Object> {

    public KnowledgeShareAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        // An element of any other type throws ClassCastException here when its row is drawn; a
        // null element passes the cast and fails on getTitle().
        KnowledgeSharingList.KnowledgeInfo item = (KnowledgeSharingList.KnowledgeInfo) list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        return holder.getConvertView();
    }
}
