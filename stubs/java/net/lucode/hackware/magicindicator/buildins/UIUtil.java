/*
 * Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins), not the real
 * library, which no registry serves: dp to pixels.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
