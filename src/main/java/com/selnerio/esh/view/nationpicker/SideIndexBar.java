/*
 * A vertical bar of the 26 letters A to Z. The height above a bottom navigation bar is split into
 * equal slots, one letter per slot. A touch maps its y position to a slot, clamped to the ends.
 * When the slot changes, the letter is highlighted, shown in the overlay and reported with its
 * index. Lifting or cancelling the touch clears the highlight and hides the overlay.
 */
package com.selnerio.esh.view.nationpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letters A to Z down the side of a list. Touching or dragging over a letter reports it and
 * shows it large in the overlay view while the finger is down.
 */
public class SideIndexBar extends View {

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int navigationBarHeight;
    /**
     * -1 means no letter is touched, so none is drawn highlighted.
     */
    private int touchedIndex = -1;
    private TextView overlayView;
    private OnIndexTouchedChangedListener listener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 12 sp converted to pixels, so it follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Keeps the letters clear of a navigation bar drawn over the bottom of the screen. */
    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
        invalidate();
    }

    public SideIndexBar setOverlayView(TextView overlayView) {
        this.overlayView = overlayView;
        return this;
    }

    public SideIndexBar setOnIndexTouchedChangedListener(OnIndexTouchedChangedListener listener) {
        this.listener = listener;
        return this;
    }

    private float itemHeight() {
        // For example, a height of 1300 with a 130 px bar gives 1170 / 26 = 45 px per letter.
        return (getHeight() - navigationBarHeight) / (float) INDEX.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        for (int i = 0; i < INDEX.length; i++) {
            paint.setColor(i == touchedIndex ? Color.BLUE : Color.DKGRAY);
            // The baseline sits three quarters down each slot. With 45 px slots, C (i = 2) is
            // drawn at 90 + 33.75 = 123.75.
            canvas.drawText(INDEX[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / itemHeight());
        // Touches above or below the bar are clamped to the ends. With 45 px slots, y = -10 gives
        // A and y = 1250 gives 27, which becomes 25 (Z).
        index = Math.max(0, Math.min(INDEX.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A drag within one slot reports nothing further. Only a move into a new slot
                // updates the overlay and calls the listener.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (overlayView != null) {
                        overlayView.setVisibility(VISIBLE);
                        overlayView.setText(INDEX[index]);
                    }
                    if (listener != null) listener.onIndexTouchedChanged(INDEX[index], index);
                    invalidate();
                }
                return true;
            // ACTION_UP, ACTION_CANCEL and any other action end the touch. All of them return
            // true, so the bar keeps receiving the gesture.
            default:
                touchedIndex = -1;
                if (overlayView != null) overlayView.setVisibility(GONE);
                invalidate();
                return true;
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexTouchedChanged(String touchedIndex, int touchedIndexPosition);
    }
}
