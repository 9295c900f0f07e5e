/*
 * Feeds the indicator's tab strip from the StaffNum list: the tab count is the list size, and each
 * tab shows its title, with the red dot visible only while isShow() is true.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.common.StaffNum;
import com.shizhefei.view.indicator.Indicator;

import java.util.List;

/**
 * Tabs of the help center: each tab's title, with a red dot while its StaffNum is flagged shown.
 */
public class RedIndicatorAdapter extends Indicator.IndicatorAdapter {
    private Context context;
    /**
     * Kept by reference, so edits to the caller's list reach getCount and getView on their next
     * call.
     */
    private List<StaffNum> tabs;

    public RedIndicatorAdapter(Context context, List<StaffNum> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new tab view is inflated on every call; attachToRoot is
        // false, so the parent only supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_red_top, parent, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(tabs.get(position).getTitleName());
        view.findViewById(R.id.iv_red_dot).setVisibility(tabs.get(position).isShow() ? View.VISIBLE : View.GONE);
        return view;
    }
}
