/*
 * Shows the briefing figures as two-line rows: the name on top, and below it the value with its
 * unit appended.
 */
package com.selnerio.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.home.HomePageDataBean;

/**
 * 数据看板-数据简报：名称和数值
 */
public class HomeFragmentDataPresentationAdapter extends BaseCommonAdapter<HomePageDataBean.ResultValueBean.BriefingDataBean.DataListBean> {

    public HomeFragmentDataPresentationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, android.R.layout.simple_list_item_2, position);
        // A null unit adds nothing, and no space goes between value and unit: a value of 12 with
        // unit "h" reads "12h", and with no unit just "12".
        HomePageDataBean.ResultValueBean.BriefingDataBean.DataListBean item = list.get(position);
        ((TextView) viewHolder.getView(android.R.id.text1)).setText(item.getName());
        ((TextView) viewHolder.getView(android.R.id.text2)).setText(item.getValue() + (item.getUnit() == null ? "" : item.getUnit()));
        return viewHolder.getConvertView();
    }
}
