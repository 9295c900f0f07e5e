/*
 * Fills the notice category list with each category's value as its name and a check box showing
 * the bean's checked flag. It uses the organization list row layout, hiding the info line and
 * showing the box that layout also holds.
 */
package com.selnerio.esh.adapter.application.office.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.base.BaseKeyValueBean;

/**
 * Rows of the notice categories: the name, ticked on the chosen one.
 */
public class NoticeChooseCategoryAdapter extends BaseCommonAdapter<BaseKeyValueBean> {

    public NoticeChooseCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
        BaseKeyValueBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getValue());
        holder.getView(R.id.tv_info).setVisibility(View.GONE);
        CheckBox check = holder.getView(R.id.cb_check);
        check.setVisibility(View.VISIBLE);
        // The adapter only shows the flag; changing the tick means changing the bean and redrawing
        // the list.
        check.setChecked(bean.isChecked());
        return holder.getConvertView();
    }
}
