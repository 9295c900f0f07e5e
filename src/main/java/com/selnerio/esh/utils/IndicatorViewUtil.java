/*
 * Sets up a FixedIndicatorView as a row of text tabs: the constructor only stores the context,
 * view and title list, and init must then be called to give the view a coloured underline bar and
 * an adapter with one tab per title.
 */
package com.selnerio.esh.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.selnerio.esh.R;

import java.util.List;

public class IndicatorViewUtil {
    private Context context;
    private FixedIndicatorView indicatorView;
    private List<String> titles;

    public IndicatorViewUtil(Context context, FixedIndicatorView indicatorView, List<String> titles) {
        this.indicatorView = indicatorView;
        this.titles = titles;
        this.context = context;

    }

    public void init() {


        // The bar takes the accent colour and is 2 dp thick, so 6 px at density 3.0.
        indicatorView.setScrollBar(new ColorBar(context, ContextCompat.getColor(context, R.color.colorAccent), DensityUtil.dip2px(context, 2.0F)));

        //设置适配器
        indicatorView.setAdapter(new Indicator.IndicatorAdapter() {

            @Override
            public int getCount() {
                // The stored list is read on each call, not copied, so later changes to the
                // caller's list show up the next time the adapter is asked for tabs.
                return titles.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.tab_top, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.fragment_order_tabTv);
                textView.setText(titles.get(position));
                return view;
            }
        });
    }
}
