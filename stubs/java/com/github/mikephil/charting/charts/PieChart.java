/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), not the real library, which no registry serves.
 * Draws each entry as a slice of its share, with its label, and the value or percentage; hole and rotation settings are taken and not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Unlike the library, no hole is drawn by default, and each slice's label and value are drawn as
 * one text.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private int entryLabelColor = Color.WHITE;
    private float rotationAngle = 270;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSets().get(0);
        float total = 0;
        for (PieEntry entry : set.getEntries()) {
            total += entry.getY();
        }
        float size = Math.min(area.width(), area.height());
        RectF circle = new RectF(area.centerX() - size / 2, area.centerY() - size / 2, area.centerX() + size / 2, area.centerY() + size / 2);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = total == 0 ? 0 : 360 * entry.getY() / total;
            paint.setColor(set.color(i));
            canvas.drawArc(circle, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            float lx = (float) (circle.centerX() + Math.cos(middle) * size / 3);
            float ly = (float) (circle.centerY() + Math.sin(middle) * size / 3);
            paint.setColor(entryLabelColor);
            float value = usePercentValues && total != 0 ? 100 * entry.getY() / total : entry.getY();
            // This text is drawn even after setDrawValues(false), which hides values in the
            // library.
            canvas.drawText(entry.getLabel() + " " + set.valueText(value), lx, ly, paint);
            start += sweep;
        }
    }
}
