/*
 * Lays out child views left to right in rows, moving to a new row when the next visible child
 * would cross the right padding edge. onMeasure and onLayout walk the children with the same wrap
 * test, so the height measured matches where children are placed. Children marked GONE are skipped
 * in both passes. setAdapter appends one child per adapter position, and the one spacing value
 * separates tags within a row and rows from each other.
 */
package com.selnerio.esh.view.taglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Tags laid out in rows, a new row starting where the next tag doesn't fit. */
public class TagLayout extends ViewGroup {

    /**
     * Gap in pixels: 8dp scaled by screen density, e.g. 16px at density 2. It also adds to x after
     * every tag, including the last tag of a row.
     */
    private int spacing;

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** Adds a view for every tag of the adapter. */
    public void setAdapter(BaseAdapter adapter) {
        // Existing children are kept, so calling setAdapter a second time appends a second set of
        // tags.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for tags inside the padding, taken from the spec size whatever the spec mode.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test places the first tag of a row even when it is wider than maxWidth, so
            // an oversized tag gets a row of its own. Example: maxWidth 300, spacing 16, tags 120,
            // 120, 80: after two tags x = 272, and 272 + 80 > 300 starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added without a trailing gap; with no visible children the height is
        // just the vertical padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the full spec size, and resolveSize fits the content height to the
        // parent's limit.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the left padding, so comparing against r - l - paddingRight breaks at the
        // same tags as the measure pass's x > 0 and maxWidth test.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Measured sizes come from onMeasure, so a layout pass relies on a measure pass having
            // run first.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
