/*
 * Opens a camera screen built on JCameraView and returns what it captures to the calling activity.
 * A bitmap passed to a(Bitmap) is written by saveBitmap as a JPEG in Constants.cameraDir, and its
 * file name is returned under "path" with RESULT_OK. A path passed to a(String, Bitmap) is
 * returned under "path" with result code 1. The error listener and the left button finish the
 * screen without a result.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamerActivity extends BaseAnnotationActivity {
    /**
     * Holds only the file name inside Constants.cameraDir, not a full path; saveBitmap leaves ""
     * when nothing was written.
     */
    private String photoFileName = "";
    private JCameraView cameraView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jcamera;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

        //设置视频保存路径
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        //设置只能录像或只能拍照或两种都可以（默认两种都可以）
        cameraView.setFeatures(259);

        //设置视频质量
        cameraView.setMediaQuality(1600000);

        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void a() {
                //错误监听
                showToast("请打开摄像权限");
                finish();
            }

            @Override
            public void b() {

            }

        });
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void a(Bitmap bitmap) {
                //获取图片bitmap
                saveBitmap(bitmap);
                if (photoFileName.isEmpty()) {
                    // Nothing was saved, so finish without a result and the caller receives RESULT_CANCELED.
                    finish();
                    return;
                }
                // The caller gets RESULT_OK and the bare file name under "path".
                Intent intent = new Intent();
                intent.putExtra("path", photoFileName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void a(String url, Bitmap firstFrame) {
                //获取视频路径
                Intent intent = new Intent();
                intent.putExtra("path", url);
                // Result code 1 equals Activity.RESULT_FIRST_USER, so a caller tells this case
                // from a photo (RESULT_OK, which is -1) by the result code, since both use "path".
                setResult(1, intent);
                finish();
            }
        });

        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void a() {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });

        cameraView.setRightClickListener(new ClickListener() {
            @Override
            public void a() {

            }
        });
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // initData dereferences cameraView, so this lookup must come before it.
        cameraView = (JCameraView) findViewById(R.id.activity_jcamera);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.c();
    }

    /**
     * If external storage is not mounted, nothing is written and photoFileName is set to "".
     * The millisecond timestamp gives each shot a new file name.
     * Write errors are printed and photoFileName is set to "", so the caller receives no name.
     */
    private void saveBitmap(Bitmap bitmap) {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            photoFileName = "";
            return;
        }
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        // The result of mkdirs is not checked; if the directory cannot be made, opening the file
        // fails and the name is cleared below.
        if (!Constants.cameraDir.exists()) {
            Constants.cameraDir.mkdirs();
        }
        File imageFile = new File(Constants.cameraDir, photoFileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting, and a false return is handled like a write
            // error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("Bitmap compress failed");
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            photoFileName = "";
        } catch (IOException e) {
            e.printStackTrace();
            photoFileName = "";
        } finally {
            // Closing runs in finally whatever happened; a close failure also clears the name,
            // even after a full write.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    photoFileName = "";
                }
            }
        }
    }
}
