/*
 * Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * One bar: x and its height.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
