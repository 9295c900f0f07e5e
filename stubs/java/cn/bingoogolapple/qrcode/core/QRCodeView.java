/*
 * Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode.core), not the real library, which no registry serves.
 * There is no camera: once per camera start, while spotting, the view reports the code given by the setting
 * -Dstandin.qrcode (none: nothing is scanned) to its delegate, on the main thread.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean reported;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
        reported = false;
    }

    public void stopCamera() {
        cameraOpen = false;
    }

    public void startSpotAndShowRect() {
        final String code = System.getProperty("standin.qrcode");
        spotting = true;
        if (cameraOpen && !reported && code != null && delegate != null) {
            reported = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (spotting) {
                        delegate.onScanQRCodeSuccess(code);
                    }
                }
            });
        }
    }

    public void stopSpot() {
        spotting = false;
    }
}
