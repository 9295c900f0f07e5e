/*
 * Draws each customer as a radio row whose tick comes straight from the bean's checked flag. A new
 * pick shows only after the caller changes the flags and refreshes the list.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.CustomerBean;

import java.util.List;

/**
 * Customers to pick one from; the picked customer is the one whose checked flag is set.
 */
public class SelectListNormalCustomerAdapter extends BaseCommonAdapter<CustomerBean.ResultValueBean> {

    public SelectListNormalCustomerAdapter(Context context, List<CustomerBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row's holder when there is one, so the child views below come from
        // its cache instead of a new lookup.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_alarmlevel_dialog, position);
        RadioButton rb_name = holder.getView(R.id.rb_name);
        TextView tv_name = holder.getView(R.id.tv_name);
        rb_name.setChecked(list.get(position).isChecked());
        tv_name.setText(list.get(position).getName());
        // Hides the divider under the last row only. With 3 customers, positions 0 and 1 show it
        // and position 2 does not.
        holder.getView(R.id.v_line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        return holder.getConvertView();
    }
}
