/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), not the real library, which no registry serves.
 * The chart's legend; the plain drawing shows none, so only its settings are taken.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public void setEnabled(boolean enabled) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }
}
