/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.github.mikephil.charting.charts;

public class PieChart extends android.view.View {
    public PieChart(android.content.Context context) {
        this(context, null);
    }

    public PieChart(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
