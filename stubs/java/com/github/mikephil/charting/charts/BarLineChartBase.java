/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts), not the real library, which no registry serves.
 * A chart with an x axis below and left and right y axes; values are scaled between the lowest (or the left axis minimum) and the highest y.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Unlike the library, every set shares one y range that always takes in zero, and the left axis
 * shows only the top value instead of several labels.
 */
public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * This axis is never drawn, though the library's right axis shows labels by default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean drawBorders;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (DataSet<?> set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        // Here setAxisMinimum can only lower the bottom below the data, unlike the library, where
        // it sets where the axis starts.
        minY = axisLeft.minimum(minY);
        RectF plot = new RectF(area.left, area.top, area.right, area.bottom - 14 * density);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        if (xAxis.isEnabled()) {
            for (DataSet<?> set : data.getDataSets()) {
                for (Entry entry : set.getEntries()) {
                    canvas.drawText(xAxis.label(entry.getX()), x(entry.getX(), minX, maxX, plot), area.bottom, paint);
                }
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(axisLeft.label(maxY), area.left, plot.top, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(plot, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        drawSeries(canvas, plot, minX, maxX, minY, maxY == minY ? minY + 1 : maxY);
    }

    protected float x(float value, float minX, float maxX, RectF plot) {
        int steps = Math.round(maxX - minX) + 1;
        float slot = plot.width() / Math.max(steps, 1);
        return plot.left + slot * (value - minX) + slot / 2;
    }

    protected float y(float value, float minY, float maxY, RectF plot) {
        return plot.bottom - plot.height() * (value - minY) / (maxY - minY);
    }

    protected abstract void drawSeries(Canvas canvas, RectF plot, float minX, float maxX, float minY, float maxY);
}
