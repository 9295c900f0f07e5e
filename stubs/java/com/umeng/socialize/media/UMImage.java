/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media), not the real library, which no registry serves.
 * A share thumbnail, from a resource or a URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }
}
