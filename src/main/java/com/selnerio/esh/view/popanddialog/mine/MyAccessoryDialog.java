/*
 * Builds a title-less dialog from a layout with three buttons and routes each tap through one
 * onClick.
 */
package com.selnerio.esh.view.popanddialog.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.selnerio.esh.R;

/**
 * Choice dialog of My accessories: 领用配件 or 退还配件; a choice closes the dialog and is handed to
 * the listener the screen set.
 */
public class MyAccessoryDialog extends Dialog implements View.OnClickListener {
    private OnMyAccessoryItemClickListener listener;

    public MyAccessoryDialog(Context context) {
        super(context);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_accessory);
        findViewById(R.id.tv_take).setOnClickListener(this);
        findViewById(R.id.tv_return).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnMyAccessoryItemClickListener(OnMyAccessoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Closes on every button, cancel included; cancel, or any tap with no listener set, then
        // calls nothing.
        dismiss();
        if (listener == null) {
            return;
        }
        // Buttons are told apart by view id; any other id only closes the dialog.
        if (v.getId() == R.id.tv_take) {
            listener.onTakeClick();
        } else if (v.getId() == R.id.tv_return) {
            listener.onReturnClick();
        }
    }

    public interface OnMyAccessoryItemClickListener {
        void onTakeClick();

        void onReturnClick();
    }
}
