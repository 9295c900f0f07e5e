/*
 * Declares setting a badge count for a component, which may throw ShortcutBadgeException, and a
 * list of badge component names.
 */
package com.selnerio.esh.interfaces;

import android.content.ComponentName;
import android.content.Context;

import com.selnerio.esh.common.ShortcutBadgeException;

import java.util.List;

public interface Badger {
    void setBadgeCount(Context context, ComponentName componentName, int count) throws ShortcutBadgeException;
    List<String> getBadgeComponents();
}
