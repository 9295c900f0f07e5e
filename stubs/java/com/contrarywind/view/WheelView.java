/*
 * Stand-in for WheelView (com.contrarywind.view), not the real library, which no registry serves: a
 * scrolling wheel of labels, made here from the platform's NumberPicker. Only what the pickers use.
 */
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    public enum DividerType {
        WRAP
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows one label per item (its toString), keeping the current index where it still fits. */
    public void setItems(List<?> items) {
        String[] labels = new String[Math.max(items == null ? 0 : items.size(), 1)];
        labels[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int index = Math.min(getValue(), labels.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(index);
    }
}
