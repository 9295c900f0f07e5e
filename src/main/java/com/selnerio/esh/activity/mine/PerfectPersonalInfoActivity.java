/*
 * Lets the signed-in user view and edit their profile (name, title, phone, email, WeChat, gender)
 * and replace their avatar. On creation it fetches the user record from the server and fills the
 * form; tapping the title bar's right text validates the form and posts it back, and on success
 * copies the values into Preferences and closes. Avatar changes go through a chooser dialog, a
 * runtime permission request, then either the gallery/crop flow in CropHelper or the camera flow
 * with Luban compression; both end by setting imagePath and uploading that file. The shared
 * progressBar is shown before each network call and hidden in its callbacks.
 */
package com.selnerio.esh.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.common.UserInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.interfaces.UploadSuccessListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DialogUtils;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.FileUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.img.CropHelper;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the click listener for its own tel-change view and for the two buttons inside the avatar
 * dialog, so one switch in onClick routes all three.
 */
public class PerfectPersonalInfoActivity extends BaseActivity implements View.OnClickListener{

    private EditText nameInput;
    private TitleLayout titleLayout;
    private TextView phoneText;
    private EditText emailInput;
    private EditText weChatInput;
    private EditText titleInput;
    private RoundedImageView avatarImage;
    private CropHelper cropHelper;
    private RelativeLayout avatarLayout;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;

    private Dialog photoDialog;
    /**
     * Name of the file the camera writes into Constants.cameraDir; set in launchCamera and read
     * back when result code 8192 arrives.
     */
    private String photoFileName;
    private RxPermissions permissions;
    private Preferences preferences;
    private ProgressBar progressBar;

    /**
     * Holds the permission explanation dialog shown only on the first camera or gallery request,
     * so the permission callbacks can dismiss it.
     */
    private Dialog loadingDialog;

    /**
     * Path of the file the next avatar upload sends; overwritten by the crop result or the
     * compressed camera photo just before each upload.
     */
    private String imagePath = "";
    /**
     * Appended to both the camera directory and FileUtils.getRootPath() to form the fixed crop
     * output path, so each new crop replaces the previous one.
     */
    private String avatarFileName = "/eshouhou_user.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置activity切换动画
        overridePendingTransition(R.anim.side_in_right, R.anim.side_out_left);
        setContentView(R.layout.activity_personal_info);
        // Must run before loadUserInfo because it creates preferences, which supplies the user id.
        initView();
        // Without a network, the form stays empty and no request is made; only a toast is shown.
        if (CommonUtil.isNetworkAvailable(this)){
            loadUserInfo(preferences.getUserId());
        }else {
            Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        //设置activity退出动画
        overridePendingTransition(R.anim.side_in_left, R.anim.side_out_right);
    }

