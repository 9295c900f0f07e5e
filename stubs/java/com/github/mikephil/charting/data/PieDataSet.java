/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * The slices of a pie; spacing and label placement are taken and not drawn.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float space) {
    }

    public void setYValuePosition(ValuePosition position) {
    }
}
