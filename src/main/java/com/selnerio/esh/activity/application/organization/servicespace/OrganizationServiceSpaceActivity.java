/*
 * Shows one service space from the server and lets an editor change its name, description, logo
 * and two switches. onResume loads the space with a GET, parses it with Gson into spaceBean and
 * calls fillViews. fillViews makes the screen read-only when the server marks the space as not
 * editable. Each switch change posts the new state and then reloads. A logo from the album, or a
 * camera photo compressed with Luban, has its orientation corrected and is uploaded, after which
 * the data is reloaded. The Done button posts the edited bean and closes the screen on ResultCode
 * 0. State shared between callbacks is spaceBean, imagePath, cameraImageName and fillingViews.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.application.organization.servicespace.OrganizationServiceSpaceBean;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.interfaces.UploadSuccessListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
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

public class OrganizationServiceSpaceActivity extends BaseAnnotationActivity{

    private RxPermissions rxPermissions;
    /**
     * Path of the image the next uploadImage call sends; set by the album result or by compression
     * just before each upload.
     */
    private String imagePath = "";

    @Override
    protected int getLayoutId() {
        setTheme(R.style.MyAppTheme);
        return R.layout.activity_organization_service_space;
    }

    @Override
    public void addListneer() {

        // These listeners also fire when fillViews calls setChecked with a different value, so
        // they skip changes made while fillingViews is set.
        sw_accessory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!fillingViews){
                    updateAccessory(isChecked);
                }
            }
        });

        sw_settlement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!fillingViews){
                    updateSettlement(isChecked);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Created once here and reused by both the album and the camera permission requests in the
        // edit menu.
        rxPermissions = new RxPermissions(this);//初始化权限管理
    }

    @Override
    public void initView() {
        tl.setRight3Visible(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2000 is the request code the album option passes to startActivityForResult.
        if (requestCode == 2000){//相册选图
            ArrayList<Image> images = null;
            if (resultCode == RESULT_OK){
                if (data != null){
                    images = data.getParcelableArrayListExtra("images");

                    if (images != null){
                        // Each image's orientation is corrected in place on disk, and imagePath
                        // ends up as the last image's path. Only one image is expected, because
                        // the album is opened with limit 1.
                        for (int i = 0; i < images.size(); i++) {
                            imagePath = images.get(i).path;
                            try {
                                BitmapDegreeUtils.correctImageDegree(mContext,images.get(i).path);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        //更新头像
                        showLoadingDialog();
                        uploadImage();
                    }
                }

            }
        }

        // 8192 is the request code takePhoto uses. The result intent is not read: the photo is
        // taken from the file that takePhoto passed as EXTRA_OUTPUT, rebuilt from cameraImageName.
        if (requestCode == 8192){
            if (resultCode == RESULT_OK) {

                File picture = new File(Constants.cameraDir, cameraImageName);

                showLoadingDialog();

                compressAndUpload(picture);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers the first load and also refreshes the screen after
        // returning from the transfer, manager, album or camera screens.
        loadSpaceData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit://编辑
                // spaceBean stays null until the first load succeeds, so the editing actions do
                // nothing before then, or when the server marks the space as not editable.
                if (spaceBean != null && spaceBean.isIsEdit()){
                    showEditMenu();
                }
                break;
            case R.id.btn_createsp://完成
                if (spaceBean == null){
                    break;
                }
                String spaceName = et_space.getText().toString();
                String des = et_introduction.getText().toString();
                if (TextUtils.isEmpty(spaceName)){
                    showToast("服务空间名称不能为空");
                    return;
                }

                //修改空间信息
                btn.setClickable(false);
                showLoadingDialog();
                spaceBean.setName(spaceName);
                spaceBean.setDescription(des);
                // The loaded bean itself is changed and posted as the request body, so every other
                // field it holds is sent back unchanged.
                spaceBean.setUserID(getPreferences().getUserId());

                HttpRequestUtils.post(ConstantValue.editPersonServiceSpace, spaceBean, new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0){
                                showToast("操作成功");
                                // The callback still runs onFinished after this, which hides the
                                // dialog that this branch leaves open.
                                finish();
                            }else {
                                hideLoadingDialog();
                                showToast("操作失败");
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
            case R.id.ll_transfer://移交
                if (spaceBean != null && spaceBean.isIsEdit()){
                    startActivity(new Intent(mContext,OrganizationTransferSpaceActivity.class));
                }

                break;
            case R.id.rl_manager://进入空间管理后台
                if (spaceBean != null && spaceBean.isIsEdit()){
                    startActivity(new Intent(mContext,OrganizationServiceSpaceDataManagerActivity.class));
                }
                break;
        }
    }

    /**
     * Result of the latest successful load. It is replaced on each reload, and the fields changed
     * by the Done button live on this object.
     */
    private OrganizationServiceSpaceBean.ResultValueBean spaceBean;
    private boolean fillingViews;
    /**
     * Requires spaceBean to be non-null; it is called only right after a load assigns it.
     */
    private void fillViews() {
        HttpRequestUtils.loadImage(img,spaceBean.getLogo());
        tv_name.setText(spaceBean.getOrganizationName());
        et_space.setText(spaceBean.getName());
        et_introduction.setText(spaceBean.getDescription());
        tv_own_name.setText(spaceBean.getSpaceAdminName());
        // fillingViews keeps the switch listeners from posting the loaded state back.
        fillingViews = true;
        sw_accessory.setChecked(spaceBean.isHasAccessory());
        sw_settlement.setChecked(spaceBean.isHasStatemented());
        fillingViews = false;

        // Read-only mode disables both text fields and hides the logo edit controls, the Done
        // button and the row in ll. Nothing here turns them back on when a later load reports the
        // space as editable.
        if (!spaceBean.isIsEdit()){
            et_space.setFocusable(false);
            et_space.setEnabled(false);
            et_introduction.setFocusable(false);
            et_introduction.setEnabled(false);
            et_introduction.setHint("");
            iv_usertel.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the settlement switch state for the current service space as "true" or "false". When
     * the request finishes the data is reloaded so the switches reflect the server, and that
     * reload's onFinished hides the loading dialog.
     */
    private void updateSettlement(boolean isChecked) {
        String url = ConstantValue.changeHasStatementedState;
        Map<String,String> params = new HashMap<>();
        params.put("ID",getPreferences().getServiceSpaceId());
        params.put("HasStatemented",isChecked+"");

        showLoadingDialog();
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0){
                            showToast("操作成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadSpaceData();
            }
        });
    }

    /**
     * Works like updateSettlement but sends the accessory flag. Because onFinished reloads whether
     * or not the post succeeded, the switch ends up matching the server's stored value, and the
     * reload's onFinished hides the loading dialog opened here.
     */
    private void updateAccessory(boolean isChecked) {
        String url = ConstantValue.changeHasAccessoryState;
        Map<String,String> params = new HashMap<>();
        params.put("ID",getPreferences().getServiceSpaceId());
        params.put("HasAccessory",isChecked+"");

        showLoadingDialog();
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0){
                            showToast("操作成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadSpaceData();
            }
        });
    }

    private AlertDialog editDialog;
    private void showEditMenu(){
        // Both options dismiss the menu before asking for permissions, so the system permission
        // dialog does not appear over it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.floting_dialog_photo,null);
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditDialog();
                requestCameraPermission();
            }
        });

        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditDialog();
                // requestEach emits one Permission result per requested permission; the album
                // opens only when storage access is granted.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                // Limits the picker to one image; the choice comes back in
                                // onActivityResult under request code 2000.
                                intent.putExtra("limit",1);
                                startActivityForResult(intent,2000);
                            }
                        });
            }
        });

        editDialog = new AlertDialog.Builder(mContext).create();
        editDialog.setCanceledOnTouchOutside(true);
        editDialog.setView(view);
        editDialog.show();
    }

    /**
     * The reference is cleared only if the dialog is still showing. That does no harm, because
     * showEditMenu builds a new dialog each time.
     */
    private void dismissEditDialog(){
        if (editDialog != null){
            if (editDialog.isShowing()){
                editDialog.dismiss();
                editDialog = null;
            }
        }
    }

    private String cameraImageName;
    private void takePhoto() {
        // The timestamp gives each capture a new name. onActivityResult reads this field to find
        // the photo, so it must not change between launch and result.
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // 判断是不是有内存卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            // 创建file
            if (!Constants.cameraDir.exists()){
                Constants.cameraDir.mkdirs();
            }
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size photo to this file in Constants.cameraDir,
            // creating the folder first if it is absent.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.cameraDir, cameraImageName)));
            startActivityForResult(getImageByCamera, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestCameraPermission() {
        // Each permission's result arrives separately. Any denial shows the toast, and takePhoto
        // runs when the CAMERA result is granted, whatever the storage result was.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.permission_denied_message), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        takePhoto();
                    }
                });
    }

    /**
     * Assigned by the view binder during bind and nulled on unbind; package-private so that binder
     * can set them directly.
     */
    RoundedImageView img;
    Button btn;
    ImageView iv1;
    LinearLayout ll_transfer;
    RelativeLayout rl_manager;
    LinearLayout ll;
    ImageView iv_usertel;
    TextView tv_name;
    TextView tv_own_name;
    EditText et_space;
    EditText et_introduction;
    SwitchCompat sw_accessory;
    SwitchCompat sw_settlement;
    TitleLayout tl;

    /**
     * Uploads the file at imagePath together with the current service space id. Every callback
     * hides the loading dialog. ResultCode 0 triggers a reload so the new logo is shown; any other
     * code, or a failed upload, shows a toast.
     */
    private void uploadImage(){
        String url = ConstantValue.updateLogo;
        Map<String, String> params = new HashMap<>();
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());

        new FileUploadUtils().uploadFile(imagePath, url, params, new UploadSuccessListener() {
            @Override
            public void onUploaded(String result) {
                hideLoadingDialog();
                LogUtils.log("TGA","上传图片成功："+result);
                if (result != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0){ //上传成功后刷新数据
                            loadSpaceData();
                        }else {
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
            public void onFailed(String msg) {
                hideLoadingDialog();
                showToast("上传失败");
            }

        });
    }

    private void loadSpaceData() {

        // The space id is appended directly after the base constant, followed by the network id,
        // network type and user id as further query parameters joined with &.
        String spaceUrl = ConstantValue.getPersonServiceSpace + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.get(spaceUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                OrganizationServiceSpaceBean bean = gson.fromJson(result,OrganizationServiceSpaceBean.class);
                // Only the ResultValue part is kept; fillViews then copies it into the views.
                spaceBean = bean.getResultValue();
                fillViews();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                super.onError(arg0, arg1);
                // A failed request shows the empty view and leaves spaceBean as it was, so a space
                // loaded earlier stays usable.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This is where the dialogs opened by the switch updates and by the upload success
                // path are finally hidden.
                hideLoadingDialog();
            }
        });
    }

    private void compressAndUpload(File file) {
        // Compresses the camera photo with Luban's THIRD_GEAR setting and writes the result under
        // a timestamp file name. The compressed file goes through orientation correction and
        // upload, and a compression error hides the dialog and reports that the upload failed.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis()+"").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Orientation is fixed on the compressed copy before upload, as is done for album
                // images.
                rotateImage(file);
                imagePath = file.getAbsolutePath();
                uploadImage();
            }

            @Override
            public void onError(Throwable e) {
                //压缩出错
                hideLoadingDialog();
                showToast("上传失败");
            }
        }).launch();
    }

    /**
     * An IOException is only logged, so the upload goes ahead with the file in its current
     * orientation.
     */
    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.correctImageDegree(mContext,file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
