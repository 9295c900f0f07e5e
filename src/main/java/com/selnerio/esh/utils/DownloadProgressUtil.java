package com.selnerio.esh.utils;

import android.app.DownloadManager;
import android.database.Cursor;

/** How far a DownloadManager download has come. */
public class DownloadProgressUtil {

    /** The percentage (0 to 100) of the download with this id; 0 while its size is unknown. */
    public static float getDownloadProgress(long downloadId, DownloadManager downloadManager) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) return 0;
        try {
            if (!cursor.moveToFirst()) return 0;
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                return 100;
            }
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            return total > 0 ? done * 100f / total : 0;
        } finally {
            cursor.close();
        }
    }
}
