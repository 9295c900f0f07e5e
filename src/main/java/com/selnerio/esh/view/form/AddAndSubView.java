/*
 * Builds a horizontal row of three text views in code: minus, the number and plus. Each click
 * changes num by one and redraws it, and the minus button is disabled at the minimum. The listener
 * hears of each click that changed the value, while setNum and setMinnum raise num to minnum
 * without notifying it.
 */
package com.selnerio.esh.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A count with minus and plus buttons; it doesn't go below its minimum. */
public class AddAndSubView extends LinearLayout implements View.OnClickListener {

    private TextView subButton;
    private TextView numView;
    private TextView addButton;
    private int num;
    private int minnum;
    private OnNumChangeListener onNumChangeListener;

    /**
     * The starting num isn't clamped here, so a num below minnum shows as given until setNum or
     * setMinnum is called.
     */
    public AddAndSubView(Context context, int num, int minnum) {
        super(context);
        this.num = num;
        this.minnum = minnum;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = button(context, "－");
        numView = button(context, "");
        addButton = button(context, "＋");
        numView.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        showNum();
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        // Each view is added as it is built, so the constructor's call order fixes the
        // left-to-right order.
        addView(view);
        return view;
    }

    private void showNum() {
        numView.setText(String.valueOf(num));
        subButton.setEnabled(num > minnum);
    }

    public void setNum(int num) {
        this.num = Math.max(num, minnum);
        showNum();
    }

    public void setMinnum(int minnum) {
        this.minnum = minnum;
        // Re-applies the current num, so raising the minimum from 1 to 3 moves a num of 2 up to 3.
        setNum(num);
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.onNumChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == subButton && num > minnum) {
            num--;
        } else if (v == addButton) {
            num++;
        } else {
            return;
        }
        showNum();
        if (onNumChangeListener != null) onNumChangeListener.onNumChange(this, num);
    }

    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }
}
