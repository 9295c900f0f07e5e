/*
 * Runs the fault-analysis screen for one work order. It loads the saved analysis for the work
 * order id in the launching intent, shows it, and lets the user change the fault category,
 * in-warranty state, description, accessories, photos and documents before posting the result.
 * Photos and documents are uploaded as soon as they are picked. The URLs the server returns build
 * up in imageUrls and uploadFiles, and submit sends those lists rather than local paths. Child
 * screens report back through onActivityResult, keyed by request code, and the imageProcessing
 * flag blocks new image picks from the moment the camera or album is launched until the upload
 * finishes.
 */
package com.selnerio.esh.activity.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.common.ChooseAccessoryActivity;
import com.selnerio.esh.activity.common.ImageDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.GridImageAdapterFault;
import com.selnerio.esh.adapter.workorder.FaultAccessoryAdapter;
import com.selnerio.esh.adapter.workorder.GridSelectFileAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.common.ImageUploadResult;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.FaultAnalysisBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.FileUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import droidninja.filepicker.FilePickerBuilder;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Views are injected by the generated FaultAnalysisActivity$$ViewBinder, which also routes their
 * clicks to onViewClicked; addListneer and the loadDetail callback rely on the adapters created in
 * initView.
 */
public class FaultAnalysisActivity extends BaseAnnotationActivity {

    LinearLayout ll_accessory;
    TextView mTextFaultCategory;
    TextView mTextRepairState;
    ExpendListView listAccessory;
    MyGridView gridview_image;
    MyGridView gridview_file;
    Button btn;
    ScrollEditText mEditText;
    private String description;
    TitleLayout tl;
    /**
     * Row tapped in the in-warranty dialog; -1 means none, and it is reset each time the dialog
     * opens and after a confirm.
     */
    private int selectedIndex = -1;
    /**
     * Always holds two options, keys "1" and "2", rebuilt by initGuaranteedStates.
     */
    private List<KeyValueBean> guaranteedStates = new ArrayList<>();
    private AlertDialog dialog;
    /**
     * Key of the chosen in-warranty option; "0" comes from the server when nothing is set and
     * blocks submit.
     */
    private String guaranteedState;

    private FaultAccessoryAdapter accessoryAdapter;
    private final int accessoryRequestCode = 1002;
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    /**
     * True from launching the camera or album until uploadImages finishes or the pick is
     * cancelled; while true, both picker buttons refuse with a toast.
     */
    private boolean imageProcessing = false;
    private GridImageAdapterFault imageAdapter;
    private RxPermissions permissions;
    /**
     * Set in openCamera and read back when request 8192 returns, to find the photo the camera
     * wrote.
     */
    private String photoFileName;

    private GridSelectFileAdapter fileAdapter;

    private Intent intent;
    /**
     * Photo cap: with 1 URL already held, the album is opened with limit 4 - 1 = 3.
     */
    private final int maxImageCount = 4;
    /**
     * Server URLs of uploaded photos; replaced by the loaded detail, then appended to by each
     * successful upload and sent on submit.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Local paths queued for the next uploadImages call; cleared in that upload's onFinished.
     */
    private ArrayList<String> compressedImagePaths = new ArrayList<>();
    private DialogKeyValueSelectAdapter selectAdapter;
    // 最大附件张数
    private int maxAttachmentCount = 4;
    // 已上传的文件列表
    private List<String> uploadFiles = new ArrayList<>();
    // 选中的文件列表
    private ArrayList<String> selectedDocs = new ArrayList<>();


