/*
 * Supplies an indicator's tab views from a list of StaffNum entries, one tab per entry, each
 * labelled with its title name.
 */
package com.selnerio.esh.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.common.StaffNum;

import java.util.ArrayList;
import java.util.List;

public class BaseIndicatorAdapter extends Indicator.IndicatorAdapter {

    private List<StaffNum> list = new ArrayList<>();//标题
    private Context context;

    public BaseIndicatorAdapter(Context context, List<StaffNum> tabNames) {
        this.context = context;
        // The given list replaces the empty default, so the tabs follow the caller's list object.
        this.list = tabNames;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new tab view is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_top, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.fragment_order_tabTv);
        if (list.get(position).isShow()) {
            textView.setText(list.get(position).getTitleName());
        } else {
            textView.setText(list.get(position).getTitleName());
        }

        return view;
    }
}
