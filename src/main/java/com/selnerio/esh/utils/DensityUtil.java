package com.selnerio.esh.utils;

import android.content.Context;

/** Sizes: dp to pixels and the screen width. */
public class DensityUtil {

    /** dp to pixels, rounded: 10 dp at density 3.0 gives 30. */
    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
