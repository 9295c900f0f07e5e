/*
 * Stand-in for ViewPagerIndicator's FixedIndicatorView (com.shizhefei.view.indicator), not the real
 * library, which no registry serves. A horizontal LinearLayout holding one view per adapter position,
 * sharing the width; tapping a tab tells the listener and, unless it answers true, selects the tab
 * (View.setSelected) and moves the scroll bar under it. Dividers are LinearLayout's own.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    /** True: tabs share the width; false: each tab keeps its own width (inside ScrollIndicatorView). */
    boolean shareWidth = true;
    private IndicatorAdapter adapter;
    private OnIndicatorItemClickListener listener;
    private ColorBar scrollBar;
    private int selected;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillTabs();
        }
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerObserver(observer);
        fillTabs();
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    private void fillTabs() {
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = adapter.getView(i, null, this);
            LayoutParams params = shareWidth ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, params);
            tab.setOnClickListener(v -> {
                if (listener == null || !listener.onItemClick(v, position)) {
                    select(position);
                }
            });
        }
        select(count == 0 ? 0 : Math.min(selected, count - 1));
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && selected < getChildCount()) {
            View tab = getChildAt(selected);
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
