/*
 * Loads one service space's record from the server, shows its logo, name and description for
 * editing, and posts the edited record back. The id comes from the launching intent, and
 * loadServiceSpace fills serviceSpaceBean. The save click and the logo upload both write into that
 * same object, so a logo URL returned by an upload goes out with the next save. A new logo comes
 * either from the album picker (request code 2000) or from the camera (8192). Album picks are
 * rotated in place and uploaded directly, while camera shots are first compressed with Luban.
 * Views and click routing are wired by the generated ViewBinder.
 */
package com.selnerio.esh.activity.home;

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
import android.widget.EditText;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.application.organization.servicespace.OrganizationServiceSpaceBean;
import com.selnerio.esh.domain.base.BaseListStringBean;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.interfaces.UploadSuccessListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.selnerio.esh.R;

/**
 * 服务空间编辑
 */

public class ExchangeSpaceEditActivity extends BaseAnnotationActivity {
    /**
     * Assigned by ExchangeSpaceEditActivity$$ViewBinder; shows the current logo and is updated
     * after a successful upload.
     */
    RoundedImageView img;
    EditText et_name;
    EditText et_business;
    TitleLayout tl;
    Button btn;

    /**
     * Set only when loadServiceSpace succeeds. fillViews reads it; the save click and uploadLogo
     * write name, description and logo into it before it is posted whole.
     */
    private OrganizationServiceSpaceBean.ResultValueBean serviceSpaceBean;
    /**
     * Local path of the image to upload. onActivityResult writes it for album picks and
     * compressImage writes it for camera shots; uploadLogo reads it.
     */
    private String imagePath = "";

    /**
     * The image-source chooser, kept so dismissDialog can close it from either option before a
     * permission request starts.
     */
    private AlertDialog dialog;
    /**
     * Set in takeCameraPhoto before the camera launches and read back in onActivityResult to
     * rebuild the output file, so it must survive until the result arrives.
     */
    private String cameraFileName;
    private RxPermissions rxPermissions;
    private String serviceSpaceId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_space_edit;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        // Appended as is to the query URL in loadServiceSpace; if the caller omitted the extra, it
        // is null there.
        serviceSpaceId = getIntent().getStringExtra("serviceSpaceId");

