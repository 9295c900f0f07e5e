package com.selnerio.esh.utils;

import com.google.gson.Gson;
import com.selnerio.esh.common.Constants;

import java.util.ArrayList;
import java.util.List;

/** Files of the app, and copies of bean lists. */
public class FileUtils {

    /** The app's own folder on the shared storage. */
    public static String getRootPath() {
        if (!Constants.storageDir.exists()) Constants.storageDir.mkdirs();
        return Constants.storageDir.getAbsolutePath();
    }

    /** The last part of a path or URL: "/a/b/report.doc" gives "report.doc". */
    public static String getFileName(String path) {
        if (path == null) return "";
        int index = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(index + 1);
    }

    /** A copy of the list whose items are copies too, so editing one leaves the other as it was. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> list) {
        List<T> copy = new ArrayList<>();
        if (list == null) return copy;
        Gson gson = new Gson();
        for (T item : list) {
            copy.add(item == null ? null : (T) gson.fromJson(gson.toJson(item), item.getClass()));
        }
        return copy;
    }
}
