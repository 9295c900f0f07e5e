/*
 * Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data), not the real library, which no registry serves.
 * The data sets a chart shows; settings given here go to every set.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<?>> {
    final List<T> dataSets = new ArrayList<>();

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets.addAll(Arrays.asList(dataSets));
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setDrawValues(boolean draw) {
        for (T set : dataSets) {
            set.drawValues = draw;
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public boolean isEmpty() {
        for (T set : dataSets) {
            if (!set.entries.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