    private void initView(){
        permissions = new RxPermissions(this);
        preferences = new Preferences(getApplication());
        nameInput = findViewById(R.id.id_name_input);
        titleInput = findViewById(R.id.id_title_input);
        titleLayout = findViewById(R.id.titleLayout);
        // The back button is hidden and the close callback does nothing, so the right-hand text,
        // which submits the form, is the title bar's only action.
        titleLayout.setBackVisible(false).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {

            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                submitInfo();
            }
        });

        phoneText = findViewById(R.id.id_phone_text);
        emailInput = findViewById(R.id.id_email_input);
        weChatInput = findViewById(R.id.id_wechat_input);
        avatarImage = findViewById(R.id.id_avatar_image);
        // The helper is given the camera-directory path of the avatar file, while saveCropResult
        // is later given the root-path variant.
        cropHelper = new CropHelper(this, Constants.cameraDir + avatarFileName);
        avatarLayout = findViewById(R.id.id_avatar_layout);
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
            }
        });
        findViewById(R.id.id_tel_change).setOnClickListener(this);
        maleRadio = findViewById(R.id.id_male_radio);
        femaleRadio = findViewById(R.id.id_female_radio);

        progressBar = findViewById(R.id.id_progress_bar);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(PerfectPersonalInfoActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // CropHelper's pick, capture and crop codes are handed to it or handled as a finished
        // crop; 8192 is the code launchCamera passes to the camera intent.
        switch (requestCode) {
            case CropHelper.REQUEST_PICK:
                cropHelper.handlePickResult(data);

                break;
            case CropHelper.REQUEST_CAPTURE:
                cropHelper.handleCaptureResult(data);
                break;
            case CropHelper.REQUEST_CROP:
                // A crop result carries the bitmap in the "data" extra; when it is missing nothing
                // is shown or uploaded.
                if(data != null && data.getParcelableExtra("data") != null){
                    avatarImage.setImageBitmap((Bitmap)data.getParcelableExtra("data"));
                    // The crop is written to FileUtils.getRootPath() + "/eshouhou_user.png", and
                    // imagePath is set to that same string so the upload reads the file just
                    // saved.
                    cropHelper.saveCropResult(data, FileUtils.getRootPath() + avatarFileName);
                    imagePath = FileUtils.getRootPath() + avatarFileName;
                    uploadAvatarWithProgress(preferences.getUserId());
                }
                break;
            case 8192:{
                // Relies on photoFileName still holding the name set in launchCamera when the
                // camera was started.
                File file = new File(Constants.cameraDir, photoFileName);
                compressAvatar(file);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.id_tel_change:
                intent = new Intent();
                intent.setClass(PerfectPersonalInfoActivity.this, ChangeTelActivity.class);
                startActivity(intent);
                break;
            case R.id.id_picture:
                openGallery();
                break;
            case R.id.id_shoot:
                openCamera();
                break;
            default:
                break;
        }
    }

    private void launchCamera(){
        // Closes the avatar chooser before the camera opens, since the choice has been made.
        if (photoDialog != null){
            photoDialog.dismiss();
        }
        // A timestamp in the name keeps each capture distinct; a clock value of 12345 gives
        // "camera_order_12345.jpg".
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // When external storage is not mounted the method returns silently after setting the name,
        // so no camera starts and no result arrives.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is exposed through FileUriHelper rather than a raw file path so the camera
            // app can write into this app's directory.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.cameraDir, photoFileName)));
            startActivityForResult(intent, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every field is read from getResultValue(), so the parsed response must contain that object.
     */
    private void showUserInfo(UserInfo userInfo) {
        nameInput.setText(userInfo.getResultValue().getName());
        titleInput.setText(userInfo.getResultValue().getTitile());
        phoneText.setText(userInfo.getResultValue().getTelephone());
        emailInput.setText(userInfo.getResultValue().getEmail());
        weChatInput.setText(userInfo.getResultValue().getWeChat());

        // Gender 1 checks the male radio and 2 the female one; any other value leaves both radios
        // as the layout set them.
        if (userInfo.getResultValue().getGender() == 1){
            maleRadio.setChecked(true);
        }else if (userInfo.getResultValue().getGender() == 2){
            femaleRadio.setChecked(true);
        }

        // The avatar is loaded from the URL in the response, not from any local file.
        HttpRequestUtils.loadImage(avatarImage, userInfo.getResultValue().getHeadImg());
    }

    private void loadUserInfo(String userId){
        // The user id is appended directly to the endpoint string with no separator added here.
        String userUrl = ConstantValue.getUser + userId;
        LogUtils.log("TAG", "userUrl:" + userUrl);
        HttpRequestUtils.get(userUrl, new HttpCommonCallBackListener(){
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the spinner is hidden either way.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "userInfo:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 is treated as success; the same JSON text is then parsed a
                    // second time by Gson into the full UserInfo model.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                        showUserInfo(userInfo);
                    }else {
                        Toast.makeText(PerfectPersonalInfoActivity.this, R.string.request_remote_server_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showAvatarDialog(){
        // A new dialog is built on every tap and stored in photoDialog so the camera and gallery
        // paths can dismiss the one currently shown.
        photoDialog = new Dialog(PerfectPersonalInfoActivity.this, R.style.Custom_Alert_Dialog);
        photoDialog.setContentView(R.layout.dialog_get_photo_view);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.findViewById(R.id.id_picture).setOnClickListener(this);
        photoDialog.findViewById(R.id.id_shoot).setOnClickListener(this);
        photoDialog.show();
    }

    private void openGallery(){
        // On the very first request an explanation dialog is shown alongside the system prompt;
        // later requests skip it.
        if (getPreferences().isFirstMainCamera()) {
            loadingDialog = DialogUtils.showPermissionDialog(this, false, DialogUtils.PERMISSION_CAMERA);
            // requestEach emits once per permission, so this callback runs twice: the gallery
            // opens only on the CAMERA grant, a denial of either permission shows its own toast,
            // and the explanation dialog is dismissed on each emission.
            permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {// 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                if (photoDialog != null){
                                    photoDialog.dismiss();
                                }
                                cropHelper.pickPhoto();
                            }
                        } else {// 用户拒绝了该权限
                            Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.need_camera_permission), Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.dismiss();
                    });
            // Marked done right after subscribing, before the user answers, so the explanation
            // dialog appears only once even if the first request is denied.
            getPreferences().setFirstMainCameraDone();
        }else {
            permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {// 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                if (photoDialog != null){
                                    photoDialog.dismiss();
                                }
                                cropHelper.pickPhoto();
                            }
                        } else {// 用户拒绝了该权限
                            Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.need_camera_permission), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void submitProfile(String name, String title, String telephone, String userId,
                               String email, String wechat, String sex){
        // Keys are sent exactly as the server expects them, including "Titile"; Gender carries "1"
        // or "2" as chosen in submitInfo.
        Map<String ,String> params = new HashMap<>();
        params.put("Name", name);
        params.put("Gender", sex);
        params.put("Titile", title);
        params.put("WeChat", wechat);
        params.put("Email", email);
        params.put("TelNumber",  telephone);
        params.put("ID", userId);

        HttpRequestUtils.post(ConstantValue.changeServicePerson, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "修改信息result：" + result);
                // A null body is ignored, leaving the form open with no message.
                if (result != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0){
                            Toast.makeText(PerfectPersonalInfoActivity.this, "修改成功！" , Toast.LENGTH_SHORT).show();
                            // Preferences are filled by reading the form fields again at this
                            // point, not from the arguments that were posted, and then the screen
                            // closes.
                            saveToPreferences();
                            finish();
                        }else {
                            Toast.makeText(PerfectPersonalInfoActivity.this, R.string.submit_profile_failed, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void fixImageRotation(File file){
        try {
            // Rewrites the image at this path so that its stored orientation is applied before
            // upload.
            BitmapDegreeUtils.correctImageDegree(this, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void compressAvatar(File file){
        String requestUrl = ConstantValue.postWorkOrderFiles;
        // Compression runs asynchronously; only onSuccess continues the flow, so a failed
        // compression ends it with no upload and no message.
        Luban.get(this)
                .load(file)
                .putGear(3)
                .setFilename(System.currentTimeMillis() + "" )
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file1) {
                        // Rotation is corrected on the compressed copy, the file that is actually
                        // sent, before imagePath is pointed at it.
                        fixImageRotation(file1);
                        imagePath = file1.getAbsolutePath();
                        uploadAvatarWithProgress(preferences.getUserId());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void uploadAvatarWithProgress(String userId){
        // Shows the spinner first so it covers the whole upload; uploadAvatar's callbacks hide it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        uploadAvatar(userId);
    }

    private void uploadAvatar(String userId){
        String requestUrl = ConstantValue.updateHeadImage;
        Map<String, String> params = new HashMap<>();
        // The server identifies the account by the "userID" form field, sent together with the
        // file at imagePath.
        params.put("userID", userId);
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFile(imagePath, requestUrl, params, new UploadSuccessListener() {
            @Override
            public void onUploaded(String response) {
                progressBar.setVisibility(View.GONE);
                LogUtils.log("TGA", "上传图片成功：" + response);
                if (response != null){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // On ResultCode 0, "ResultValue" holds the new avatar URL; it is stored
                        // under "userImage" and loaded into the avatar view so both agree with the
                        // server.
                        if (jsonObject.getInt("ResultCode") == 0){
                            preferences.setString("userImage", jsonObject.getString("ResultValue"));
                            HttpRequestUtils.loadImage(avatarImage, jsonObject.getString("ResultValue"));
                            Toast.makeText(PerfectPersonalInfoActivity.this, "上传头像成功！", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(PerfectPersonalInfoActivity.this, "服务器连接异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess() {
                // Hides the spinner in this callback as well as in onUploaded.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(PerfectPersonalInfoActivity.this, "服务器连接异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveToPreferences(){
        preferences.setUserName(nameInput.getText().toString());
        preferences.setEmail(emailInput.getText().toString());
        preferences.setUserPhoneNumber(phoneText.getText().toString());
        preferences.setWechat(weChatInput.getText().toString());
        preferences.setTitle(titleInput.getText().toString());
        // Uses the same mapping as submitInfo, so a form with neither radio checked is saved as
        // "2".
        preferences.setSex(maleRadio.isChecked() ? "1" : "2");
    }

    private void openCamera(){
        // Same permission flow as openGallery, except a CAMERA grant starts launchCamera instead
        // of the gallery picker.
        if (getPreferences().isFirstMainCamera()) {
            loadingDialog = DialogUtils.showPermissionDialog(this, false, DialogUtils.PERMISSION_CAMERA);
            permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {// 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                // launchCamera itself dismisses the chooser dialog, so it is not
                                // dismissed here.
                                launchCamera();
                            }
                        } else {// 用户拒绝了该权限
                            Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.need_camera_permission), Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.dismiss();
                    });
            getPreferences().setFirstMainCameraDone();
        }else {
            permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {// 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                launchCamera();
                            }
                        } else {// 用户拒绝了该权限
                            Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.need_camera_permission), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void submitInfo(){

        String name = nameInput.getText().toString();
        String title = titleInput.getText().toString();
        // The phone number comes from a read-only TextView filled by loadUserInfo, so it changes
        // only through the tel-change screen.
        String telephone = phoneText.getText().toString();
        String userId = preferences.getUserId();
        String email = emailInput.getText().toString();
        String wechat = weChatInput.getText().toString();
        // Any state other than male checked is sent as "2", including when neither radio is
        // checked.
        String sex = (maleRadio.isChecked()) ? "1" : "2";
        LogUtils.log("TAG", "sex-input:" + sex);

        // Checks run in order and stop at the first failure: an invalid phone is reported before
        // any email problem.
        if (!CommonUtil.isMobilePhone(telephone)){
            CommonUtil.showToast(getApplicationContext(), "手机号码无效！");
        }else if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)){
            CommonUtil.showToast(getApplicationContext(), "请输入正确的邮箱！");
        }else {
            // The spinner is shown only after validation passes, and submitProfile's onFinished
            // hides it.
            progressBar.setVisibility(View.VISIBLE);
            submitProfile(name, title, telephone, userId, email, wechat, sex);
        }
    }

}
