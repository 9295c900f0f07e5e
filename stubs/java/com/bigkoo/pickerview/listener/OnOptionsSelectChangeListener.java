/*
 * Stand-in for PickerView's OnOptionsSelectChangeListener (com.bigkoo.pickerview.listener), not the
 * real library, which no registry serves: told each time a wheel moves.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
