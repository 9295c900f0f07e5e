/*
 * Stand-in for CameraLibrary's JCameraView (com.cjt2325.cameralibrary), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.cjt2325.cameralibrary;

public class JCameraView extends android.widget.FrameLayout {
    public JCameraView(android.content.Context context) {
        this(context, null);
    }

    public JCameraView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
