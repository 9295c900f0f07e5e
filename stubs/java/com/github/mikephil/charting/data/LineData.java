/*
 * Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * The lines of a line chart.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