        loadServiceSpace();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity rather than just finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album picker is launched with limit 1, so normally one image comes back. If several
        // did, every one would be rotated but imagePath would end as the last one's path.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (data != null) {
                List<Image> images = data.getParcelableArrayListExtra("images");
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        imagePath = images.get(i).path;
                        try {
                            // Rotates the picked file by its orientation before upload. A failure
                            // is only logged, and the upload then proceeds with the file as it
                            // was.
                            BitmapDegreeUtils.correctImageDegree(mContext, images.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    showLoadingDialog();
                    uploadLogo();
                }
            }
        }

        // The camera wrote its photo to Constants.cameraDir under cameraFileName, so the same name
        // rebuilds the file. Compression then leads on to uploadLogo.
        if (requestCode == 8192 && resultCode == RESULT_OK) {
            File file = new File(Constants.cameraDir, cameraFileName);
            showLoadingDialog();
            compressImage(file);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraFileName", cameraFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFileName = savedInstanceState.getString("cameraFileName");
    }

    /**
     * One handler for both the save button and the logo area; the binder routes both here, and the
     * view id picks the case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("服务空间名称不能为空");
                    return;
                }
                if (serviceSpaceBean == null) {
                    return;
                }

                // Stays unclickable until onFinished, so a second tap cannot post again while the
                // request is in flight.
                btn.setClickable(false);
                showLoadingDialog();

                // Edits go onto the loaded bean, so fields this screen does not show, and any logo
                // URL set by uploadLogo, are sent in the same post.
                serviceSpaceBean.setName(name);
                serviceSpaceBean.setDescription(et_business.getText().toString());

                HttpRequestUtils.post(ConstantValue.editOrgServiceSpace, serviceSpaceBean, new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        btn.setClickable(true);
                        hideLoadingDialog();
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            // ResultCode 0 means success, and only then does the screen close; any
                            // other code leaves the edits on screen.
                            if (object.getInt("ResultCode") == 0) {
                                showToast("成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            case R.id.rl_img:
                showImageSourceDialog();
                break;
        }
    }

    /**
     * Builds a chooser with two options. Each option first closes the dialog and then asks for the
     * permissions it needs.
     */
    private void showImageSourceDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.popup_image_source, null);

        v.findViewById(R.id.ll_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                // requestEach emits one Permission per requested name, so accept runs twice. The
                // camera opens only on the CAMERA grant, and a denial of either permission shows a
                // toast.
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        takeCameraPhoto();
                                    }
                                } else {
                                    Toast.makeText(ExchangeSpaceEditActivity.this, getString(R.string.res_reqeust_camera), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
            }
        });

        v.findViewById(R.id.ll_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Only one permission is requested here, so the name check matches
                                // whenever it is granted. The picker starts with request code 2000
                                // and a limit of one image.
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                        intent.putExtra("limit", 1);
                                        startActivityForResult(intent, 2000);
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.res_request_some_permission), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });


        // Tapping outside closes the dialog; the field stays set until dismissDialog clears it.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(v);
        dialog.show();
    }

    private void takeCameraPhoto() {
        // The name is stamped with the current milliseconds so each shot gets a new file. It is
        // set before the storage check, so when storage is not mounted a name is set but no camera
        // starts.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //"android.media.action.IMAGE_CAPTURE"
            // The camera app writes the full-size image to this URI; FileUriHelper builds the URI
            // for the file under imageDir.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.cameraDir, cameraFileName)));
            startActivityForResult(intent, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fillViews() {
        HttpRequestUtils.displayImage(img, serviceSpaceBean.getLogo());
        et_name.setText(serviceSpaceBean.getName());
        et_business.setText(serviceSpaceBean.getDescription());
    }

    private void fixImageRotation(File file) {
        try {
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field after dismissing means a later check sees no open dialog.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Uploads the file at imagePath. On ResultCode 0 the response is parsed as a list of strings,
     * and its first entry is both loaded into img and stored as the bean's logo for the next save.
     */
    private void uploadLogo() {
        String url = ConstantValue.uploadBackgroundImg;
        Map<String, String> params = new HashMap<>();
        // The serviceSpaceId parameter is read from stored preferences.
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());

        FileUploadUtils utils = new FileUploadUtils();
        utils.uploadFile(imagePath, url, params, new UploadSuccessListener() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
            }

            @Override
            public void onUploaded(String response) {
                hideLoadingDialog();

                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseListStringBean listStringBean = gson.fromJson(response, BaseListStringBean.class);
                            List<String> urlList = listStringBean.getResultValue();

                            // Index 0 of the returned list is taken as the uploaded image's URL.
                            HttpRequestUtils.loadImage(img, urlList.get(0));
                            serviceSpaceBean.setLogo(urlList.get(0));
                        } else {
                            showToast("上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailed(String errorResponse) {
                showToast("上传失败");
            }
        });
    }

    private void loadServiceSpace() {
        // The id is appended directly to the base URL, and staffId from preferences follows as a
        // further query parameter.
        String url = ConstantValue.getOrgServiceSpace + serviceSpaceId + "&staffId=" + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Gson gson = new Gson();
                OrganizationServiceSpaceBean organizationServiceSpaceBean = gson.fromJson(json, OrganizationServiceSpaceBean.class);
                // The record sits under ResultValue; fillViews then copies its logo, name and
                // description into the views.
                serviceSpaceBean = organizationServiceSpaceBean.getResultValue();

                fillViews();
            }
        });
    }

    /**
     * Compresses the camera file at Luban's third gear into a file named by the current
     * milliseconds. onStart takes no action; onError hides the loading dialog and shows a toast.
     */
    private void compressImage(File file) {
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
                        // Rotation runs on the compressed output, since that is the file that
                        // becomes imagePath and is uploaded.
                        fixImageRotation(file);

                        imagePath = file.getAbsolutePath();
                        uploadLogo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("上传失败");
                    }
                }).launch();
    }

}
