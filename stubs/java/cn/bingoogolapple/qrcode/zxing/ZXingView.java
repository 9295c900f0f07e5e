/*
 * Stand-in for BGA QRCode's ZXingView (cn.bingoogolapple.qrcode.zxing), not the real library, which no registry
 * serves: the scanning view, see QRCodeView.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
