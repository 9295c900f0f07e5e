/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), not the real library, which no registry serves.
 * A text drawn in the chart's corner when enabled.
 */
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;
    String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String shown() {
        return enabled && text != null ? text : "";
    }
}
