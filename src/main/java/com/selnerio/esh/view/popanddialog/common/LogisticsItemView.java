/*
 * Builds, in code, a horizontal row of a grey label and a darker value, spaced according to the
 * screen density.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One line of a shipment's details: the label on the left, its value beside it.
 */
public class LogisticsItemView extends LinearLayout {

    private TextView label;
    private TextView content;

    public LogisticsItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // 12 dp in pixels, e.g. 36 px at density 3.0; top and bottom get half of that, 18 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        label = new TextView(context);
        label.setTextColor(Color.parseColor("#999999"));
        // The minimum label width is eight paddings, 96 dp, so values in stacked rows start at the
        // same place when labels are short.
        label.setMinWidth(padding * 8);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#333333"));
        addView(label);
        addView(content);
    }

    public void setContent(String name, String value) {
        label.setText(name);
        content.setText(value);
    }

    /**
     * Same as setContent.
     */
    public void setItem(String name, String value) {
        setContent(name, value);
    }
}
