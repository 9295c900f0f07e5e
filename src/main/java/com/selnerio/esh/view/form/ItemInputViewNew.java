package com.selnerio.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;

/** The typed-in form field of the newer dynamic forms. */
public class ItemInputViewNew extends ItemInputView {

    public ItemInputViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told of the input's length as it changes. */
    public interface OnTextLengthChangeListener extends ItemInputView.OnTextLengthChangeListener {
    }
}
