/*
 * Stand-in for BGA QRCode's BGAQRCodeUtil (cn.bingoogolapple.qrcode.core), not the real library, which no registry serves.
 * dp to pixels.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;

public class BGAQRCodeUtil {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
