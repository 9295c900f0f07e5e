/*
 * Screen where the user enters a breach reason and attaches one photo for a work order, loading
 * any saved values and posting them back. initData reads the workOrderId extra and fetches the
 * record, which fills imageUrls, the grid adapter and the reason box. The add-photo button opens a
 * dialog with camera or album choices. Each choice is gated by the imageBusy flag, a one-image cap
 * and runtime permissions. Returned images are rotation-corrected, camera shots are also
 * compressed, and then they are uploaded. The server URLs are appended to imageUrls, which feeds
 * both the grid and the submit request, and a submit with ResultCode 0 closes the screen.
 */
package com.selnerio.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.common.ImageDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.GridImageAdapterFault;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.common.ImageUploadResult;
import com.selnerio.esh.domain.workorder.WorkOrderBreachBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WorkOrderBreachActivity extends BaseAnnotationActivity {


    /**
     * The generated binder assigns these four fields directly, so they must stay non-private.
     */
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.et_backfill_reason)
    ScrollEditText mEditText;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    private String workOrderId;
    private AlertDialog sourceDialog;

    private GridImageAdapterFault imageAdapter;
    private RxPermissions rxPermissions;
    private String reason;
    /**
     * Set when the camera or album screen is launched. It is cleared on a cancelled result, on a
     * compression error, or when an upload finishes. While it is true, both dialog buttons refuse
     * to start another pick.
     */
    private boolean imageBusy = false;
    /**
     * With a cap of 1, the dialog refuses to add a photo once imageUrls has one entry, and the
     * album is asked for at most 1 - imageUrls.size() images.
     */
    private final int maxImageCount = 1;

    /**
     * imageUrls holds server URLs, both the one loaded with the record and any that were uploaded.
     * pendingImagePaths holds local paths waiting to be uploaded and is emptied after every upload
     * attempt.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    private Preferences preferences;
    /**
     * The camera result carries no file path, so this name is the only way to find the photo. It
     * is saved and restored in case the activity is recreated while the camera is open.
     */
    private String cameraFileName;

    private WorkOrderBreachBean.ResultValueBean resultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_backfill;
    }

    /**
     * 添加监听事件
     */
    @Override
    public void addListneer() {
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> paths) {
                if (paths != null) {
                    int size = paths.size();
                }
            }
        });

        // Opens the full-size viewer with the whole URL list and the tapped position, so the
        // viewer starts at that image.
        gridview_image.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent = new Intent(mContext, ImageDetailActivity.class);
            intent.putExtra("ImageUrlList", imageUrls);
            intent.putExtra("Position", position);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        workOrderId = getIntent().getStringExtra("workOrderId");
        preferences = new Preferences(this);
        // This must run after workOrderId and preferences are set, because the request URL is
        // built from both.
        loadWorkOrderBreach();
    }

    @Override
    public void initView() {
        // Closing the title bar opens MainActivity with fragment_type 1 and finishes this screen.
        tl.setCloseVisible(true).setOnCloseListener(
                new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 1);
                        startActivity(intent);
                        finish();
                    }
                });
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);

        // The adapter is created here. The load and upload callbacks and the delete listener in
        // addListneer all use it.
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = ConstantValue.postWorkOrderFiles;

        // 取消拍照或选图时解除处理中状态
        if ((requestCode == 2000 || requestCode == 0x2000) && resultCode != RESULT_OK) {
            imageBusy = false;
        }

        if (requestCode == 2000 && resultCode == RESULT_OK
                && data != null) {
            // Each selected path is queued and its rotation is corrected in place. A failed
            // correction is only logged, and the path is still uploaded.
            List<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    pendingImagePaths.add(images.get(i).path);

                    try {
                        BitmapDegreeUtils.correctImageDegree(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The loading dialog shown here is hidden by the upload's onFinished, or by the
                // compression error handler on the camera path.
                showLoadingDialog();
                uploadImages(pendingImagePaths, url);
            }
        }

        // There is no null check on data because the camera writes straight to the file named in
        // EXTRA_OUTPUT, and cameraFileName finds it.
        if (requestCode == 0x2000 && resultCode == RESULT_OK) {
            File imageFile = new File(Constants.cameraDir, cameraFileName);
            showLoadingDialog();
            // 压缩上传
           compressAndUpload(imageFile);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending camera file name so onRestoreInstanceState can bring it back after
        // the activity is recreated.
        outState.putString("cameraFileName", cameraFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the name saved above, so a camera result arriving after recreation still points
        // to the right file.
        cameraFileName = savedInstanceState.getString("cameraFileName");
    }

    @OnClick({R.id.btn,  R.id.btn_order_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // At least one uploaded or loaded URL is required before submitting. submitBreach
                // relies on this when it reads index 0.
                if (imageUrls.size() == 0) {
                    showToast("请上传图片");
                    return;
                }
                //提交
                submitBreach();
                break;

            case R.id.btn_order_camera:
                showImageSourceDialog();
                break;

        }
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // A new name is made on every attempt, even when the storage check below returns early.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // If external storage is not mounted, the method returns without launching the camera, and
        // imageBusy stays false.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent;
        try {
            if (!Constants.cameraDir.exists())
                Constants.cameraDir.mkdirs();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this,
                    new File(Constants.cameraDir, cameraFileName)));
            startActivityForResult(intent, 0x2000);
            // imageBusy is set only after the launch succeeds, so an exception leaves the dialog
            // usable.
            imageBusy = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void dismissSourceDialog() {
        if (sourceDialog != null && sourceDialog.isShowing()) {
            sourceDialog.dismiss();
            // Setting the field to null means showImageSourceDialog always builds a fresh dialog.
            sourceDialog = null;
        }
    }

    private void loadWorkOrderBreach() {


        // workOrderId is appended directly after getBreachOrder, so that constant must end where
        // the id value belongs. The user and network ids from Preferences follow as extra query
        // parameters.
        String url = ConstantValue.getBreachOrder + workOrderId + "&userId="
                + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared first so that loading again replaces the image rather than
                // adding a second copy.
                imageUrls.clear();
                WorkOrderBreachBean workOrderBreachBean = new Gson().fromJson(result, WorkOrderBreachBean.class);
                resultValue = workOrderBreachBean.getResultValue();
                // Only a non-empty image URL is added. If it is empty, the adapter's data is left
                // unchanged.
                if (!TextUtils.isEmpty(resultValue.getImgageUr())){
                    imageUrls.add(resultValue.getImgageUr());
                    imageAdapter.setData(imageUrls);
                }
                fillReason(resultValue);
            }
        });

    }

    private void submitBreach() {
        // The button is disabled until onFinished, which blocks double submission while the
        // request is in flight.
        btn.setClickable(false);
        showLoadingDialog();

        String url = ConstantValue.breachOrder;

        Map<String, Object> params = new HashMap<>();
        params.put("UserID", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("WorkOrderID", workOrderId);
        // Only the first URL is sent. With maxImageCount at 1, it is the only one the dialog lets
        // the user add.
        params.put("ImgageUr",imageUrls.get(0));
        params.put("Reason", mEditText.getText().toString());
        HttpRequestUtils.post(url, params, new
                HttpCommonCallBackListener
                        () {
                    @Override
                    public void onError(Throwable e, boolean
                            isOnCallback) {
                        super.onError(e, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // ResultCode 0 closes the screen. Any other code shows the server's
                            // ErrorMsg. A response that cannot be parsed is only logged, and the
                            // screen stays open.
                            if (json.getInt("ResultCode") == 0) {
                                finish();
                            } else {
                                showToast(json.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void requestCameraPermission() {
        // requestEach emits once for each permission. Every denial shows a toast, and the camera
        // opens only on the granted CAMERA emission.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (!permission.granted) {
                Toast.makeText(this, getString(R.string.permission_rejected), Toast.LENGTH_SHORT).show();

            }
            else if (permission.name.equals(Manifest.permission.CAMERA)) {
                openCamera();
            }

        });
    }

    private void showImageSourceDialog() {
        // The dialog layout has its own btn_order_camera id. It is looked up inside wrapper, so it
        // gets this listener rather than the activity's onViewClicked.
        View wrapper = LayoutInflater.from(this).inflate(R.layout.dialog_order_add_photo, null);
        (wrapper.findViewById(R.id.btn_order_camera)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                dismissSourceDialog();
                // The busy check comes before the cap check, so a pick in progress blocks both
                // choices even when slots remain.
                if (WorkOrderBreachActivity.this.imageBusy) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                // Remaining slots are maxImageCount - imageUrls.size(). For example, 1 - 0 = 1
                // allows a photo, and 1 - 1 = 0 shows the limit toast.
                if (maxImageCount - imageUrls.size() > 0) {
                    requestCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        (wrapper.findViewById(R.id.btn_order_album)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                dismissSourceDialog();
                if (WorkOrderBreachActivity.this.imageBusy) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if (maxImageCount - imageUrls.size() > 0) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(WorkOrderBreachActivity.this.getApplicationContext(), getString(R.string.permission_storage_rejected), Toast.LENGTH_SHORT).show();
                        }
                        else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent selectIntent = new Intent(mContext, AlbumSelectActivity.class);
                            // The album is told how many images it may return, using the same
                            // remaining-slot count as the check above.
                            selectIntent.putExtra("limit", maxImageCount - imageUrls.size());
                            WorkOrderBreachActivity.this.startActivityForResult(selectIntent, 2000);
                            // imageBusy is set right after launching. The album result or a
                            // cancellation in onActivityResult clears it again.
                            WorkOrderBreachActivity.this.imageBusy = true;
                        }

                    });

                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        sourceDialog = new AlertDialog.Builder(this).create();
        // Tapping outside closes the dialog without changing any state.
        sourceDialog.setCanceledOnTouchOutside(true);
        sourceDialog.setView(wrapper);
        sourceDialog.show();

    }

    private void correctImageDegree(File file) {
        //处理旋转
        try {
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 填充页面
     */
    private void fillReason(WorkOrderBreachBean.ResultValueBean bean) {
        // The loaded reason is kept in a field and shown in the editor.
        reason = bean.getReason();
        mEditText.setText(reason);
    }

    /**
     * 上传图片
     */
    private void uploadImages(ArrayList<String> files, String url) {
        // Every path in files is uploaded in one request. onFinished then hides the loading dialog
        // and resets the pending list and imageBusy, whatever the outcome.
        Toast.makeText(this, R.string.string_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils up = new FileUploadUtils();
        up.uploadFiles(files, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                if (e != null) {
                    showToast(getString(R.string.string_upload_failed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Clearing here ensures the next upload sends only new paths, so already uploaded
                // files are not sent again.
                pendingImagePaths.clear();
                imageBusy = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                        // On ResultCode 0, ResultValue is parsed as a list of URLs and appended to
                        // imageUrls. The grid is then refreshed and shown.
                        if (obj.getInt("ResultCode") == 0) {//上传成功

                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            List<String> paths = imageUploadResult.getResultValue();

                            imageUrls.addAll(paths);
                            imageAdapter.setData(imageUrls);
                            if (imageUrls != null && imageUrls.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {// 上传失败
                            pendingImagePaths.clear();
                            showToast(getString(R.string.string_upload_failed));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    // 压缩
    private void compressAndUpload(File imageFile) {
        String url = ConstantValue.postWorkOrderFiles;
        // Luban compresses the photo at THIRD_GEAR into a file named from the current time in
        // milliseconds. On success, the compressed file is rotation-corrected, queued and
        // uploaded. On error, the loading dialog is hidden and imageBusy is cleared, because no
        // upload will run to do it.
        Luban.get(this).load(imageFile).putGear(Luban.THIRD_GEAR).setFilename("" + System.currentTimeMillis()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                correctImageDegree(file); // 处理旋转
                pendingImagePaths.add(file.getAbsolutePath());
                // The shared pending list is passed in, so any paths already queued in it go up in
                // the same request.
                uploadImages(pendingImagePaths, url);
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                imageBusy = false;
            }
        }).launch();
    }
}
