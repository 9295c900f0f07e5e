/*
 * Shows and edits a company's certification profile. On start it fetches the enterprise record for
 * the stored enterprise id, keeps the parsed result in enterpriseInfo and copies its fields into
 * the form. A license image can come from the camera or an album picker; both paths end with
 * imagePath being uploaded with the organization id, and a successful reply reloads img.
 * Submitting validates the form, writes the values back into that same enterpriseInfo object and
 * posts it as JSON, so the initial fetch must have succeeded before submit.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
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

public class CompanyAuthenticationActivity extends BaseAnnotationActivity {

    /**
     * These views are assigned by the generated ViewBinder from resource ids; they are null before
     * binding and after unbind.
     */
    ImageView img;
    Button btn;
    EditText et_name;
    EditText et_web;
    EditText et_industry;
    EditText et_business;
    EditText et_year;
    EditText et_num;
    EditText et_area;
    EditText et_area_regist;
    EditText et_header;
    TitleLayout tl;


    private AlertDialog dialog;

    /**
     * Local path of the image that uploadLicenseImage sends next; it is set by the album result or
     * the compressed camera file and never cleared, so it always holds the latest pick.
     */
    private String imagePath = "";
    private RxPermissions permissions;
    //相机要拍照的图片名字
    private String cameraImageName;
    /**
     * Stays null until loadEnterpriseInfo succeeds; submit mutates and posts this same instance,
     * so fields the form does not show are sent back as they arrived.
     */
    private EnterpriseBean.ResultValueBean enterpriseInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_authentication;
    }

    @Override
    public void initData() {
        // Both image sources go through this instance, so it must exist before any click handler
        // runs.
        permissions = new RxPermissions(this);
        loadEnterpriseInfo();
    }

    /**
     * The callback opens the camera only for a delivered Permission whose name equals CAMERA and
     * whose granted is true; a storage entry with granted true does nothing, and any entry with granted false shows
     * a toast, so one request can show two toasts.
     */
    private void requestCameraPermission() {
        permissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        //是否完全授予权限
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(CompanyAuthenticationActivity.this, getString(R.string.qingshouquansheyingtou), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 打开相机
     */
    private void openCamera() {
        //拍照
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // The name is set before this check so the 8192 branch of onActivityResult can rebuild the
        // same File under Constants.cameraDir; without mounted storage the camera never starts.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imageFile = new File(Constants.cameraDir, cameraImageName);
            // The camera app writes the photo to this file URI instead of returning it in the
            // result Intent, which is why the result branch reads the file from disk and ignores
            // data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, imageFile));
            // 8192 is the request code that onActivityResult matches for the camera.
            startActivityForResult(intent, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // Closing returns by starting MainActivity, not by finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(() -> startActivity(new Intent(mContext, MainActivity.class)));
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                // Each pass overwrites imagePath, so only the last image is uploaded; the picker
                // is opened with limit 1. A rotation failure is only printed and the file is
                // uploaded as it is.
                for (int i = 0; i < images.size(); i++) {
                    imagePath = images.get(i).path;
                    try {
                        BitmapDegreeUtils.correctImageDegree(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                showLoadingDialog();
                uploadLicenseImage();
            }

        }
        // The loading dialog shown here is hidden by the upload callbacks after compression
        // finishes.
        if (requestCode == 8192 && resultCode == RESULT_OK) {
            File file = new File(Constants.cameraDir, cameraImageName);
            showLoadingDialog();
            compressAndUpload(file);
        }
    }

    /**
     * 上传压缩图片
     *
     * @param file
     */
    private void compressAndUpload(File file) {
        String url = ConstantValue.postWorkOrderFiles;
        // Luban writes a compressed copy named with the current millis; onSuccess receives that
        // copy, fixes its rotation and makes it imagePath before uploading.
        Luban.get(CompanyAuthenticationActivity.this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageRotation(file);
                        imagePath = file.getAbsolutePath();
                        uploadLicenseImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("上传失败");
                    }
                }).launch();
    }

    /**
     * Rotates the file at this path in place; an IOException is only printed and leaves the file
     * unchanged.
     */
    private void fixImageRotation(File file) {
        try {
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传营业执照
     */
    private void uploadLicenseImage() {
        // The server reply is JSON: ResultCode 0 means success, and ResultValue is passed to
        // loadImage for img.
        String url = ConstantValue.updateEnterpriseImg;
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("type", "license");
        new FileUploadUtils().uploadFile(imagePath, url, params, new UploadSuccessListener() {
            @Override
            public void onUploaded(String result) {
                hideLoadingDialog();
                LogUtils.log("TGA", "上传图片成功：" + result);
                // A null result or unparsable JSON leaves img unchanged and shows no toast.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("ResultCode");
                        if (code == 0) {
                            HttpRequestUtils.loadImage(img, object.getString("ResultValue"));
                        } else {
                            showToast("上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onSuccess() {
                hideLoadingDialog();
            }

            @Override
            public void onFailed(String message) {
                showToast("上传失败");
            }
        });
    }

    /**
     * The id R.id.rl_img belongs to the view the ViewBinder keeps as imageClickView; R.id.btn
     * is submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_img:
                showPhotoDialog();
                break;
            case R.id.btn:
                //提交
                String name = et_name.getText().toString();
                // Checks stop at the first failure with its own toast. The website is optional but
                // must pass CommonUtil.isWebsite when it is filled, and the invoice title is sent
                // as typed, even when empty.
                if (TextUtils.isEmpty(name)) {
                    showToast("名称不能为空");
                    return;
                }
                String web = et_web.getText().toString();
                if (!TextUtils.isEmpty(web) && !CommonUtil.isWebsite(web)) {
                    showToast("请输入正确的网站地址");
                    return;
                }
                String industry = et_industry.getText().toString();
                if (TextUtils.isEmpty(industry)) {
                    showToast("所属行业不能为空");
                    return;
                }
                String business = et_business.getText().toString();
                if (TextUtils.isEmpty(business)) {
                    showToast("主营业务不能为空");
                    return;
                }
                String year = et_year.getText().toString();
                if (TextUtils.isEmpty(year)) {
                    showToast("经营年限不能为空");
                    return;
                }
                String num = et_num.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    showToast("员工人数不能为空");
                    return;
                }
                String area = et_area.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    showToast("经营地址不能为空");
                    return;
                }
                String area_regist = et_area_regist.getText().toString();
                if (TextUtils.isEmpty(area_regist)) {
                    showToast("注册地址不能为空");
                    return;
                }
                String header = et_header.getText().toString();

                // The button stays unclickable until onFinished, which blocks a second post while
                // one is in flight.
                btn.setClickable(false);
                showLoadingDialog();
                // Values go into the loaded record, so the posted JSON keeps every other field
                // from the fetch.
                enterpriseInfo.setName(name);
                enterpriseInfo.setWebsite(web);
                enterpriseInfo.setIndustryIDs(industry);
                enterpriseInfo.setBusiness(business);
                enterpriseInfo.setYears(year);
                enterpriseInfo.setStaffCount(num);
                enterpriseInfo.setAddress(area);
                enterpriseInfo.setRegistAddress(area_regist);
                enterpriseInfo.setInvoiceTitle(header);
                HttpRequestUtils.postJson(ConstantValue.editEnterprise, enterpriseInfo, new HttpCommonCallBackListener() {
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
                            JSONObject object = new JSONObject(result);
                            int code = object.getInt("ResultCode");
                            // Only ResultCode 0 closes the screen; any other code keeps the form
                            // filled for another try.
                            if (code == 0) {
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
                });

                break;
        }
    }

    /**
     * A fresh dialog is built on each call, and both choices dismiss it before asking for
     * permissions.
     */
    private void showPhotoDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dio_choose_pic,
                null);
        v.findViewById(R.id.pic_feedback_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPhotoDialog();
                requestCameraPermission();
            }
        });
        v.findViewById(R.id.pic_feedback_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPhotoDialog();
                // Only a WRITE_EXTERNAL_STORAGE entry whose granted is true opens AlbumSelectActivity
                // with limit 1 under request code 2000.
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.qingshouquansuoyoutu), Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    intent.putExtra("limit",1);
                                    startActivityForResult(intent
                                            , 2000);
                                }
                            }
                        });

            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(v);
        dialog.show();
    }


    /**
     * 关闭弹窗
     */
    private void dismissPhotoDialog() {
        // Nulling the field after dismiss makes repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 加载企业认证信息
     */
    private void loadEnterpriseInfo() {
        // The enterprise id is appended directly to the getEnterprise URL; on error the empty view
        // replaces the form.
        HttpRequestUtils.get(ConstantValue.getEnterprise + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // enterpriseInfo takes the ResultValue of the parsed response, and the form is
                // filled right away.
                EnterpriseBean requestEntity = new Gson().fromJson(result, EnterpriseBean.class);
                enterpriseInfo = requestEntity.getResultValue();
                fillEnterpriseInfo();
            }
        });
    }

    /**
     * 填充数据
     */
    private void fillEnterpriseInfo() {
        // Every EditText is overwritten with the server value, so a second call would discard
        // unsaved edits.
        HttpRequestUtils.displayImage(img, enterpriseInfo.getLicenseImg());
        et_web.setText(enterpriseInfo.getWebsite());
        et_name.setText(enterpriseInfo.getName());
        et_industry.setText(enterpriseInfo.getIndustryIDs());
        et_business.setText(enterpriseInfo.getBusiness());
        et_year.setText(enterpriseInfo.getYears());
        et_num.setText(enterpriseInfo.getStaffCount());
        et_area.setText(enterpriseInfo.getAddress());
        et_area_regist.setText(enterpriseInfo.getRegistAddress());
        et_header.setText(enterpriseInfo.getInvoiceTitle());

    }


}
