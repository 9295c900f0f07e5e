/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), not the real library, which no registry serves.
 * Draws each line as straight segments with a circle at each point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Values show above each point even after setDrawValues(false), unlike the library.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF plot, float minX, float maxX, float minY, float maxY) {
        for (LineDataSet set : data.getDataSets()) {
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry entry = set.getEntries().get(i);
                float px = x(entry.getX(), minX, maxX, plot);
                float py = y(entry.getY(), minY, maxY, plot);
                paint.setColor(set.color(0));
                paint.setStrokeWidth(set.getLineWidth() * density);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, px, py, paint);
                }
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius() * density, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(set.valueText(entry.getY()), px, py - 4 * density, paint);
                lastX = px;
                lastY = py;
            }
        }
    }
}
