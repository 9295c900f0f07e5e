/*
 * Stand-in for PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder), not the real library,
 * which no registry serves: gathers the settings of an OptionsPickerView. The app also calls a(int),
 * b(int), c(int), d(int), a(boolean), b(boolean) and a(String) under these short names with no readable
 * caller to tell their meaning; they are taken and change nothing in this stand-in.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public int layoutRes;
    public CustomListener customListener;
    public OnOptionsSelectChangeListener changeListener;
    public int option1;
    public int option2;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder a(int value) {
        return this;
    }

    public OptionsPickerBuilder b(int value) {
        return this;
    }

    public OptionsPickerBuilder c(int value) {
        return this;
    }

    public OptionsPickerBuilder d(int value) {
        return this;
    }

    public OptionsPickerBuilder a(boolean value) {
        return this;
    }

    public OptionsPickerBuilder b(boolean value) {
        return this;
    }

    public OptionsPickerBuilder a(String value) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
