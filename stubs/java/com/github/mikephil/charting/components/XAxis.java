/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), not the real library, which no registry serves.
 * The horizontal axis; its labels are drawn below the chart, unrotated.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
    }
}
