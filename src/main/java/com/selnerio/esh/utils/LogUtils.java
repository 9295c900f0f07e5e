package com.selnerio.esh.utils;

import android.util.Log;

/** Debug logging; a null message is skipped. */
public class LogUtils {

    public static void log(String tag, String msg) {
        if (msg != null) Log.d(tag, msg);
    }
}
