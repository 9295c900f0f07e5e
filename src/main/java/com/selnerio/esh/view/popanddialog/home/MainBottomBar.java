/*
 * Restyles a bottom tab's direct children from one alpha value: text switches between two fixed
 * colors and icons fade.
 */
package com.selnerio.esh.view.popanddialog.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 主界面底部的一个标签：图标和文字，未选中的一层透明度为1，选中时为0
 */
public class MainBottomBar extends LinearLayout {

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置未选中状态的透明度：1为未选中，0为选中
     */
    public void setBottomViewNormalAlpha(float alpha) {
        // Any alpha below 1 counts as selected. Icon alpha is 1 - 0.6 × alpha: 1 gives 0.4, 0.5
        // gives 0.7, and 0 gives full opacity.
        setSelected(alpha < 1f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(alpha < 1f ? Color.parseColor("#1e88e5") : Color.parseColor("#757575"));
            } else if (child instanceof ImageView) {
                child.setAlpha(1f - 0.6f * alpha);
            }
        }
    }
}
