/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.github.mikephil.charting.charts;

public class LineChart extends android.view.View {
    public LineChart(android.content.Context context) {
        this(context, null);
    }

    public LineChart(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
