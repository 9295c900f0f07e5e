/*
 * Collects a customer's handwritten signature for a work order and returns its uploaded URL. The
 * signed flag, driven by the pad listener, gates the confirm button. On confirm, storage
 * permission is requested, the pad's bitmap is flattened onto white and written as a JPEG under
 * Constants.storageDir, compressed with Luban and uploaded through FileUploadUtils; the returned
 * URL is then posted with the work order id. Only when that post reports ResultCode 0 does the
 * screen set RESULT_OK with the URL under "Data" and finish.
 */
package com.selnerio.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.workorder.SignaturePad;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CustomerSignActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;
    private Button clearButton;
    private String workOrderId;
    private SignaturePad signaturePad;
    /**
     * True between the pad's onSigned and onClear callbacks; confirm saves only while it is true.
     */
    private boolean signed;
    private ProgressBar loadingBar;
    private TitleLayout titleLayout;
    /**
     * Decides which fragment_type, 1 or 2, MainActivity receives when the title bar closes this
     * screen.
     */
    private boolean fromFragmentIndex;
    private RxPermissions rxPermissions;

    /**
     * Every exit from this screen goes through this override, so the exit animation plays on back,
     * close, login redirect and success alike.
     */
    @Override
    public void finish() {
        super.finish();
        //关闭窗体动画显示
        this.overridePendingTransition(R.anim.push_righttoleft_out, R.anim.push_lefttoright_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        // The extra key here is "workOrderID" with capital ID, so callers must use exactly that
        // spelling.
        workOrderId = getIntent().getStringExtra("workOrderID");
        fromFragmentIndex=getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        confirmButton = findViewById(R.id.confirm_sure_button);
        clearButton = findViewById(R.id.confirm_clear_button);
        signaturePad = findViewById(R.id.sign_pad);

        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading_bar);
        findViewById(R.id.confirm_back_button).setOnClickListener(this);
        titleLayout = findViewById(R.id.tl);
        titleLayout.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // The close button always returns to MainActivity: fragment_type 1 when
                        // opened from the index fragment, otherwise 2, and then this screen
                        // finishes.
                        if (fromFragmentIndex){
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.putExtra("fragment_type", 1);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.putExtra("fragment_type", 2);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
        setupSignaturePad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_clear_button:
                if (signaturePad != null) {
                    signaturePad.clear();
                }
                break;
            case R.id.confirm_sure_button:
                if (signed) {
                    saveSignature();
                } else {
                    Toast.makeText(this, "请客户签名", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirm_back_button:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up views in the layout, so it must run after setContentView.
        super.onCreate(savedInstanceState);
        //设置窗体动画显示
        overridePendingTransition(R.anim.push_righttoleft_in, R.anim.push_lefttoright_in);
        setContentView(R.layout.activity_customer_signature);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not the upload completed, and removes the saved
        // signature images along with any other files under the storage directory.
        File dir = new File(Constants.storageDir.getAbsolutePath());
        if (dir.exists()) {
            deleteRecursively(dir);
        }
    }

    private void setupSignaturePad() {
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                // A stroke enables confirm and clear together, and onClear disables both again,
                // keeping the buttons in step with signed.
                confirmButton.setEnabled(true);
                clearButton.setEnabled(true);
                signed = true;
            }

            @Override
            public void onClear() {
                confirmButton.setEnabled(false);
                clearButton.setEnabled(false);
                signed = false;
            }

            @Override
            public void onStartSigning() {

            }
        });
    }



    private void saveSignature() {
        // requestEach emits one result per permission; denial shows tip44, and only a grant goes
        // on to save, show the loading bar and compress.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        // permission denied
                        Toast.makeText(this, getString(R.string.tip44), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String pngName_path = saveSignatureFile(signaturePad);
                        if (pngName_path == null) {
                            Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loadingBar.setVisibility(View.VISIBLE);
                        compressImage(new File(pngName_path));
                    }
                });

    }

    /**
     * 图片压缩
     */
    private void compressImage(final File file) {
        // Compresses with Luban's THIRD_GEAR and names the output after the current time in
        // milliseconds. onSuccess hands the compressed file to uploadSignature; onError hides the
        // loading bar and tells the user.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadSignature(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingBar.setVisibility(View.GONE);
                        Toast.makeText(CustomerSignActivity.this, "签名上传失败", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * mkdirs returns false when the folder already exists, so the repeated call changes nothing in
     * that case. The folder is returned whether or not creation succeeded.
     */
    public File createSignatureDir(String albumName) {
        if (!Constants.storageDir.exists()) {
            Constants.storageDir.mkdirs();
        }

        File albumF = new File(Constants.storageDir, albumName);
        if (!albumF.mkdirs()) {
            albumF.mkdirs();
        }
        return albumF;
    }

    /**
     * Remote URL from the upload reply. submitSignature's success returns this field rather than
     * its url parameter; both hold the same value.
     */
    private String signatureUrl;

    /**
     * Here the parameter is the local path of the compressed file and shadows the field. On
     * ResultCode 0 the first element of the ResultValue array is taken as the remote URL; a
     * nonzero code hides the loading bar and stops.
     */
    private void uploadSignature(String signatureUrl) {
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        String url = ConstantValue.postWorkOrderFiles;
        ArrayList<String> list = new ArrayList<>();
        list.add(signatureUrl);
        fileUploadUtils.uploadFiles(list, url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        JSONArray arr = json.getJSONArray("ResultValue");
                        String url = arr.get(0).toString();
                        CustomerSignActivity.this.signatureUrl = url;
                        submitSignature(url, workOrderId);
                    } else {
                        loadingBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Broadcasts a media-scan request for the saved file, using the Uri that FileUriHelper builds.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = FileUriHelper.getUriForFile(this, photo);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    private void submitSignature(String url, String workOrderId) {
        String requestUrl = ConstantValue.saveSignature;
        Map params = new HashMap();
        params.put("WorkOrderID", workOrderId);
        params.put("Signature", url);
        // onFinished hides the loading bar after either outcome. A nonzero ResultCode leaves the
        // screen open with no message.
        HttpRequestUtils.doPost(requestUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.getInt("ResultCode");
                        if (resultCode == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("Data", signatureUrl);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Builds a file such as Signature_123.jpg when the clock reads 123 ms, inside a SignaturePad
     * subfolder. When writing throws an IOException, it is logged and null is returned.
     */
    public String saveSignatureFile(SignaturePad mSignaturePad) {

        File file;
        String pngPath = null;
        try {
            file = new File(createSignatureDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            pngPath = file.getAbsolutePath();
            writeBitmapToFile(mSignaturePad.getSignatureBitmap(), file);
            scanMediaFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            pngPath = null;
        }
        return pngPath;
    }


    public void writeBitmapToFile(Bitmap bitmap, File file) throws IOException {
        // Draws the signature onto a same-size opaque white ARGB_8888 bitmap before saving,
        // because JPEG keeps no alpha and transparent areas would otherwise lose their
        // transparency. The bitmap is then written as JPEG at quality 80.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(bitmap, 0, 0, null);
        FileOutputStream out = new FileOutputStream(file);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
    }



    // deletes the files below dir; directories themselves are kept
    private void deleteRecursively(File dir) {
        if (dir.isFile()) {
            dir.delete();
            return;
        }
        // listFiles returns null when the path is not a readable directory, and in that case
        // nothing is deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
    }
}
