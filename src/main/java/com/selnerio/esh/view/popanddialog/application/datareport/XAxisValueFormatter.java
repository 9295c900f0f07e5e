/*
 * Turns a chart x value back into its label, but only when the value sits on a point index; any
 * other position gets a blank string.
 */
package com.selnerio.esh.view.popanddialog.application.datareport;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 报表横坐标：把点的序号换回它的文字（Key），序号之外的位置不显示文字
 */
public class XAxisValueFormatter extends ValueFormatter {

    private final String[] labels;

    public XAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // Only values within 0.01 of a valid index get a label. For example, 1.5 rounds to 2 but
        // is 0.5 away from it, so it shows blank.
        if (index < 0 || index >= labels.length || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return labels[index];
    }
}
