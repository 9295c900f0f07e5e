/*
 * Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * The bar series of a bar chart.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public void addDataSet(BarDataSet set) {
        dataSets.add(set);
    }
}
