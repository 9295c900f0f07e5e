/*
 * A form field with a title, a text input and an optional right icon, built by inflating its
 * layout into this vertical layout. Each edit of the input is copied into the base class's submit
 * text, so the value the form submits follows what is typed without any further call. The setters
 * mostly pass straight through to the inner views. The title and input-type setters also update
 * the base class before the view. A tap on the right icon goes to the registered listener, if
 * there is one.
 */
package com.selnerio.esh.view.form;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;

/**
 * A form field typed in: a title, the input (what is typed is what it submits) and an optional
 * right icon, such as a scanner, whose tap the screen handles.
 */
public class ItemInputView extends BaseView {

    private TextView titleView;
    private EditText inputView;
    private ImageView rightView;
    private View bottomLine;
    private int viewId;
    private String showType;
    private OnRightViewClickListener onRightViewClickListener;

    public ItemInputView(Context context) {
        this(context, null);
    }

    public ItemInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true puts the layout's views inside this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.form_item_input, this, true);
        titleView = (TextView) findViewById(R.id.tv_input_title);
        inputView = (EditText) findViewById(R.id.et_input);
        rightView = (ImageView) findViewById(R.id.iv_input_right);
        bottomLine = findViewById(R.id.line_input);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is sent on every change, including the empty string when
                // the input is cleared, so the submit text never lags behind the input.
                ItemInputView.super.setSubmitText(s.toString());
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set after construction or never set. A tap with no listener
                // does nothing.
                if (onRightViewClickListener != null) onRightViewClickListener.onRightViewClick();
            }
        });
    }

    @Override
    public void setItemTitleText(String text) {
        // The base class keeps its own copy of the title, and the view only shows it.
        super.setItemTitleText(text);
        titleView.setText(text);
    }

    public void setItemTitleSize(int px) {
        // TextView.setTextSize(float) takes scaled pixels, so the pixel value is divided by
        // density. For example, 42 px at density 3 gives 14, which draws at 42 px only when the
        // font scale is 1.
        titleView.setTextSize(px / getResources().getDisplayMetrics().density);
    }

    public void setInputText(String text) {
        inputView.setText(text);
    }

    public void setInputHintText(String hint) {
        inputView.setHint(hint);
    }

    public void setInputTextSize(int px) {
        inputView.setTextSize(px / getResources().getDisplayMetrics().density);
    }

    @Override
    public void setInputType(int inputType) {
        // The base class is told the input type as well as the EditText, so both agree on what
        // kind of value the field holds.
        super.setInputType(inputType);
        inputView.setInputType(inputType);
    }

    /** The most characters the input takes. */
    public void setInputLength(int length) {
        // setFilters replaces any filters already on the input. With a length of 20, typing stops
        // at 20 characters and longer pasted text is cut to 20.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setMultipleInput(boolean multiple) {
        inputView.setSingleLine(!multiple);
        // The minimum of three lines is set only when multiple lines are turned on.
        if (multiple) inputView.setMinLines(3);
    }

    public void setSelection(int index) {
        inputView.setSelection(index);
    }

    public void setShowRightView(boolean show) {
        rightView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setViewID(int viewId) {
        this.viewId = viewId;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setOnRightViewClickListener(OnRightViewClickListener listener) {
        this.onRightViewClickListener = listener;
    }

    public void setOnTextLengthChangeListener(OnTextLengthChangeListener listener) {
    }

    public interface OnRightViewClickListener {
        void onRightViewClick();
    }

    /** Told of the input's length as it changes. */
    public interface OnTextLengthChangeListener {
    }
}
