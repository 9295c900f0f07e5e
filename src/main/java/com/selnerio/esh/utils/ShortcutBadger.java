/*
 * Puts an unread count on the app's launcher icon: applyCount finds the component of the app's
 * launch activity and hands it, with the count, to the single Badger in BADGER, which sends it as
 * a broadcast for launchers that listen for it. Failures are logged, not thrown to the caller.
 */
package com.selnerio.esh.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selnerio.esh.common.ShortcutBadgeException;
import com.selnerio.esh.interfaces.Badger;

import java.util.Collections;
import java.util.List;

/** The unread number on the launcher icon. */
public class ShortcutBadger {

    private static final Badger BADGER = new BroadcastBadger();

    public static void applyCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // An app with no launch activity has no icon to badge, so nothing is sent.
        if (component == null) return;
        try {
            // Negative counts are sent as 0, so -3 becomes 0.
            BADGER.setBadgeCount(context, component, Math.max(count, 0));
        } catch (ShortcutBadgeException e) {
            Log.d("ShortcutBadger", e.getMessage());
        }
    }

    /** Launchers that listen for the badge broadcast. */
    private static class BroadcastBadger implements Badger {

        @Override
        public void setBadgeCount(Context context, ComponentName componentName, int count) throws ShortcutBadgeException {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", componentName.getPackageName());
            intent.putExtra("badge_count_class_name", componentName.getClassName());
            try {
                context.sendBroadcast(intent);
            } catch (RuntimeException e) {
                // Any runtime error from sending is wrapped so that applyCount can log it in one
                // catch.
                throw new ShortcutBadgeException("badge broadcast failed", e);
            }
        }

        @Override
        public List<String> getBadgeComponents() {
            return Collections.emptyList();
        }
    }
}
