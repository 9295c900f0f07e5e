/*
 * Reports the pixel height of the on-screen navigation bar for an Activity, or 0 when no bar is
 * detected. getNavigationBarHeight checks the orientation, asks hasNavigationBar whether the real
 * display is larger than the app's area, and only then reads the framework's bar dimension through
 * getDimenByName.
 */
package com.selnerio.esh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

public class ScreenUtil {
	private static int getDimenByName(Context mContext, String name) {
		int result = 0;
		try {
			// Looks up a framework dimen by name; an id of 0 means it is missing and leaves the
			// result at 0.
			int resourceId = mContext.getResources().getIdentifier(name,
					"dimen", "android");
			if (resourceId > 0) {
				result = mContext.getResources().getDimensionPixelSize(
						resourceId);
				// Rescales from the context's density to the system density: 96 px at a context
				// density of 2.0 with a system density of 3.0 becomes 144.
				result = Math
						.round((float) result
								* Resources.getSystem().getDisplayMetrics().density
								/ mContext.getResources().getDisplayMetrics().density);
			}
		} catch (Resources.NotFoundException e) {
		}
		return result;
	}

	private static boolean hasNavigationBar(Activity mContext) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// A nonzero force_fsg_nav_bar global setting makes this report no bar.
			if (Settings.Global.getInt(mContext.getContentResolver(),
					"force_fsg_nav_bar", 0) != 0) {
				return false;
			}
		}

		boolean hasNavigationBar = false;
		Display display = mContext.getWindowManager().getDefaultDisplay();
		DisplayMetrics fullWith = new DisplayMetrics();
		// Below API 17 getRealMetrics is skipped, so the real sizes stay 0, both differences are
		// negative and the result is false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			display.getRealMetrics(fullWith);
		}
		int realPointHeight = fullWith.heightPixels;
		int realPointWidth = fullWith.widthPixels;
		DisplayMetrics widthPixels = new DisplayMetrics();
		display.getMetrics(widthPixels);// 不包含状态栏
		int heightPixels = widthPixels.heightPixels;
		int widthPixels2 = widthPixels.widthPixels;
		// Any extra row or column in the real display counts as a bar: a real height of 2340
		// against 2214 gives true.
		if (realPointWidth - widthPixels2 > 0
				|| realPointHeight - heightPixels > 0) {
			hasNavigationBar = true;
		}
		return hasNavigationBar;
	}

	public static int getNavigationBarHeight(Context context) {
		boolean vertical = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Casts to Activity, so a context that is not an Activity throws ClassCastException on
			// API 14 and up.
			if (hasNavigationBar((Activity) context)) {
				return getDimenByName(context,
						vertical ? "navigation_bar_height"
								: "navigation_bar_height_landscape");
			} else {
				return 0;
			}
		}
		return 0;
	}
}
