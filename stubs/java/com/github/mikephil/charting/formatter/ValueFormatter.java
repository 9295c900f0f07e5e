/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
