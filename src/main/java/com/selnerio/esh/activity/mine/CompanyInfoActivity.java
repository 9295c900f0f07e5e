/*
 * Shows and edits the current enterprise's profile. initData loads the record by the stored
 * enterprise id, fillViews copies it into the form, and the submit button validates the fields,
 * writes them back into that same record object and posts it. The shared enterprise field is set
 * only by the load callback, so until the load has succeeded, submitting does nothing and a logo
 * refresh only shows the new logo. A logo comes either from the album picker (request 2000) or
 * from the camera (request 8192, compressed first); both paths set imagePath and then call
 * uploadLogo, which on success fetches the record again to pick up the new logo URL. The area
 * picker (request 1008) passes districtInfo back and forth, and fillViews also seeds it by
 * splitting the stored area on hyphens.
 */
package com.selnerio.esh.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.common.SelectCicyInfoDialogActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.mine.EnterpriseBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.interfaces.UploadSuccessListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 企业信息
 */
public class CompanyInfoActivity extends BaseAnnotationActivity {


    /**
     * Local image path that uploadLogo sends; each album or camera result overwrites it, so only
     * the latest pick is uploaded.
     */
    private String imagePath = "";
    /**
     * Photo source dialog; dismissPhotoDialog nulls it, so each showPhotoPickDialog call builds a
     * fresh one.
     */
    private AlertDialog photoDialog;
    /**
     * Created in initData and shared by the camera and album permission requests.
     */
    private RxPermissions permissions;
    /**
     * Record from the server, null until loadEnterpriseInfo succeeds; fillViews reads it, and
     * submit mutates and posts this same object, so fields the form does not edit keep their
     * loaded values.
     */
    private EnterpriseBean.ResultValueBean enterprise;

    /**
     * Name of the file the camera writes into Constants.cameraDir; openCamera sets it and the 8192
     * result reads it back, so both must see the same value.
     */
    private String cameraFileName;
    /**
     * Request code shared by the area picker launch and its result branch in onActivityResult.
     */
    private final int districtRequestCode = 1008;
    /**
     * Province, city and district handed to the area picker so it can open on the current value;
     * it comes from either the picker result or the stored area string.
     */
    private DistrictInfo districtInfo;

    /**
     * Views assigned by CompanyInfoActivity$$ViewBinder and nulled again when it unbinds.
     */
    RoundedImageView img;
    Button btn;
    EditText et_name;
    EditText et_name_mini;
    EditText et_introduction;

