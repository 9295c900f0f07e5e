package com.selnerio.esh.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/** A Uri another app (the camera) may write a file of this app through. */
public class FileUriHelper {

    public static Uri getUriForFile(Context context, File file) {
        if (file.getParentFile() != null && !file.getParentFile().exists()) file.getParentFile().mkdirs();
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            // Without a provider for this folder the plain file Uri is handed on.
            return Uri.fromFile(file);
        }
    }
}
