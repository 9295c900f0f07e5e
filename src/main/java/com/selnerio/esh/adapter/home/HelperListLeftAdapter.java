/*
 * Draws the category column as plain centred text views built in code, one per bean, coloured by
 * the bean's checked flag. The highlight follows the beans' flags, so the caller moves it by
 * changing those flags and refreshing.
 */
package com.selnerio.esh.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnerio.esh.domain.common.CeShiBean;

import java.util.List;

/**
 * 应用页左边的分类列表，选中的分类高亮
 */
public class HelperListLeftAdapter extends BaseAdapter {

    private Context context;
    private List<CeShiBean> list;

    public HelperListLeftAdapter(Context context, List<CeShiBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates TextViews. Only a new view gets
        // its gravity and size set; a recycled one keeps them.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // Height is 48 dp converted to pixels: at a density of 2.0 the row is 96 px tall, and
            // the width fills the list.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (48 * context.getResources().getDisplayMetrics().density)));
        }
        CeShiBean bean = list.get(position);
        textView.setText(bean.getName());
        // Both text and background colours are set for either state, so a recycled view never
        // keeps the previous row's highlight.
        textView.setTextColor(bean.isChecked() ? Color.parseColor("#1e88e5") : Color.parseColor("#424242"));
        textView.setBackgroundColor(bean.isChecked() ? Color.WHITE : Color.parseColor("#f5f5f5"));
        return textView;
    }
}
