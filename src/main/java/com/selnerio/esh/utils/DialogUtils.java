package com.selnerio.esh.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.mine.VersionInfo;

/** Dialogs several screens show: why a permission is asked, and a new version to install. */
public class DialogUtils {

    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_CAMERA = 2;
    public static final int PERMISSION_STORAGE = 3;

    /**
     * Shows why the permission of the given type (1 location, 2 camera and storage, 3 storage)
     * is asked, beside the system's request; the caller dismisses it when the request answers.
     */
    public static Dialog showPermissionDialog(Context context, boolean cancelable, int type) {
        int message = type == PERMISSION_LOCATION ? R.string.foundation_permission_location
                : type == PERMISSION_CAMERA ? R.string.foundation_permission_camera
                : R.string.foundation_permission_storage;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.foundation_permission_title)
                .setMessage(message)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Offers the new version; confirming runs onConfirm. A forced update can't be put off.
     */
    public static Dialog showUpdateDialog(Context context, VersionInfo.ViersionDetail version,
                                          final View.OnClickListener onConfirm, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.foundation_update_title, version.getVersionName()))
                .setMessage(R.string.foundation_update_message)
                .setCancelable(!force)
                .setPositiveButton(R.string.foundation_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.onClick(null);
                    }
                });
        if (!force) builder.setNegativeButton(R.string.foundation_update_later, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
