/*
 * Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * The slices of a pie chart.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
