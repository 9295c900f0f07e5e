/*
 * Stand-in for CameraLibrary's ErrorListener (com.cjt2325.cameralibrary.listener), not the real library, which no registry serves.
 * Told when the camera cannot be used (a()) or audio cannot be recorded (b()), under the names the app implements.
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void a();

    void b();
}
