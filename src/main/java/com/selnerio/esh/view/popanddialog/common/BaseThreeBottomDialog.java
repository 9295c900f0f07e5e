/*
 * Full-width dialog at the bottom of the screen with three action labels and a cancel label, all
 * handled by one onClick. Every tap closes the dialog first. For the three actions the matching
 * listener method then runs, while cancel only closes. setItemTexts can be called any time after
 * construction, because the views exist from the constructor on.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selnerio.esh.R;

/**
 * Three actions and 取消 at the bottom of the screen; a tap closes the dialog and runs the action.
 */
public class BaseThreeBottomDialog extends Dialog implements View.OnClickListener {

    private OnItemClickListener listener;

    public BaseThreeBottomDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android does not allow window features to be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_three_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        // The window fills the screen width and wraps the content's height, so the dialog sits as
        // a strip at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_first).setOnClickListener(this);
        findViewById(R.id.tv_second).setOnClickListener(this);
        findViewById(R.id.tv_third).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setItemTexts(String first, String second, String third) {
        ((TextView) findViewById(R.id.tv_first)).setText(first);
        ((TextView) findViewById(R.id.tv_second)).setText(second);
        ((TextView) findViewById(R.id.tv_third)).setText(third);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the callback, so a callback that opens another dialog or screen runs
        // with this one already closing.
        dismiss();
        // Without a listener, taps only close the dialog. Cancel never reaches the listener either
        // way.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_first) {
            listener.onFirstClick();
        } else if (v.getId() == R.id.tv_second) {
            listener.onSecondClick();
        } else if (v.getId() == R.id.tv_third) {
            listener.onThirdClick();
        }
    }

    public interface OnItemClickListener {
        void onFirstClick();

        void onSecondClick();

        void onThirdClick();
    }
}
