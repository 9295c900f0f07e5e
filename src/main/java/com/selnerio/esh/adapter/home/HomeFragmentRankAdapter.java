/*
 * Shows the outlet ranking as numbered two-line rows, with the rank and name above and the value
 * below.
 */
package com.selnerio.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.home.HomePageDataStaffItemBean;

/**
 * 数据看板-网点排行：名称和数值
 */
public class HomeFragmentRankAdapter extends BaseCommonAdapter<HomePageDataStaffItemBean.DataListBean> {

    public HomeFragmentRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, android.R.layout.simple_list_item_2, position);
        // Rank is the position plus one, so the list order is taken as the ranking and the item at
        // position 0 shows as "1. name". The adapter does no sorting itself.
        HomePageDataStaffItemBean.DataListBean item = list.get(position);
        ((TextView) viewHolder.getView(android.R.id.text1)).setText((position + 1) + ". " + item.getName());
        ((TextView) viewHolder.getView(android.R.id.text2)).setText(item.getValue());
        return viewHolder.getConvertView();
    }
}
