/*
 * Rows of the express companies to ship an allocation with. Each company is a name (Key) and its code (Value).
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.LogisticsBean;

public class LogisticsCompanyAdapter extends BaseCommonAdapter<LogisticsBean.ResultValueBean.ExpressCompanyListBean> {

    public LogisticsCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getKey());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        return holder.getConvertView();
    }
}
