/*
 * Colours the status bar to match the title bar, and reads the bar's height from the system's own
 * dimension resource.
 */
package com.selnerio.esh.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.os.Build;
import android.view.WindowManager;

import com.selnerio.esh.R;

/** The status bar's colour and height. */
public class StatusBarUtil {

    /** The status bar takes the title bar's colour. */
    public static void setStatusBar(Activity activity) {
        // Setting the bar colour needs API 21 or later; older systems keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system defines no such dimension, the height is reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
