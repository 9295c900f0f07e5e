/*
 * Binds payment-type entries from the list held by BaseCommonAdapter into rows. Each row shows an
 * icon loaded by URL, a title taken from the entry's value, a description, and a check box
 * reflecting the entry's checked flag.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.PayTypeBean;
import com.selnerio.esh.utils.HttpRequestUtils;

public class ChoosePayTypeAdapter extends BaseCommonAdapter<PayTypeBean> {
    public ChoosePayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView,parent, R.layout.yc_paytype_item,position);
        ImageView icon = holder.getView(R.id.iv_product);
        TextView title = holder.getView(R.id.tv_name);
        TextView desc = holder.getView(R.id.tv_desc);
        CheckBox cb = holder.getView(R.id.cb_icon);

        title.setText(list.get(position).getValue());
        desc.setText(list.get(position).getDesc());
        // Set on every bind, so recycled rows show the current entry's state rather than that of
        // the previous entry.
        cb.setChecked(list.get(position).isChecked());
        HttpRequestUtils.displayImage(icon,list.get(position).getIcon());

        return holder.getConvertView();
    }
}