    /**
     * Required for submit; filled from the loaded detail or from the category screen's result.
     */
    private String faultCategoryId;
    /**
     * Passed to FaultCategoryActivity so it can show the current choice; initGuaranteedStates
     * replaces it with a new empty bean.
     */
    private KeyValueBean faultCategoryBean;
    private Preferences preferences;
    private String workOrderId;
    /**
     * submit copies the record ID from here, so submitting needs loadDetail to have succeeded.
     */
    private FaultAnalysisBean faultDetail;
    /**
     * Chooses the edit endpoint instead of the create endpoint in submit.
     */
    private boolean isEdited;
    private String productCategoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fault_analysis;
    }

    @Override
    public void addListneer() {
        fileAdapter.setOnImageDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> mData) {
            }
        });

        accessoryAdapter.setAddBeijianListener(new FaultAccessoryAdapter.AddBeijianListener() {

            @Override
            public void onAddBeijian(ArrayList<AccessoryItemDetail> datas) {

            }
        });

        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> mData) {
                if (mData != null) {
                    mData.size();
                }
            }
        });

        // Opens the full-screen viewer with every uploaded URL, starting at the tapped position.
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

        // Builds both options unchecked (an empty key matches neither "1" nor "2") and creates the
        // empty faultCategoryBean that showDetail later fills.
        initGuaranteedStates("");

        permissions = new RxPermissions(this);

        // The key is "workOrderID", with that exact casing; it goes into both the load query and
        // the submitted body.
        workOrderId = getIntent().getStringExtra("workOrderID");
        preferences = new Preferences(this);

        isEdited = getIntent().getBooleanExtra("isEdited", false);

        // The result arrives asynchronously; until it does, faultDetail is null.
        loadDetail();

    }

    @Override
    public void initView() {
        // Closing goes back to MainActivity with fragment_type 1 and finishes this screen instead
        // of just popping it.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
                finish();
            }
        });

        // 获取焦点处理
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);

        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);

        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);

        accessoryAdapter = new FaultAccessoryAdapter(this);
        listAccessory.setAdapter(accessoryAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album photos, camera photos and documents are all uploaded to this one endpoint.
        String url = ConstantValue.postWorkOrderFiles;

        // Category pick: updates the label, the id used on submit and the shared bean, so
        // reopening the category screen shows this item checked.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK && data != null) {// 获取故障类别信息
            KeyValueBean keyValueBean = data.getParcelableExtra("Data");

            if (keyValueBean != null) {
                mTextFaultCategory.setText(keyValueBean.getValue());
                faultCategoryId = keyValueBean.getKey();

                faultCategoryBean.setKey(faultCategoryId);
                faultCategoryBean.setChecked(true);
                faultCategoryBean.setValue(keyValueBean.getValue());
            }
        }

        // Album pick: paths are queued as they are, each file's rotation is fixed in place, and
        // the whole batch goes up in one upload call.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");

            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    compressedImagePaths.add(images.get(i).path);

                    try {
                        // 修复旋转角度问题
                        BitmapDegreeUtils.correctImageDegree(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                showLoadingDialog();
                uploadImages(compressedImagePaths, url);
            }
        }

        // 附件信息
        if (requestCode == accessoryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<AccessoryItemDetail> datas = data.getParcelableArrayListExtra("Data");

            if (datas != null && datas.size() > 0) {
                accessories.clear();
                accessories = datas;
                accessoryAdapter.setData(accessories);
            }
        }

        // The camera returns no data; the file is found again from cameraDir plus the name chosen
        // in openCamera, then compressed and uploaded.
        if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            File photoFile = new File(Constants.cameraDir, photoFileName);
            showLoadingDialog();
            compressAndUpload(photoFile);
        }

        // 上传附件
        if (requestCode == 234 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            if (docPaths != null) {


                selectedDocs = new ArrayList<>();
                selectedDocs.addAll(docPaths);

                if (selectedDocs != null && selectedDocs.size() != 0) {
                    uploadDocs(selectedDocs, url);
                }
            }
        }

        // 取消拍照或选图后允许再次选择图片
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != Activity.RESULT_OK) {
            imageProcessing = false;
        }


    }

    /**
     * Reached from the debounced listeners that FaultAnalysisActivity$$ViewBinder attaches.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_accessory: {
                // 附件列表页
                Intent intent = new Intent(mContext, ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessories);
                intent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(intent, accessoryRequestCode);
                break;
            }

            // The category screen gets the product category from the loaded detail, together with
            // the current choice.
            case R.id.ll_fault_category:
                intent = new Intent(mContext, FaultCategoryActivity.class);
                intent.putExtra("productCategoryIdFlag", productCategoryId);
                intent.putExtra(FaultCategoryActivity.itemFlagKey, faultCategoryBean);
                startActivityForResult(intent, 1007);
                break;
            case R.id.ll_repair_state:
                showGuaranteedStateDialog(guaranteedStates, "在保状态");
                break;

            case R.id.ll_photo:
                // 图片
                showImagePicker();
                break;
            case R.id.gv_show_file:
                // 附件
                if (uploadFiles.size() >= maxAttachmentCount) {
                    showToast("附件最大选择数4");
                    return;
                }
                pickDocuments();
                break;
            case R.id.fault_analysis_btn_submit:
                // 提交
                if (TextUtils.isEmpty(faultCategoryId)) {
                    showToast("请选择故障类别");
                    return;
                }

                description = mEditText.getText().toString();
                if (TextUtils.isEmpty(description)) {
                    showToast("请输入故障描述");
                    return;
                }

                if ("0".equals(guaranteedState)) {
                    showToast("请选择保内保外");
                    return;
                }

                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化在保状态列表
     *
     * @param guaranteedState 1=保内   2=保外
     */
    private void initGuaranteedStates(String guaranteedState) {

        // Rebuilds both options from scratch; a key other than "1" or "2" leaves both unchecked.
        guaranteedStates.clear();

        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("保内");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("保外");

        if (guaranteedState.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (guaranteedState.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        guaranteedStates.add(keyValueBean1);
        guaranteedStates.add(keyValueBean2);

        // Side effect: any category already stored in faultCategoryBean is dropped, so callers
        // must fill it again afterwards, as showDetail does.
        faultCategoryBean = new KeyValueBean();
    }

    /**
     * 关闭弹出框
     */
    private void dismissDialog() {
        // The same field holds whichever dialog is open (image source or in-warranty), so this
        // closes either one and clears the reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 加载详情
     */
    private void loadDetail() {

        // The work order id is appended directly after getFaultAnalysis, followed by the
        // ampersand-joined user and service network values from Preferences.
        HttpRequestUtils.get(ConstantValue.getFaultAnalysis + workOrderId
                + "&userId=" + preferences.getUserId()
                + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The server's accessory, file and image lists replace the local ones, so later
                // uploads add to what was already saved.
                faultDetail = new Gson().fromJson(result, FaultAnalysisBean.class);
                productCategoryId = faultDetail.getResultValue().getProductCategoryID();
                accessories = faultDetail.getResultValue().getAccessorys();
                accessoryAdapter.setData(accessories);

                uploadFiles = faultDetail.getResultValue().getUploadFiles();
                fileAdapter.setData(uploadFiles);

                imageUrls = faultDetail.getResultValue().getUploadImgs();
                imageAdapter.setData(imageUrls);

                showDetail(faultDetail.getResultValue());

            }
        });

    }

    /**
     * 提交数据
     */
    private void submit() {

        if (faultDetail == null) {
            showErrToast();
            return;
        }

        // The button stays unclickable until onFinished, so repeated taps cannot post twice.
        btn.setClickable(false);
        showLoadingDialog();

        // A fresh bean carries only the fields set below; its ID comes from the loaded record.
        FaultAnalysisBean.ResultValueBean resultValue = new FaultAnalysisBean.ResultValueBean();
        resultValue.setID(faultDetail.getResultValue().getID());

        resultValue.setServiceSpaceID(preferences.getServiceSpaceId());
        resultValue.setServiceNetworkID(preferences.getServiceNetworkId());
        resultValue.setUserID(preferences.getUserId());
        resultValue.setWorkOrderID(workOrderId);

        resultValue.setAccessorys(accessories);
        resultValue.setUploadFiles(uploadFiles);
        resultValue.setUploadImgs(imageUrls);

        resultValue.setDescription(description);
        resultValue.setFaultCategoryID(faultCategoryId);
        resultValue.setGuaranteedState(guaranteedState);

        HttpRequestUtils.post(isEdited ? ConstantValue.editFaultAnalysis : ConstantValue.faultAnalysisWorkOrder, resultValue,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(final Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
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
                            int resultCode = json.getInt("ResultCode");
                            // ResultCode 0 closes the screen; any other code shows the server's
                            // ErrorMsg and keeps the form open.
                            if (resultCode == 0) {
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

    /**
     * 动态申请相机和存储权限，获得相机权限后打开相机
     */
    private void requestCameraPermission() {

        // The callback runs once for each requested permission: any event whose granted is false shows
        // the tip, and the camera opens only on the CAMERA event.
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                (Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.open_camera_perssion_tip), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });
    }

    /**
     * 选择图片来源（相机或图库）
     */
    private void showImagePicker() {
        // Both options dismiss the dialog first, refuse while an earlier pick is still being
        // processed, and check free slots: with 4 URLs held, 4 - 4 = 0 gives the limit toast.
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_imagesource, null);
        // 相机
        view.findViewById(R.id.ll_photo).setOnClickListener(view1 -> {
            dismissDialog();

            // 相册图片处理完后，才能选择图片
            if (imageProcessing) {
                showToast("正在处理图片，请稍后！");
                return;
            }

            // 检测图片的张数
            int diffCount = maxImageCount - imageUrls.size();

            if (diffCount > 0) {
                // 检验权限
                requestCameraPermission();
            } else {
                showToast("照片数量已达上限！");
            }
        });
        // 图库
        view.findViewById(R.id.tv_album).setOnClickListener(view1 -> {
            dismissDialog();

            // 相册图片处理完后，才能选择图片
            if (imageProcessing) {
                showToast("正在处理图片，请稍后！");
                return;
            }

            // 检测图片的张数
            int diffCount = maxImageCount - imageUrls.size();

            if (diffCount > 0) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                        (Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.open_photo_perssion_tip), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                // The album is limited to the free slots, e.g. 2 when 2 photos are
                                // already uploaded.
                                intent.putExtra("limit", maxImageCount - imageUrls.size());
                                startActivityForResult(intent, 2000);
                                // Set after launching so no second pick can start before this one
                                // is handled in onActivityResult.
                                imageProcessing = true;
                            }
                        });
            } else {
                showToast("照片数量已达上限！");
            }
        });

        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 开启相机
     */
    private void openCamera() {

        // A timestamped name keeps each shot in its own file.
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";

        String state = Environment.getExternalStorageState();
        // When external storage is not mounted it returns without a toast and without setting
        // imageProcessing.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();// 创建照片的存储目录
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to a URI built by FileUriHelper for the same file onActivityResult
            // reads.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.cameraDir, photoFileName)));
            startActivityForResult(intent, 8192);

            // 阻止二次点击
            imageProcessing = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件
     */
    private void uploadDocs(ArrayList<String> data, String url) {
        // The same loading dialog is hidden in onFinished, on success and on failure alike.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(data, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.upload_file_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            List<String> resultValue = imageUploadResult.getResultValue();
                            for (int i = 0; i < resultValue.size(); i++) {
                                StringBuffer sb = new StringBuffer();
                                // The i-th URL is paired with the i-th picked file, e.g. picks
                                // a.doc and b.xls with URLs u1 and u2 give "a.doc|u1" and
                                // "b.xls|u2".
                                sb.append(FileUtils.getFileName(selectedDocs.get(i))).append("|").append(resultValue.get(i));
                                uploadFiles.add(sb.toString());
                            }
                            // 更新UI
                            fileAdapter.setData(uploadFiles);
                        } else {
                            showToast(getString(R.string.upload_file_failure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared after any response with a body, so the next picker opens with no
                    // preselection.
                    selectedDocs.clear();
                }
            }
        });
    }

    /**
     * 修复图片旋转角度问题
     */
    private void fixImageRotation(File file) {
        // A failed fix is only logged; the upload still goes ahead with the file as it is.
        try {
            // 修复旋转角度问题
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示工单详情
     */
    private void showDetail(FaultAnalysisBean.ResultValueBean data) {

        // The accessory row and its list show or hide together, following the record's
        // hasAccessory flag.
        if (faultDetail.getResultValue().isHasAccessory()) {
            ll_accessory.setVisibility(View.VISIBLE);
            listAccessory.setVisibility(View.VISIBLE);
        } else {
            ll_accessory.setVisibility(View.GONE);
            listAccessory.setVisibility(View.GONE);
        }

        guaranteedState = data.getGuaranteedState();
        // "0" means not set and leaves the label blank; "1" shows 保内, any other value shows 保外,
        // and the options are rebuilt with the matching one checked.
        if ("0".equals(guaranteedState)) {
            mTextRepairState.setText("");
        } else {
            mTextRepairState.setText(guaranteedState.equals("1") ? "保内" : "保外");
            initGuaranteedStates(guaranteedState);
        }

        mTextFaultCategory.setText(data.getFaultCategoryName());
        faultCategoryId = data.getFaultCategoryID();

        description = data.getDescription();
        mEditText.setText(description);


        // Must come after initGuaranteedStates, which replaces faultCategoryBean; it runs only
        // when the record has a category.
        if (!TextUtils.isEmpty(faultCategoryId)) {
            faultCategoryBean.setKey(faultCategoryId);
            faultCategoryBean.setValue(data.getFaultCategoryName());
            faultCategoryBean.setChecked(true);
        }
    }

    private void pickDocuments() {
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.open_write_external_storage_perssion_tip), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Free slots are passed as the picker maximum, e.g. 1 uploaded gives 3.
                        int maxCount = maxAttachmentCount - uploadFiles.size();
                        FilePickerBuilder builder = FilePickerBuilder.a();
                        builder.b(maxCount);
                        builder.a(selectedDocs);
                        builder.a(true);
                        builder.a(R.style.FilePickerTheme);
                        builder.a(this);
                    }
                });
    }

    /**
     * 图片压缩及上传文件
     *
     * @param originalFile 原始文件
     */
    private void compressAndUpload(File originalFile) {

        String url = ConstantValue.postWorkOrderFiles;

        // Compresses with THIRD_GEAR into a file named by the current time.
        Luban.get(this)
                .load(originalFile)                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setFilename("" + System.currentTimeMillis())   // 设置压缩后的文件名
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        // Rotation is fixed on the compressed copy, which is then queued and
                        // uploaded with anything else still queued.
                        fixImageRotation(file);
                        compressedImagePaths.add(file.getAbsolutePath());
                        uploadImages(compressedImagePaths, url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        imageProcessing = false;
                    }
                }).launch();
    }

    /**
     * 上传图片
     *
     * @param files 本地图片路径
     * @param url   上传地址
     */
    private void uploadImages(final ArrayList<String> files, String url) {

        Toast.makeText(this, R.string.uploading_image, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(files, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.upload_file_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs whatever the outcome, so the queue is emptied and picking is allowed again
                // even after a failed upload.
                compressedImagePaths.clear();
                imageProcessing = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            // 更新UI图片列表
                            List<String> resultValue = imageUploadResult.getResultValue();
                            // Returned URLs are appended in order after the existing ones, so the
                            // viewer positions follow upload order.
                            imageUrls.addAll(resultValue);

                            // 更新预览
                            imageAdapter.setData(imageUrls);
                            if (imageUrls != null && imageUrls.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }

                        } else {
                            compressedImagePaths.clear();
                            showToast(getString(R.string.upload_file_failure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 显示在保状态选择弹框
     *
     * @param dataList 可选项
     * @param title    标题
     */
    private void showGuaranteedStateDialog(final List<KeyValueBean> dataList, String title) {

        // Clears any earlier tap so a confirm with no new tap changes nothing.
        selectedIndex = -1;

        dialog = new AlertDialog.Builder(this).create();
        // The custom layout is set after show() because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, dataList);

        dialog.setContentView(R.layout.dialog_select_d);

        ListView mListView = dialog.getWindow().findViewById(R.id.listview);
        TextView mTextTitle = dialog.getWindow().findViewById(R.id.tv_title);
        TextView mTextConfirm = dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView mTextNoData = dialog.getWindow().findViewById(R.id.tv_nodata);

        if (dataList.size() > 0) {
            mTextNoData.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mTextNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);

            mTextNoData.setText("您还没有添加在保状态");
        }

        mTextTitle.setText(title);

        mListView.setAdapter(selectAdapter);

        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        mTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // Confirm without a tapped row only closes the dialog.
                if (selectedIndex == -1)
                    return;
                // 获取到选择的项
                guaranteedState = dataList.get(selectedIndex).getKey();

                mTextRepairState.setText(dataList.get(selectedIndex).getValue());

                // Clears every check and marks the chosen one, so the next opening starts with the
                // saved choice checked.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(false);
                }
                dataList.get(selectedIndex).setChecked(true);
                selectedIndex = -1;

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap resets the adapter's checked map from the list, marks this row and
                // remembers it; nothing is saved until confirm.
                selectAdapter.initViewMap(dataList);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();

                selectedIndex = position;

            }
        });
    }
}
