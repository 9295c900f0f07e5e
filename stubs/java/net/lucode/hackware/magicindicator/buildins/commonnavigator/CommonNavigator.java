/*
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins
 * .commonnavigator), not the real library, which no registry serves: a row of the adapter's title views
 * (sharing the width, or at their own widths in a scrolling row when skimming over) with the adapter's
 * indicator drawn over it; it tells titles and indicator where the pager stands.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Lays out the adapter's titles and passes pager movement to them and the indicator; setSkimOver
 * here picks the layout (scrolling row at natural widths, or equal shares), whereas in
 * MagicIndicator adjust mode picks it and skim over only changes which titles hear enter and
 * leave.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean skimOver;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        titles = new LinearLayout(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = skimOver
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            titles.addView((View) adapter.getTitleView(getContext(), i), params);
        }
        if (skimOver) {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(selected, Math.max(count - 1, 0)));
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (indicator == null || position >= titles.getChildCount()) {
            return;
        }
        int next = Math.min(position + 1, titles.getChildCount() - 1);
        indicator.onPageScrolled(titles.getChildAt(position), titles.getChildAt(next), positionOffset);
        // leftToRight is always true here, whichever way the pager moves, unlike MagicIndicator,
        // which reports the real direction.
        if (positionOffset > 0 && next != position) {
            int count = titles.getChildCount();
            ((IPagerTitleView) titles.getChildAt(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) titles.getChildAt(next)).onEnter(next, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles == null ? 0 : titles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (count > 0) {
            post(() -> onPageScrolled(selected, 0));
        }
    }
}
