/*
 * Stand-in for Baidu map's SDKInitializer (com.baidu.mapapi), not the real library, which no registry serves.
 * There is no map engine to start: initialize only takes the context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
