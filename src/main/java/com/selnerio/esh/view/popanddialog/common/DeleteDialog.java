/*
 * Confirm dialog with no title, showing a message, a cancel label and a confirm label. Cancel only
 * closes the dialog; confirm closes it and then calls the one stored OnConfirmListener. The many
 * setters are aliases: every message setter ends in setMessage, and every listener setter replaces
 * the single stored listener, wrapping the other interfaces so that their method runs on confirm.
 * Only the listener set last is ever called.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selnerio.esh.R;

/**
 * Confirmation dialog (删除/终止/确认…): shows a message with 取消 and a confirm button; confirm
 * closes the dialog and runs the listener the screen set.
 */
public class DeleteDialog extends Dialog {

    /**
     * The message view shared by all the message setters.
     */
    private TextView tv_message;
    private TextView tv_confirm;
    private OnConfirmListener onConfirmListener;

    public DeleteDialog(Context context) {
        super(context);
        // Must run before setContentView, since Android rejects window feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_confirm = (TextView) findViewById(R.id.tv_sure);
        findViewById(R.id.tv_cancel_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener; with no listener set, confirm only closes
                // the dialog.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onDeleteConfirm();
                }
            }
        });
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    /**
     * Another name for setMessage with the same effect.
     */
    public void setContent(String message) {
        setMessage(message);
    }

    public void setTipContent(String message) {
        setMessage(message);
    }

    /**
     * Changes only the confirm label's text; the cancel label stays as the layout sets it.
     */
    public void setConfirmText(String confirmText) {
        tv_confirm.setText(confirmText);
    }

    public void setMessageAndConfirmText(String message, String confirmText) {
        setMessage(message);
        setConfirmText(confirmText);
    }

    /**
     * Two-argument overload: the message comes first and the confirm label second.
     */
    public void setContent(String message, String confirmText) {
        setMessageAndConfirmText(message, confirmText);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Identical to setOnConfirmListener; each call replaces whatever listener was set before.
     */
    public void setOnDeleteListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnSureListener(final OnSureListener onSureListener) {
        // The given listener must be non-null, because the wrapper calls it without a check when
        // confirm is tapped.
        this.onConfirmListener = new OnConfirmListener() {
            @Override
            public void onDeleteConfirm() {
                onSureListener.onSure();
            }
        };
    }

    public void setOnDeleteItemClickListener(final OnDeleteItemClickListener listener) {
        // Same wrapping as above; the listener must be non-null and replaces any earlier one.
        this.onConfirmListener = new OnConfirmListener() {
            @Override
            public void onDeleteConfirm() {
                listener.onDeleteItemClick();
            }
        };
    }

    /**
     * The booking screen deletes from this callback, so it too runs on the confirm button.
     */
    public void setOnNegativeClickListener(final OnNegativeClickListener listener) {
        // Replaces any listener set earlier. The cancel label never calls it.
        this.onConfirmListener = new OnConfirmListener() {
            @Override
            public void onDeleteConfirm() {
                listener.OnNegativeClick();
            }
        };
    }

    /**
     * The one callback type that every setter converts to. onDeleteConfirm fires only from the
     * confirm label.
     */
    public interface OnConfirmListener {
        void onDeleteConfirm();
    }

    public interface OnSureListener {
        void onSure();
    }

    public interface OnDeleteItemClickListener {
        void onDeleteItemClick();
    }

    public interface OnNegativeClickListener {
        void OnNegativeClick();
    }
}
