/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.github.mikephil.charting.components;

public class Legend {
}
