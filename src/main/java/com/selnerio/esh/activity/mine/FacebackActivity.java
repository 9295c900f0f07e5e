/*
 * Runs the feedback screen: a user picks a feedback type from a horizontal list fetched from the
 * server, types text, optionally attaches up to four images, and posts everything in one request.
 * Images come from the camera or an album picker behind runtime permission prompts, are
 * rotation-corrected, are compressed when they come from the camera, and are uploaded before
 * submission. The server returns URLs, which replace local paths in the grid. The isProcessing
 * flag and the pendingPaths queue are shared between the launch, result and upload callbacks, so
 * only one pick-and-upload cycle runs at a time.
 */
package com.selnerio.esh.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.mine.FaceBackAdapter;
import com.selnerio.esh.adapter.mine.FaceBackImgAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.common.ImageUploadResult;
import com.selnerio.esh.domain.mine.FaceBackBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.DialogUtils;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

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

/**
 * initView dereferences mRecyclerView and tl, so the annotation base class must bind views before
 * it calls initView.
 */
public class FacebackActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Assigned by FacebackActivity$$ViewBinder, not by findViewById.
     */
    RecyclerView mRecyclerView;
    TitleLayout tl;
    Button btn_submit;

    // 反馈类型列表
    private List<FaceBackBean.ResultValueBean> feedbackTypes;
    private FaceBackAdapter feedbackTypeAdapter;
    /**
     * Stays empty until a type is tapped; submit refuses to post while it is empty.
     */
    private String selectedType = "";

    private EditText feedbackInput;
    private MyGridView imageGrid;

    private FaceBackImgAdapter imageAdapter;
    /**
     * Holds uploaded URL strings followed, while fewer than maxImageCount URLs exist, by the
     * Integer drawable id that the adapter shows as the add button.
     */
    private ArrayList<Object> imageItems = new ArrayList<>(); // 主要展示列表数据，末尾可能是添加按钮
    /**
     * Holds only the URL entries; it is posted as ImgList and sets how many more images may be
     * picked.
     */
    private ArrayList<Object> uploadedImages = new ArrayList<>(); // 已经上传的图片集合
    /**
     * Set true when the camera or album is launched, and cleared in onResume and when an upload
     * finishes; while it is true the picker refuses to start another capture.
     */
    private boolean isProcessing = false;
    /**
     * Local file paths waiting for upload; each upload sends the whole list and onFinished empties
     * it.
     */
    private ArrayList<String> pendingPaths = new ArrayList<>(); // 待处理数据
    private AlertDialog pickerDialog;
    private RxPermissions rxPermissions;
    /**
     * 图片集合桶的最大容量
     */
    private final int maxImageCount = 4;
    /**
     * Only created on a first-time request, and dismissed from inside the permission subscriber.
     */
    private Dialog permissionDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_faceback;
    }

    @Override
    public void addListneer() {
        // Keeps uploadedImages in step with deletions made in the grid adapter.
        imageAdapter.setOnImageDeleteListener(new FaceBackImgAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<Object> images) {

                // A one-entry list counts as no uploads left; otherwise the last entry is dropped
                // and the remaining list object itself becomes uploadedImages.
                if (images.size() == 1) {
                    uploadedImages.clear();
                } else {
                    images.remove(images.size() - 1);
                    uploadedImages = (ArrayList<Object>) images;
                }

            }
        });
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only the last cell opens the picker, e.g. one URL plus the add button gives size
                // 2, so tapping position 1 opens it and tapping position 0 does nothing.
                if ((uploadedImages.size() < maxImageCount) && position == imageItems.size() - 1) { // 如果不是最大图片数 并且最后一项时
                    showPickerDialog();

                }

            }
        });
    }

    @Override
    public void initData() {
        // Must exist before any picker button subscribes to a permission request.
        rxPermissions = new RxPermissions(this);
        // Runs without a loading dialog shown first; onFinished only hides one.
        loadFeedbackTypes();
    }

    @Override
    public void initView() {
        tl.setTitle(("意见反馈")).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(true);
            }
        });

        feedbackInput = findViewById(R.id.feedback_input);

        imageGrid = (MyGridView) findViewById(R.id.imagegrid);

        findViewById(R.id.btn_submit).setOnClickListener(this);


        // Starts with just the add-button drawable id, so an empty grid shows a single tappable
        // cell.
        imageItems.clear();
        imageItems.add(R.drawable.deletemore_head);
        imageAdapter = new FaceBackImgAdapter(this);
        imageGrid.setAdapter(imageAdapter);

        imageAdapter.setData(imageItems);

        // 横向滑动
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Feedback types scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        feedbackTypeAdapter = new FaceBackAdapter(mContext);
        mRecyclerView.setAdapter(feedbackTypeAdapter);

        feedbackTypeAdapter.setOnItemClickListener(new FaceBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 更新选中状态
                for (int i = 0; i < feedbackTypes.size(); i++) {
                    feedbackTypes.get(i).setIsChecked(false);
                }
                feedbackTypes.get(position).setIsChecked(true);
                feedbackTypeAdapter.setItems(feedbackTypes);
                // The item's key, not its label, is what gets posted as Type.
                selectedType = feedbackTypes.get(position).getKey();
            }
        });
    }

    @Override
    protected void launchLogin() {
        // Replaces this screen with the login screen instead of stacking it.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = ConstantValue.postHelpCenterFiles;
        // Request code 2000 matches the album launch in showPickerDialog.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Image> resultList = data
                        .getParcelableArrayListExtra("images");
                if (resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        pendingPaths.add(resultList.get(i).path);
                        // Rotation is corrected in place before upload; on IOException the path is
                        // still queued uncorrected.
                        try {
                            BitmapDegreeUtils.correctImageDegree(this, resultList.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    showLoadingDialog();
                    // All chosen album paths go up in one request, together with anything already
                    // pending.
                    uploadImages(pendingPaths, url);

                }
            }
        }

        // 相机拍照返回
        if (requestCode == 8192 && resultCode == RESULT_OK) {
            File mFile = new File(Constants.cameraDir, cameraImagePath);
            showLoadingDialog();
            compressAndUpload(mFile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the camera or album, even after a cancel with no result, unlocks the
        // picker again.
        isProcessing = false; // 从相机或相册返回
    }

    private void submitFeedback(String feedbackText) {
        // Blocks repeat taps while the request is in flight; onFinished re-enables the button.
        btn_submit.setClickable(false);
        showLoadingDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("Name", getPreferences().getUserName());
        params.put("TelNumber", getPreferences().getUserPhoneNumber());
        params.put("Content", feedbackText);
        params.put("Type", selectedType);
        // Sends the server URLs, not local paths, because images were uploaded beforehand.
        params.put("ImgList", uploadedImages);
        // 发送请求
        String url = ConstantValue.createFaceback;

        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // ResultCode 0 means success; either outcome closes the screen, but a body
                    // that is not JSON leaves it open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("反馈成功！");
                    } else {
                        showToast("反馈失败！");
                    }
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void submit() {
        // Type is checked before text, so with both missing only the type prompt appears.
        if (TextUtils.isEmpty(selectedType)) {
            showToast("请选择反馈类型");
            return;
        }

        String feedbackText = feedbackInput.getText().toString();
        if (TextUtils.isEmpty(feedbackText)) {
            showToast("请输入要反馈的内容");
            return;
        }

        submitFeedback(feedbackText);
    }

    /**
     * 获取反馈类型列表
     */
    private void loadFeedbackTypes() {
        String url = ConstantValue.getFeedbackTypes;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Types are shown only when ResultCode is 0; otherwise the list stays empty
                    // and no type can be selected.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        FaceBackBean vo = new Gson().fromJson(json, FaceBackBean.class);
                        feedbackTypes = vo.getResultValue();
                        feedbackTypeAdapter.setItems(feedbackTypes);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestCameraPermission() {
        // On the first request an explanation dialog is shown and the flag is saved right after
        // subscribing, so later calls skip the dialog.
        if (getPreferences().isFirstMainCamera()) { // 第一次询问权限
            permissionDialog = DialogUtils.showPermissionDialog(this, false, DialogUtils.PERMISSION_CAMERA);
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Permission permission) -> {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                launchCamera();
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after every emission; after the first it is dismissing an
                        // already-closed dialog.
                        permissionDialog.dismiss();
                    });
            getPreferences().setFirstMainCameraDone();
        } else {
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Consumer<Permission>) permission -> {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                launchCamera();
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * The dialog view is inflated anew each time; dismissPickerDialog drops the old reference.
     */
    private void showPickerDialog() {
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_grid_item_click, null);

        mDialogView.findViewById(R.id.photo_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before any check, so a refused tap still closes it.
                dismissPickerDialog();
                if (isProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                // Remaining slots, e.g. 4 minus 4 uploaded is 0, which shows the limit toast
                // instead of asking for permission.
                if (maxImageCount - uploadedImages.size() > 0) {
                    requestCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        mDialogView.findViewById(R.id.camera_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPickerDialog();
                if (isProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if (maxImageCount - uploadedImages.size() > 0) {
                    // This branch opens the album picker and needs storage permission only.
                    if (getPreferences().isFirstMainStorage()) { // 第一次询问权限
                        permissionDialog = DialogUtils.showPermissionDialog(mContext, false, DialogUtils.PERMISSION_STORAGE);
                        rxPermissions
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent mIntent = new Intent(FacebackActivity.this, AlbumSelectActivity.class);
                                            // The picker is capped at the remaining slots, e.g. 1
                                            // already uploaded gives a limit of 3.
                                            mIntent.putExtra("limit", maxImageCount - uploadedImages.size());
                                            startActivityForResult(mIntent, 2000);
                                            isProcessing = true;
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.permission_granted_), Toast.LENGTH_SHORT).show();
                                    }
                                    permissionDialog.dismiss();
                                });
                        getPreferences().setFirstMainStorageDone();
                    } else {
                        rxPermissions
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent mIntent = new Intent(FacebackActivity.this, AlbumSelectActivity.class);
                                            mIntent.putExtra("limit", maxImageCount - uploadedImages.size());
                                            startActivityForResult(mIntent, 2000);
                                            isProcessing = true;
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.permission_granted_), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        pickerDialog = new AlertDialog.Builder(this).create();
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setView(mDialogView);
        pickerDialog.show();
    }

    private String cameraImagePath; // 拍照原图片文件名

    /**
     * 打开相机
     */
    private void launchCamera() {
        // The name is set before the storage check so onActivityResult can rebuild the same File;
        // the timestamp keeps names unique.
        cameraImagePath = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        // Without mounted external storage it returns silently and isProcessing stays false.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            // 是否存在临时缓存目录，不存在则创建
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            File out = new File(Constants.cameraDir, cameraImagePath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full-size photo to this Uri instead of returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, out));
            startActivityForResult(intent, 8192);
            // Set only after a launch that did not throw, so a failed start leaves the picker
            // usable.
            isProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fixImageRotation(File file) {
        // 校正图片方向
        try {
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void dismissPickerDialog() {
        // Clearing the reference lets showPickerDialog build a fresh dialog next time.
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    /**
     * 上传照片
     */
    private void uploadImages(ArrayList<String> imgPaths, String url) {
        // 上传图片
        Toast.makeText(this, R.string.uploading_image_please_wait, Toast.LENGTH_SHORT).show();

        // Every path in imgPaths is sent in one call; the server answers with a list of URLs.
        new FileUploadUtils().uploadFiles(imgPaths, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The failure toast needs a non-null throwable.
                if (ex != null) {
                    showToast(getString(R.string.upload_exception)); //上传失败
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Pending paths are dropped even after failure, so a failed batch is not retried
                // with the next one.
                pendingPaths.clear(); // 清空待上传图片集合
                isProcessing = false;
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    try {

                        JSONObject object = new JSONObject(json);
                        if (object.getInt("ResultCode") == 0) { // 上传成功
                            Gson gson = new Gson();
                            ImageUploadResult vo = gson.fromJson(json, ImageUploadResult.class);
                            List<String> furl = vo.getResultValue();
                            // 总列表里 把 添加图片按钮图片去除，用新返回的 已上传图片集合代替
                            imageItems.remove(imageItems.size() - 1);
                            imageItems.addAll(furl);
                            //更新已上传集合
                            uploadedImages.clear();
                            // At this point imageItems holds only URLs, so uploadedImages becomes
                            // a full copy of them.
                            for (int i = 0; i < imageItems.size(); i++) {
                                uploadedImages.add(imageItems.get(i));
                            }
                            // The button returns only below the cap, e.g. 3 URLs gives [u1, u2,
                            // u3, button] and 4 URLs gives no button.
                            if (imageItems.size() < maxImageCount) { // 总列表中图片少于最大图片数 添加添加按钮到最后
                                imageItems.add(R.drawable.deletemore_head);
                            }
                            imageAdapter.setData(imageItems);

                            if (imageItems != null && imageItems.size() > 0) {
                                imageGrid.setVisibility(View.VISIBLE);
                            }
                        } else { // 上传失败
                            // A non-zero ResultCode leaves the grid untouched; pending paths are
                            // cleared again in onFinished.
                            pendingPaths.clear();
                            showToast(getString(R.string.upload_exception)); //上传失败
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * 相机拍照获取路径后 压缩加上传操作
     */
    private void compressAndUpload(final File mFile) {

        final String url = ConstantValue.postHelpCenterFiles;

        // Only camera photos are compressed; album images go to upload uncompressed.
        Luban.get(this)
                .load(mFile)
                .putGear(Luban.THIRD_GEAR)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rotation is fixed on the compressed copy, which is then queued and
                        // uploaded with anything else pending.
                        fixImageRotation(file); // 方向旋转
                        pendingPaths.add(file.getAbsolutePath()); // 压缩好文件路径放入待上传集合
                        uploadImages(pendingPaths, url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast(getString(R.string.upload_exception)); //上传失败
                    }
                }).launch();

    }
}
