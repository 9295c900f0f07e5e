/*
 * Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), not the real library, which no registry serves.
 * A view that keeps its data and draws it plainly (no animation, touch or legend); with no data it shows the no-data text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * The no-data text starts empty, where the library shows a default message, so a chart with no
 * data shows nothing until setNoDataText is called.
 */
public abstract class Chart<D extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "";
    private float extraTop;
    private float extraBottom;
    private float extraLeft;
    private float extraRight;
    protected D data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float margin = 16 * density;
        RectF area = new RectF(margin + extraLeft * density, margin + extraTop * density,
                getWidth() - margin - extraRight * density, getHeight() - margin - extraBottom * density);
        drawData(canvas, area);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(10 * density);
        canvas.drawText(description.shown(), getWidth() - 4 * density, getHeight() - 4 * density, paint);
    }

    /** Draws the data inside the area. */
    protected abstract void drawData(Canvas canvas, RectF area);
}
