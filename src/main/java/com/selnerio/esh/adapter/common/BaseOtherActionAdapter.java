/*
 * Fills the rows of an other-actions menu from the list of BaseActionBean given at construction.
 * Each item_more_operation row shows the bean's value in tv_name.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.base.BaseActionBean;

import java.util.List;

/**
 * Rows of the "other actions" menu of a document: one action text per row.
 */
public class BaseOtherActionAdapter extends BaseCommonAdapter<BaseActionBean> {

    public BaseOtherActionAdapter(Context context, List<BaseActionBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_more_operation, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        // The base class's list is read directly by position. Row order is therefore the order of
        // the list passed to the constructor.
        tv_name.setText(list.get(position).getValue());
        return holder.getConvertView();
    }
}
