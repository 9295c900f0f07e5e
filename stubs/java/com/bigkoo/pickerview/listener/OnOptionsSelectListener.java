/*
 * Stand-in for PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener), not the real
 * library, which no registry serves: given the chosen index of each wheel.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
