/*
 * Stand-in for CameraLibrary's ClickListener (com.cjt2325.cameralibrary.listener), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
}
