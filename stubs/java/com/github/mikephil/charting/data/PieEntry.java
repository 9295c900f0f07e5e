/*
 * Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * One slice: its value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
