/*
 * Stand-in for CameraLibrary's ClickListener (com.cjt2325.cameralibrary.listener), not the real library, which no registry serves.
 * Told of a tap on one of the camera view's side buttons (the app implements it as a()).
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void a();
}
