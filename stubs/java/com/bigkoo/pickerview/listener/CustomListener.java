/*
 * Stand-in for PickerView's CustomListener (com.bigkoo.pickerview.listener), not the real library,
 * which no registry serves: handed the picker's custom layout once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
