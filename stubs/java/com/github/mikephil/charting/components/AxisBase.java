/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), not the real library, which no registry serves.
 * An axis of a bar or line chart; this stand-in keeps whether it shows, its lowest value and its label formatter.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    boolean enabled = true;
    Float axisMinimum;
    ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Steps between labels: plain drawing labels every entry. */
    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The label for a value: the formatter's text, else the value itself. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    public float minimum(float lowest) {
        return axisMinimum != null ? Math.min(axisMinimum, lowest) : lowest;
    }
}
