/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), not the real library, which no registry serves.
 * A vertical axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
