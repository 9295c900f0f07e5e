package com.selnerio.esh.view.img;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.selnerio.esh.utils.FileUriHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes an avatar through the system's picker and cropper: pick (request 2106) or capture (2107)
 * a photo, crop it square (2108), and save the cropped picture.
 */
public class CropHelper {

    public static final int REQUEST_PICK = 2106;
    public static final int REQUEST_CAPTURE = 2107;
    public static final int REQUEST_CROP = 2108;
    private static final int OUTPUT_SIZE = 300;

    private Activity activity;
    private String capturePath;     //拍照的照片路径

    public CropHelper(Activity activity, String capturePath) {
        this.activity = activity;
        this.capturePath = capturePath;
    }

    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void handlePickResult(Intent data) {
        if (data != null && data.getData() != null) crop(data.getData());
    }

    /** The camera wrote the photo to the capture path, which is cropped. */
    public void handleCaptureResult(Intent data) {
        File file = new File(capturePath);
        if (file.exists()) crop(FileUriHelper.getUriForFile(activity, file));
    }

    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", OUTPUT_SIZE);
        intent.putExtra("outputY", OUTPUT_SIZE);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** Writes the cropped picture of the crop result to path as PNG. */
    public void saveCropResult(Intent data, String path) {
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) return;
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
