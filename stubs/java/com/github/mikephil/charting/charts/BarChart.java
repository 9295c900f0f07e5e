/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), not the real library, which no registry serves.
 * Draws each entry as a bar with its value above it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Bars are 0.6 of an x slot wide, unlike the library's default bar width of 0.85 x units, and
 * values still show after setDrawValues(false).
 */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF plot, float minX, float maxX, float minY, float maxY) {
        int steps = Math.round(maxX - minX) + 1;
        float width = plot.width() / Math.max(steps, 1) * 0.6f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float center = x(entry.getX(), minX, maxX, plot);
                float top = y(entry.getY(), minY, maxY, plot);
                paint.setColor(set.color(i));
                canvas.drawRect(center - width / 2, top, center + width / 2, y(Math.max(minY, 0), minY, maxY, plot), paint);
                canvas.drawText(set.valueText(entry.getY()), center, top - 2 * density, paint);
            }
        }
    }
}
