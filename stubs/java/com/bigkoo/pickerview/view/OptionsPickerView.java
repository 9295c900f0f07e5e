/*
 * Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview.view), not the real library, which
 * no registry serves: a dialog holding the app's custom layout above one wheel, or two linked wheels
 * (the second lists the entries belonging to the first's choice). returnData hands the chosen indexes
 * to the select listener; every move is told to the change listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final View customView;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        customView = builder.layoutRes != 0 ? LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false) : null;
        if (customView != null) {
            root.addView(customView);
            if (builder.customListener != null) {
                builder.customListener.customLayout(customView);
            }
        }
        LinearLayout wheels = new LinearLayout(builder.context);
        wheel1 = new WheelView(builder.context);
        wheel2 = new WheelView(builder.context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (options2 != null) {
                wheel2.setItems(options2.get(newValue));
            }
            changed();
        });
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> changed());
        dialog = new Dialog(builder.context);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        wheel1.setItems(options1);
        wheel1.setValue(builder.option1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        if (options2 != null && !options2.isEmpty()) {
            wheel2.setItems(options2.get(Math.min(wheel1.getValue(), options2.size() - 1)));
            wheel2.setValue(builder.option2);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the current choice to the select listener. */
    public void returnData() {
        builder.selectListener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(), 0, customView);
    }

    private void changed() {
        if (builder.changeListener != null) {
            builder.changeListener.onOptionsSelectChanged(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(), 0);
        }
    }
}
