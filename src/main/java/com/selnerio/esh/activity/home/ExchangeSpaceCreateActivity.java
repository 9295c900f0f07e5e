/*
 * Screen for creating a service space: the user enters a name, staff count and description, picks
 * an industry in a separate activity, ticks business types in a grid, answers the service-network
 * radio and may attach a logo. At startup it fetches register options from the server, which fill
 * the business-type grid and supply the industry list. A logo comes either from the camera
 * (compressed, rotated, uploaded) or from the album (rotated, uploaded), and the uploaded URL is
 * kept in logoUrl. The register button checks the form in a fixed order and posts every field,
 * including logoUrl, in one request; a ResultCode of 0 closes the screen.
 */
package com.selnerio.esh.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.launch.RegisterTradesActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.launch.RegisterBusinessTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.base.BaseListStringBean;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.launch.GetRegisterBean;
import com.selnerio.esh.domain.launch.RegistOraanization;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.interfaces.UploadSuccessListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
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
import org.xutils.common.Callback;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//渠道创建
public class ExchangeSpaceCreateActivity extends BaseAnnotationActivity {

    EditText edit_spceName;
    TextView tv_trades;
    MyGridView grid_view;
    RadioGroup radioGroup;
    EditText et_num;
    RoundedImageView img;
    EditText et_business;
    TitleLayout tl;
    Button btn_regist;
    /**
     * Carries only the space name into submitRegistration; the other values are read there
     * straight from views and fields.
     */
    private RegistOraanization registerInfo = new RegistOraanization();
    private RegisterBusinessTypeAdapter businessTypeAdapter;
    /**
     * Replaced wholesale by the server list in setBusinessTypes; each entry's checked flag is the
     * selection state that grid clicks toggle and the register step reads.
     */
    private List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypes = new ArrayList<>();
    /**
     * Stays null until loadRegisterInfo gets a ResultCode of 0; the industry row reads its
     * industry list from here.
     */
    private GetRegisterBean.ResultValueBean registerResult;
    /**
     * Rebuilt from scratch on every register click, so a type unticked between attempts is not
     * sent.
     */
    private List<String> selectedTypeKeys = new ArrayList<>();
    /**
     * Empty until request 256 returns an industry; the empty check in onViewClicked blocks
     * submission until then.
     */
    private String industryCode = "";
    /**
     * Starts true, so true is sent if the radio group is never touched.
     */
    private boolean hasServiceNetwork = true;
    private RxPermissions rxPermissions;
    /**
     * Set by takePhoto before the camera starts and read back when result 8192 arrives, so both
     * sides name the same file under Constants.cameraDir.
     */
    private String photoFileName;
    /**
     * Held so that dismissPickerDialog can close it before a picker option starts its own flow.
     */
    private AlertDialog pickerDialog;
    /**
     * Local path handed to uploadImage; each image source overwrites it just before the upload
     * starts.
     */
    private String imagePath = "";
    /**
     * Server URL of the uploaded logo; it stays empty if no upload succeeded and is sent as-is in
     * the Logo parameter.
     */
    private String logoUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_space_create;
    }

    @Override
    public void addListneer() {
        // A tap flips that entry's checked flag, and notifyDataSetChanged redraws the grid so its
        // tick matches the flag.
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (businessTypes.get(position).isChecked()) {
                    businessTypes.get(position).setChecked(false);
                } else {
                    businessTypes.get(position).setChecked(true);
                }
                businessTypeAdapter.notifyDataSetChanged();
            }
        });

        // Only rb_yes and rb_no change the flag; any other id keeps the last value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:
                        hasServiceNetwork = true;
                        break;
                    case R.id.rb_no:
                        hasServiceNetwork = false;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Created once here so both picker paths request permissions through the same instance.
        rxPermissions = new RxPermissions(this);

        // 获取注册所需的内容
        loadRegisterInfo();

    }

    @Override
    public void initView() {
        // Closing from the title bar opens MainActivity rather than only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // setBusinessTypes pushes the server list into this adapter once loadRegisterInfo returns.
        businessTypeAdapter = new RegisterBusinessTypeAdapter(this);
        grid_view.setAdapter(businessTypeAdapter);
    }

    /**
     * Handles three request codes: 256 for the industry picker, 2000 for album images and 8192 for
     * the camera photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//       行业
        if (requestCode == 256 && resultCode == RESULT_OK) {
            //获得行业
            GetRegisterBean.ResultValueBean.IndustryListBean temp =
                    (GetRegisterBean.ResultValueBean.IndustryListBean) data.getSerializableExtra("tardes");
            // The picked industry arrives under the "tardes" key; its name is shown and its value
            // becomes industryCode for submission.
            tv_trades.setText(temp.getName());
            industryCode = temp.getValue();
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {

            // Each album image is rotated in place, and imagePath ends as the last image's path;
            // with the album limit of 1 that is the only image, and that one file is uploaded.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {

                    //旋转图片
                    imagePath = images.get(i).path;

                    try {
                        BitmapDegreeUtils.correctImageDegree(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                showLoadingDialog();
                uploadImage();
            }
        }

        if (requestCode == 8192 && resultCode == RESULT_OK) {

            // Rebuilds the camera output path from photoFileName; compressAndUpload then
            // compresses, rotates and uploads the file.
            File sdRoot = new File(Constants.cameraDir, photoFileName);

            showLoadingDialog();
            compressAndUpload(sdRoot);
        }
    }

    /**
     * Shared click entry for the four views wired in the binder, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_regist:

                // Both values are trimmed, so input of only whitespace counts as empty.
                String serviceSpaceName = edit_spceName.getText().toString().trim();
                String num = et_num.getText().toString().trim();//人员数量

                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // name, name containing a space, no industry, no business type, empty staff count.
                if (TextUtils.isEmpty(serviceSpaceName)) {
                    showToast(getString(R.string.exchange_space_name_empty_hint));
                    return;
                }

                //组织机构不能包含空字符串
                if (serviceSpaceName.contains(" ") || serviceSpaceName.contains(" ")) {

                    showToast(getString(R.string.exchange_space_name_is_not_space));
                    return;
                }


                if (TextUtils.isEmpty(industryCode)) {
                    showToast("请选择所属行业");
                    return;
                }


                // Collects the keys of ticked entries in list order.
                selectedTypeKeys.clear();
                for (int i = 0; i < businessTypes.size(); i++) {
                    if (businessTypes.get(i).isChecked()) {
                        selectedTypeKeys.add(businessTypes.get(i).getKey());
                    }
                }

                if (selectedTypeKeys == null || selectedTypeKeys.size() == 0) {
                    showToast("请选择售后业务类型");
                    return;
                }

                //组织列表
                StringBuffer sb = new StringBuffer();

                // Joins keys with commas and no trailing separator: keys A, B, C give "A,B,C", and
                // a single key B gives "B".
                for (int i = 0; i < selectedTypeKeys.size(); i++) {
                    sb.append(selectedTypeKeys.get(i));
                    if (i < selectedTypeKeys.size() - 1) {
                        sb.append(",");
                    }
                }

                if (TextUtils.isEmpty(num)){
                    showToast("请输入使用人员数量");
                    return;
                }


                // Only the name goes into registerInfo; submitRegistration reads the staff count
                // from et_num again.
                registerInfo.setServiceSpaceName(serviceSpaceName);
                submitRegistration(registerInfo, sb.toString());
                break;
            case R.id.img_clear:
                edit_spceName.setText("");
                break;
            case R.id.ll_logo:

                // Opens the camera-or-album chooser; both choices end in uploadImage.
                showPickerDialog();
                break;
            case R.id.ll_trades:
                //所属行业
                Intent intent = new Intent(mContext, RegisterTradesActivity.class);
                // Passes the server industry list to the picker, whose answer comes back as
                // request 256.
                if (registerResult == null) {
                    showErrToast();
                    loadRegisterInfo();
                    break;
                }
                intent.putExtra("data", registerResult.getIndustryList());
                startActivityForResult(intent, 256);
                break;
        }
    }

    // 调用系统相机拍照
    private void takePhoto() {
        // The name is set before the storage check, so it changes on every call even when no
        // camera starts; the timestamp keeps each photo file distinct.
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage the method returns silently and no camera opens.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {

            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File file = new File(Constants.cameraDir, photoFileName);

            // The camera writes the full image into this file through the FileUriHelper URI
            // instead of returning a thumbnail in the result intent.
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileUriHelper.getUriForFile(this, file));

            startActivityForResult(intent, 8192);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * 角度纠正
     */
    private void fixImageRotation(File f) {
        try {
            // Rotates the file at this path in place; an IOException is printed and the caller
            // still uploads the file as it is.
            BitmapDegreeUtils.correctImageDegree(mContext, f.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消挑选Dialog
     */
    private void dismissPickerDialog() {
        // The field is cleared only when the dialog was showing; a dialog closed by an outside
        // touch keeps its reference until the next showPickerDialog replaces it.
        if (pickerDialog != null
                && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    /**
     * 上传照片
     */
    private void uploadImage() {

        // Posts the file at imagePath with the stored serviceSpaceId; callers show the loading
        // dialog first, and onUploaded and onSuccess hide it.
        String url = ConstantValue.uploadBackgroundImg;

        Map<String, String> params = new HashMap<>();
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());

        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFile(imagePath, url, params, new UploadSuccessListener() {
            @Override
            public void onUploaded(String response) {
                hideLoadingDialog();
                //上传
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // A ResultCode of 0 means ResultValue holds a list of strings whose first
                        // entry is the stored image URL.
                        int resultCode = jsonObject.getInt("ResultCode");

                        if (resultCode == 0) {

                            Gson gson = new Gson();

                            BaseListStringBean baseStringBean = gson.fromJson(response, BaseListStringBean.class);
                            List<String> useList = baseStringBean.getResultValue();

                            // The first URL is shown in the logo view and also kept in logoUrl for
                            // the create request.
                            HttpRequestUtils.loadImage(img, useList.get(0));

                            logoUrl = useList.get(0);
                        } else {
                            showToast("上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String barcode) {
                showToast("上传失败");
            }

            @Override
            public void onSuccess() {
                hideLoadingDialog();
            }
        });


    }

    /**
     * 获取注册内容
     */
    private void loadRegisterInfo() {

        // Fetches register options; only a ResultCode of 0 stores them, so errors and cancellation
        // leave registerResult and the grid as they were.
        HttpRequestUtils.request(ConstantValue.getRegister, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                GetRegisterBean bean = gson.fromJson(result, GetRegisterBean.class);

                if (bean.getResultCode() == 0) {
                    registerResult = bean.getResultValue();
                    // 设置商家类型
                    setBusinessTypes(bean.getResultValue().getBusinessTypeList());
                } else {
                    showErrToast();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showErrToast();
            }
        });

    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // requestEach emits one result per permission, and a denial of either shows the toast; the
        // camera starts only on the CAMERA grant, so a denied storage permission does not stop the
        // photo.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.camera_permission_err), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            takePhoto();
                        }
                    }
                });
    }

    /**
     * 获取图片选择Dialog
     */
    private void showPickerDialog() {


        // Both options in this layout close the dialog first and then start their own permission
        // and launch flow.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_picture_picker, null);

        //拍照
        view.findViewById(R.id.tv_camera_picker)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPickerDialog();
                        requestCameraPermission();
                    }
                });

        //图库选择
        view.findViewById(R.id.tv_album_picker)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dismissPickerDialog();

                        // Only the storage grant opens AlbumSelectActivity, limited to one image;
                        // its answer comes back as request 2000.
                        rxPermissions
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(),
                                                getString(R.string.album_permission_err),
                                                Toast.LENGTH_SHORT)
                                                .show();
                                    } else {
                                        if (permission.name
                                                .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                                            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                            //设置限制图片的数量
                                            intent.putExtra("limit", 1);
                                            startActivityForResult(intent, 2000);
                                        }
                                    }
                                });
                    }
                });


        // Tapping outside cancels the dialog without choosing a source.
        pickerDialog = new AlertDialog.Builder(mContext).create();
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setView(view);
        pickerDialog.show();

    }

    private void setBusinessTypes(
            List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypeList) {

        // The list is replaced, not copied into, so later grid clicks and the register step act on
        // the server's objects.
        businessTypes = businessTypeList;

        businessTypeAdapter.setData(businessTypes);
    }

    /**
     * 提交注册信息
     *
     * @param registerInfo 基本信息
     */
    private void submitRegistration(RegistOraanization registerInfo
            , String businessTypeList) {

        // The button stays disabled until onFinished, so a second submit cannot start while one
        // request is running.
        btn_regist.setClickable(false);
        showLoadingDialog();

        String url = ConstantValue.createServiceSpace;

        Map<String, String> params = new HashMap<>();
        params.put("userId", getPreferences().getUserId());
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("Name", registerInfo.getServiceSpaceName());
        params.put("Industry", industryCode);
        params.put("BusinessTypes", businessTypeList);
        // String concatenation turns the boolean into "true" or "false".
        params.put("IsHasServiceNetWork", hasServiceNetwork + "");
        params.put("StaffCount", et_num.getText().toString().trim());
        params.put("Description", et_business.getText().toString().trim());
        // An empty logoUrl is sent when no logo was uploaded.
        params.put("Logo", logoUrl);




        HttpRequestUtils.requestWithParams(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(getString(R.string.submit_register_info_err));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_regist.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int resultCode = jsonObject.getInt("ResultCode");
                        // A ResultCode of 0 shows a toast and closes the screen; any other code
                        // shows the server's ErrorMsg and keeps the form for another try.
                        if ( resultCode == 0) {
                            showToast("成功");
                          finish();
                        } else {
                            showToast( jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Left empty, so a call to launchLogin does nothing on this screen.
     */
    @Override
    protected void launchLogin() {

    }

    private void compressAndUpload(File file) {
        // Compresses the camera photo at Luban's third level under a timestamp filename; on
        // success the compressed copy is rotated, becomes imagePath and is uploaded.
        Luban.get(this)
                .load(file)                     //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件

                        fixImageRotation(file);

                        imagePath = file.getAbsolutePath();

                        uploadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hideLoadingDialog();
                        showToast("上传失败");
                    }
                }).launch();
    }

}
