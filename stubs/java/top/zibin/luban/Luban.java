/*
 * Stand-in for the Luban image compressor (top.zibin.luban), not the real library, which no registry
 * serves. It really compresses: the image is decoded at a reduced sample size so that its longer side
 * stays near a limit, then written as JPEG into the app's cache folder under the given file name. Only
 * the members the app calls; the work runs at launch() and the listener hears of it at once.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    public static final int THIRD_GEAR = 3;

    private static final int LONG_SIDE_LIMIT = 1280;

    private final Context context;
    private File source;
    private int gear = THIRD_GEAR;
    private String filename;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.source = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener != null) {
            listener.onStart();
        }
        try {
            File result = compress();
            if (listener != null) {
                listener.onSuccess(result);
            }
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    private File compress() throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no image to compress: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= LONG_SIDE_LIMIT) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        String name = filename != null ? filename : String.valueOf(System.currentTimeMillis());
        File target = new File(context.getCacheDir(), name + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == THIRD_GEAR ? 60 : 80, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
