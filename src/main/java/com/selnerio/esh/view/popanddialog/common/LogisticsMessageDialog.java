/*
 * Takes a free-text note and, on confirm, closes and passes the trimmed text to the listener if
 * one is set.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.selnerio.esh.R;

/**
 * 捎句话: a note for the courier; confirm hands the text on.
 */
public class LogisticsMessageDialog extends Dialog {

    private SetOnSubmitListener listener;

    public LogisticsMessageDialog(Context context) {
        super(context);
        // Must come before setContentView, because the platform refuses feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logistics_message);
        final EditText et_message = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not checked, so an empty note is passed on as an empty string.
                dismiss();
                if (listener != null) {
                    listener.setData(et_message.getText().toString().trim());
                }
            }
        });
    }

    public void setOnSubmitListener(SetOnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setOnSubmitListener.
     */
    public void setSubmitListener(SetOnSubmitListener listener) {
        setOnSubmitListener(listener);
    }

    public interface SetOnSubmitListener {
        void setData(String message);
    }
}
