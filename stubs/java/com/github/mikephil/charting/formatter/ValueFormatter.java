/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), not the real library, which no registry serves.
 * Turns a value into the text shown for it.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
