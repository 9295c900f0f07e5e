/*
 * Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.github.mikephil.charting.data;

public class PieData {
}
