/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout.footer), not the real
 * library, which no registry serves in this package: a plain line of text shown while loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在加载...");
    }
}
