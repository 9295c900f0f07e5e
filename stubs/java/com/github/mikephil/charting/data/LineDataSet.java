/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * The points of one line, drawn straight, with the line's width and point circles; filling and curves are taken and not drawn.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode {
        HORIZONTAL_BEZIER
    }

    float lineWidth = 1f;
    float circleRadius = 3f;
    Integer circleColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }

    public void setFillAlpha(int alpha) {
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getCircleColor() {
        return circleColor != null ? circleColor : color(0);
    }
}
