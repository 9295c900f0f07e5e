package com.selnerio.esh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

/** Photos whose camera stored them turned: the picture is turned upright in its file. */
public class BitmapDegreeUtils {

    /**
     * Rewrites the image at path upright when its EXIF orientation says it is turned; an upright
     * image is left untouched.
     */
    public static void correctImageDegree(Context context, String path) throws IOException {
        int degree = readPictureDegree(path);
        if (degree == 0) return;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        FileOutputStream out = new FileOutputStream(path);
        try {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    private static int readPictureDegree(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
