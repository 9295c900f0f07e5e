/*
 * Rows of a return-visit step: each question with its answer.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.LookReturnVisitBean;
import java.util.List;

/**
 * Rows are the list given at construction; BaseCommonAdapter turns a null list into an empty one,
 * so getCount is then zero and nothing is drawn.
 */
public class LookReturnVisitAdapter extends BaseCommonAdapter<LookReturnVisitBean.ResultValueBean> {

    public LookReturnVisitAdapter(Context context, List<LookReturnVisitBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Shares the key-value row layout with the other list adapters here: tv_name takes the
        // question and tv_content its answer.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        LookReturnVisitBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getValue());
        return holder.getConvertView();
    }
}
