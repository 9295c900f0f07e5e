/*
 * Fills the cards at the top of the work order report, putting each bean's value in the upper text
 * and its key in the lower one.
 */
package com.selnerio.esh.adapter.application.datareport.workreport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;

/**
 * 报表顶部的卡片：数值在上，名称在下
 */
public class DataReportWorkOrderAdapter extends BaseCommonAdapter<DataReportWorkOrderCardBean.ResultValueBean> {

    public DataReportWorkOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_data_report_card, position);
        // Each card reads only its own bean through getItem, so cards do not depend on each other.
        DataReportWorkOrderCardBean.ResultValueBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_value)).setText(bean.getValue());
        ((TextView) holder.getView(R.id.tv_key)).setText(bean.getKey());
        return holder.getConvertView();
    }
}