    TextView tv_constractArea;
    EditText et_person;
    EditText et_phone;
    EditText et_title;
    EditText et_email;
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    public void initView() {
        // The close action returns to MainActivity, and the right-hand title text opens
        // CompanyAuthenticationActivity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {

            @Override
            public void onRightTextClick() {
                startActivity(new Intent(mContext, CompanyAuthenticationActivity.class));
            }
        });
    }


    @Override
    public void initData() {
        // Bound to this activity; both photo source buttons request permissions through it.
        permissions = new RxPermissions(CompanyInfoActivity.this);
        // Starts the fetch that sets enterprise and fills the form; submitting does nothing until
        // it has completed.
        loadEnterpriseInfo();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //相册
        if (requestCode == 2000) {

            // Album result: each returned image is rotation-corrected on disk, and imagePath ends
            // as the last entry (the picker is launched with a limit of 1). A failed correction is
            // only logged, and the file is still uploaded.
            if (resultCode == RESULT_OK) {
                ArrayList<Image> imageList;
                if (data != null) {
                    imageList = data.getParcelableArrayListExtra("images");
                    if (imageList != null) {
                        for (int i = 0; i < imageList.size(); i++) {
                            imagePath = imageList.get(i).path;
                            try {
                                BitmapDegreeUtils.correctImageDegree(mContext, imageList.get(i).path);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The dialog shown here is hidden by uploadLogo's callbacks, or by
                        // refreshLogo after a successful upload.
                        showLoadingDialog();
                        uploadLogo();
                    }
                }
            }
        }



        //拍照
        if (requestCode == 8192 && resultCode == RESULT_OK) {
            // Rebuilds the same path that openCamera gave the camera as its output, from cameraDir
            // and cameraFileName.
            File file = new File(Constants.cameraDir, cameraFileName);
            showLoadingDialog();
            // The camera photo is compressed before upload; the album path uploads the picked file
            // directly.
            compressAndUpload(file);

        }

        // The picker returns the structured district under 'districtInfoFlag', kept for the next
        // launch, and a display string under 'Data', which becomes the area text and is sent as
        // the area on submit.
        if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String address = data.getStringExtra("Data");
            tv_constractArea.setText(address);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (enterprise == null) {
                    break;
                }
                // Validation stops at the first failure with a toast. Name, short name, area,
                // contact and phone are required; introduction, title and email may be empty.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)){
                    showToast("名称不能为空");
                    return;
                }
                String name_mini = et_name_mini.getText().toString();
                if (TextUtils.isEmpty(name_mini)){
                    showToast("公司简称不能为空");
                    return;
                }

                String introduction = et_introduction.getText().toString();

                String constractArea = tv_constractArea.getText().toString();
                if (TextUtils.isEmpty(constractArea)){
                    showToast("所属区域不能为空");
                    return;
                }
                String person = et_person.getText().toString();
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(person)) {
                    showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("联系电话不能为空");
                    return;
                }
                // A phone number passes if it matches either CommonUtil's mobile format or its
                // landline format.
                if (!CommonUtil.isMobilePhone(phone) && !CommonUtil.isTelephone(phone)) {
                    showToast("联系电话格式不正确");
                    return;
                }
                String title = et_title.getText().toString();

                String email = et_email.getText().toString();
                // Email is optional and is format-checked only when present.
                if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
                    showToast("邮箱格式不正确");
                    return;
                }
                // Disabling the button stops repeated taps from posting twice while the request
                // runs; onFinished re-enables it.
                btn.setClickable(false);
                showLoadingDialog();
                //开始提交

                enterprise.setName(name);
                // The form values overwrite the loaded record in place; enterprise is non-null here,
                // as the button does nothing until loadEnterpriseInfo has succeeded.
                enterprise.setShortName(name_mini);
                enterprise.setDescription(introduction);
                enterprise.setArea(constractArea);
                enterprise.setContact(person);
                enterprise.setContactNumber(phone);
                enterprise.setContactTitle(title);
                enterprise.setContactEmail(email);

                // Success means ResultCode 0 in the response body and finishes the activity. Any
                // other code hides the dialog and shows a failure toast; unparseable JSON only
                // hides the dialog.
                HttpRequestUtils.post(ConstantValue.editEnterprise, enterprise, new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject objectA = new JSONObject(result);
                            int ResultCode = objectA.getInt("ResultCode");
                            if (ResultCode == 0) {
                                showToast("提交成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("提交失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();

                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }
                });


                break;
            case R.id.rl_area:
                //所在地区
                Intent istent = new Intent(this, SelectCicyInfoDialogActivity.class);
                // Passes the current districtInfo, possibly null, so the picker can start from it;
                // the choice comes back under districtRequestCode.
                istent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(istent, districtRequestCode);
                break;
            case R.id.rl_img:
                showPhotoPickDialog();

                break;
        }

    }

    private void requestCameraPermission() {

        // Asks for camera and storage access. openCamera runs only when the callback's flag is set
        // and its value equals CAMERA; when the flag is clear, the camera permission toast is
        // shown.
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CompanyInfoActivity.this, getString(R.string.text_camera_permission_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }

    private void showPhotoPickDialog() {
        // Inflated without a parent because the AlertDialog attaches it through setView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_photo_pick, null);
        // Closes the dialog first, then goes through requestCameraPermission to openCamera.
        view.findViewById(R.id.pick_photo_by_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                requestCameraPermission();
            }
        });
        view.findViewById(R.id.pick_photo_by_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Needs only storage access; once granted, it starts AlbumSelectActivity limited
                // to one image, and the result returns as request 2000.
                dismissPhotoDialog();
                permissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(CompanyInfoActivity.this.getApplicationContext(), CompanyInfoActivity.this.getString(R.string.text_write_permission_failed),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    intent.putExtra("limit", 1);
                                    startActivityForResult(intent, 2000);
                                }
                            }
                        });
            }
        });
        // A new dialog is built on every call; tapping outside it dismisses it.
        photoDialog = new AlertDialog.Builder(mContext).create();
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.setView(view);
        photoDialog.show();
    }


    /**
     * 填入信息
     */
    private void fillViews() {
        // Copies the logo and every editable field from enterprise, so it must run only after
        // enterprise is assigned.
        HttpRequestUtils.displayImage(img, enterprise.getLogo());
        et_name.setText(enterprise.getName());
        et_name_mini.setText(enterprise.getShortName());
        et_introduction.setText(enterprise.getDescription());
        tv_constractArea.setText(enterprise.getArea());
        et_person.setText(enterprise.getContact());
        et_phone.setText(enterprise.getContactNumber());
        et_title.setText(enterprise.getContactTitle());
        et_email.setText(enterprise.getContactEmail());

        // Seeds districtInfo from the stored area, so the picker opens on it even if the user
        // never picks an area.
        setDistrictFromArea(enterprise.getArea());
    }


    private void openCamera() {
        // The timestamp gives each capture a unique name; it is set before the storage check, so
        // it changes even when the camera is not started.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";

        // Without mounted external storage the method returns silently and nothing is launched.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            //创建路径
            if (!Constants.cameraDir.exists()) Constants.cameraDir.mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file Uri is handed to the camera as its output target, and the 8192 result reads
            // the photo back from this same file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.cameraDir, cameraFileName)));
            startActivityForResult(intent, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void refreshLogo() {
        // Fetches the whole record again but copies only the logo URL into enterprise, once it is
        // loaded, so unsaved edits in the form are not overwritten.
        String url = ConstantValue.getEnterprise + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EnterpriseBean fromJson = new Gson().fromJson(result, EnterpriseBean.class);
                if (enterprise != null) {
                    enterprise.setLogo(fromJson.getResultValue().getLogo());
                }
                HttpRequestUtils.loadImage(img,fromJson.getResultValue().getLogo());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed refresh shows the empty view; the logo already uploaded stays on the
                // server.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog that uploadLogo's success branch reopened.
                hideLoadingDialog();
            }
        });
    }

    private void fixBitmapDegree(File file) {
        try {
            // Rewrites the image orientation on disk; a failure is only logged, and the upload
            // continues with the file as it is.
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setDistrictFromArea(String area) {
        // Example: 'A-B-C' gives province A, city B and district C; 'A-B' sets only province and
        // city; an empty or null area leaves districtInfo untouched.
        if (!TextUtils.isEmpty(area)) {
            String[] split = area.split("-");
            applyDistrictParts(split);
        }
    }

    private void uploadLogo() {
        String url = ConstantValue.updateEnterpriseImg;
        Map<String, String> params = new HashMap<>();
        // The upload is keyed by the stored organization id and tagged as type 'logo'.
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("type", "logo");
        FileUploadUtils uploadUtils = new FileUploadUtils();
        uploadUtils.uploadFile(imagePath, url, params, new UploadSuccessListener() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
            }

            @Override
            public void onUploaded(String uploadInfo) {

                // ResultCode 0 reopens the loading dialog and calls refreshLogo to fetch the new
                // URL; any other code shows a failure toast.
                hideLoadingDialog();
                LogUtils.log("TGA", "上传图片成功：" + uploadInfo);
                // A null body just hides the dialog, and unparseable JSON is only logged.
                if (uploadInfo != null) {
                    try {
                        JSONObject uploadInfoJo = new JSONObject(uploadInfo);
                        int ResultCode = uploadInfoJo.getInt("ResultCode");
                        if (ResultCode == 0) {
                            showLoadingDialog();
                            refreshLogo();
                        } else {
                            showToast("上传失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                showToast("上传失败");
            }

        });
    }


    private void loadEnterpriseInfo() {
        // URL is the getEnterprise base followed by the stored enterprise id.
        String url = ConstantValue.getEnterprise + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EnterpriseBean fromJson = new Gson().fromJson(result, EnterpriseBean.class);
                // The ResultValue part of the parsed body becomes the shared enterprise record and
                // is then copied into the form.
                enterprise = fromJson.getResultValue();
                fillViews();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown and enterprise stays null, so the form cannot
                // be submitted.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }


    private void applyDistrictParts(String[] parts) {
        // Creates districtInfo lazily and sets only as many levels as parts provides; earlier
        // values for missing levels are kept.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (parts.length > 0) {
            districtInfo.setProvince(parts[0]);
        }
        if (parts.length > 1) {
            districtInfo.setCity(parts[1]);
        }
        if (parts.length > 2) {
            districtInfo.setDistrict(parts[2]);
        }
    }


    private void dismissPhotoDialog() {
        // Nulls the field after dismissing so the next showPhotoPickDialog builds a fresh dialog;
        // does nothing when no dialog is showing.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    private void compressAndUpload(File file) {
        String url = ConstantValue.postWorkOrderFiles;
        // Luban compresses the photo at THIRD_GEAR into a file named by the current time; the
        // compressed file is rotation-corrected, stored as imagePath and uploaded.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File mFile) {

                        fixBitmapDegree(mFile);
                        imagePath = mFile.getAbsolutePath();

                        uploadLogo();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

}
