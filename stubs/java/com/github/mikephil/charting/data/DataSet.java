/*
 * Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * A labelled list of entries with its colours and value text.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    final List<T> entries;
    final String label;
    List<Integer> colors = new ArrayList<>();
    ValueFormatter valueFormatter;
    float valueTextSize = 10f;
    boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(0x40, 0x89, 0xE0));
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    /** Touch highlighting: the plain charts have none. */
    public void setHighlightEnabled(boolean enabled) {
    }

    public List<T> getEntries() {
        return entries;
    }

    public int color(int index) {
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    public String valueText(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
