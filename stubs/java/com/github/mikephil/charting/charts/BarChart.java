/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.github.mikephil.charting.charts;

public class BarChart extends android.view.View {
    public BarChart(android.content.Context context) {
        this(context, null);
    }

    public BarChart(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
