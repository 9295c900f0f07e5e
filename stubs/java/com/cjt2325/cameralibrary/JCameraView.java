/*
 * Stand-in for CameraLibrary's JCameraView (com.cjt2325.cameralibrary), not the real library, which no registry serves.
 * A camera is a device this stand-in does not drive: the view shows a back button (the left click listener) and, when resumed (c()), tells the error listener that the camera cannot be used. b() is the pause the app calls. The settings are taken without effect.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    private ErrorListener errorListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.a();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setSaveVideoPath(String path) {
    }

    public void setFeatures(int features) {
    }

    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
    }

    /** Pause: nothing to release. */
    public void b() {
    }

    /** Resume: there is no camera here, so the error listener hears of it. */
    public void c() {
        post(() -> {
            if (errorListener != null) {
                errorListener.a();
            }
        });
    }
}
