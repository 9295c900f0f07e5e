/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize), not the real library, which no registry serves.
 * Sharing to WeChat or QQ is an outside service: open() offers the platforms in a plain dialog, and choosing one reports to the callback that it failed (no platform is reachable here); dismissing it reports a cancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    if (callback != null) {
                        callback.onStart(platforms[which]);
                        callback.onError(platforms[which], new IllegalStateException("no share platform in this build"));
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null && platforms.length > 0) {
                        callback.onCancel(platforms[0]);
                    }
                })
                .show();
    }
}
