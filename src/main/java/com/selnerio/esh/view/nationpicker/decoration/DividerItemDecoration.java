/*
 * Draws a one-pixel grey line under each row. getItemOffsets leaves that pixel free below every
 * child, and onDraw paints into the gap between the parent's left and right padding.
 */
package com.selnerio.esh.view.nationpicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A thin line under every row. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * Used as pixels both for the space reserved and for the line drawn, so the line exactly fills
     * the gap.
     */
    private final int height = 1;

    public DividerItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the space reserved by
            // getItemOffsets.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
