/*
 * Stand-in for Baidu map's MapView (com.baidu.mapapi.map), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.mapapi.map;

public class MapView extends android.widget.FrameLayout {
    public MapView(android.content.Context context) {
        this(context, null);
    }

    public MapView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
