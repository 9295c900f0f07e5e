/*
 * Stand-in for CameraLibrary's JCameraListener (com.cjt2325.cameralibrary.listener), not the real library, which no registry serves.
 * Handed a taken photo (a(Bitmap)) or a recorded video (a(String, Bitmap)), under the names the app implements.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void a(Bitmap bitmap);

    void a(String url, Bitmap firstFrame);
}
