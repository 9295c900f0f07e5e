/*
 * Stand-in for ViewPagerIndicator's ScrollIndicatorView (com.shizhefei.view.indicator), not the real
 * library, which no registry serves: a horizontally scrolling row of tabs, each as wide as its view,
 * working as FixedIndicatorView does.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ColorBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new FixedIndicatorView(context);
        tabs.shareWidth = false;
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.setAdapter(adapter);
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        tabs.setOnIndicatorItemClickListener(listener);
    }

    @Override
    public void setScrollBar(ColorBar scrollBar) {
        tabs.setScrollBar(scrollBar);
    }
}
