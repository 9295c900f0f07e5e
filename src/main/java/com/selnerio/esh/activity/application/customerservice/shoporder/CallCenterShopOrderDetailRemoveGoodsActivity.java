/*
 * Collects an after-sales return or exchange request for one order and posts it to the server.
 * initData reads orderId, goodsId and isAll from the launching intent and loads the order detail;
 * the reply becomes removeGoodsBean and fills the form through fillViews. Every later handler
 * reads or writes that bean, so none of them works before the load succeeds. Photos come from the
 * camera or the album, are rotation-corrected and uploaded, and the returned URLs are gathered in
 * imageUrls. Address, district and reason pickers report back through onActivityResult, and on
 * submit the form fields and image URLs are copied into the bean and posted.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.common.ChooseAddressActivity;
import com.selnerio.esh.activity.common.ImageDetailActivity;
import com.selnerio.esh.activity.common.SelectCicyInfoDialogActivity;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderRemoveGoodsAdapter;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.GridImageAdapterFault;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderRemoveGoodslBean;
import com.selnerio.esh.domain.base.BaseKeyValueBean;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.common.ImageUploadResult;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.MapGeoResultInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 呼叫中心售后申请
 */

public class CallCenterShopOrderDetailRemoveGoodsActivity extends BaseAnnotationActivity {
    /**
     * The view fields below are assigned by the generated view binder, which looks each one up by
     * resource id; they are null again after unbind.
     */
    EditText et_address;
    TextView et_code;
    TextView tv_type;
    TextView tv_constractArea;
    ExpendListView list_view;
    MyGridView gridview_image;
    LinearLayout ll_goods_change;
    TextView tv_service_type;
    EditText et_name;
    EditText et_phone;
    EditText et_explain;
    Button btn;
    // 适配器
    private GridImageAdapterFault imageAdapter;
    private CallCenterOrderRemoveGoodsAdapter goodsAdapter;
    //图片拍照
    private RxPermissions rxPermissions;
    private AlertDialog dialog;
    /**
     * True from launching the camera or album until the upload's onFinished or a cancelled pick;
     * while it is set, both photo buttons refuse to start another pick.
     */
    private boolean imageProcessing = false;
    /**
     * Cap on uploaded images; the album limit is this minus imageUrls.size(), so with one image
     * already uploaded the album may return 4 - 1 = 3.
     */
    private final int maxImageCount = 4; // 最大图片数量
    /**
     * Server URLs of uploaded images in upload order; they drive the grid, the full-screen preview
     * and the UploadImgs list sent on submit.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Local paths waiting for the current upload; uploadImages clears it when the request
     * finishes, so a later upload does not send these files again.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    private List<KeyValueBean> typeOptions = new ArrayList<>();
    /**
     * Position tapped in the type dialog, with -1 meaning nothing tapped; confirm ignores the
     * click while it is -1 and resets it after applying a choice.
     */
    private int selectedIndex = -1;
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * Chosen after-sales kind, stored as the key string of a KeyValueBean; it is parsed to an int
     * on submit and picks the reason list for non-type-1 goods.
     */
    private String type = "1";//1-退货，2-换货
    /**
     * Order detail loaded from the server; it is both the source the form is filled from and the
     * request body posted on submit.
     */
    private CallCenterOrderRemoveGoodslBean.ResultValueBean removeGoodsBean;
    private DistrictInfo districtInfo;
    private MapGeoResultInfo geoResult;
    /**
     * Request codes for the map picker and the district picker; album and camera results use the
     * literal codes 2000 and 8192 in onActivityResult.
     */
    private final int mapRequestCode = 1007;
    private final int districtRequestCode = 1008;
    private String countryCode;
    private final String defaultCountryCode = "+86";
    /**
     * Name of the camera output file under Constants.cameraDir; set in openCamera and read again
     * in onActivityResult to find the finished photo.
     */
    private String photoFileName;
    /**
     * Request code for the reason picker; reasonType holds the chosen key, is sent as an int, and
     * is reset to empty whenever the type is changed.
     */
    private int reasonRequestCode = 0x1001;
    private String reasonType = "1";
    private String serviceTypeName;
    private String goodsId;
    private String orderId;
    /**
     * Passed to the goods adapter together with the detail list; false when the intent does not
     * carry it.
     */
    private boolean isAll;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_purchase_apply_reject_goods;
    }


    /**
     * Wires the image delete callback and a grid tap that opens ImageDetailActivity with the full
     * URL list and the tapped position; imageAdapter must already exist, so initView has to run
     * first.
     */
    @Override
    public void addListneer() {
        // 删除图片
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> deleteCountList) {
                if (deleteCountList != null) {
                    deleteCountList.size();
                }
            }
        });

        // 图片预览
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String item = imageUrls.get(position);
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the ids from the intent and starts the detail request; the RxPermissions instance
     * created here must exist before either photo button is used.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        isAll = getIntent().getBooleanExtra("isAll", false);
        // A missing goodsId becomes an empty string, so the detail URL never carries the text null
        // for it.
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = "";
        }
        loadOrderDetail();
    }

    /**
     * Attaches the adapters; the goods adapter starts with the empty goodsDetails list and only
     * receives real rows from fillViews after the detail load.
     */
    @Override
    public void initView() {
        goodsAdapter = new CallCenterOrderRemoveGoodsAdapter(this, goodsDetails);
        list_view.setAdapter(goodsAdapter);
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
    }


    /**
     * Dispatches on request code for the map address, district, album images, camera photo and
     * reason; a cancelled album or camera only ends image processing, and other cancelled pickers
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String uploadType = ConstantValue.postWorkOrderFiles;
        if (requestCode == mapRequestCode && resultCode == RESULT_OK) {
            MapGeoResultInfo mapGeoResultInfo = data.getParcelableExtra("Data");
            geoResult = mapGeoResultInfo;
            setDistrictFromGeo(geoResult);
            if (mapGeoResultInfo != null) {
                // The area text is filled only when the form's code is empty or +86 and the result
                // has countryCode 0; in any other case the area is cleared.
                if (TextUtils.isEmpty(countryCode) || defaultCountryCode.equals(countryCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                    // 检查 countryCode 是否为 0，并避免空指针异常
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        // For example province A, city B and district C give the area text A-B-C,
                        // the same dash format that fillAddressFromArea splits apart.
                        String area = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        tv_constractArea.setText(area);
                    }
                } else {
                    // 国内表单且选择国外地址
                    tv_constractArea.setText("");
                }
                // Country code 0 puts only the semantic description into the address box; any
                // other code prefixes province, city and district, separated by spaces.
                if (mapGeoResultInfo.getAddressDetail().countryCode == 0) {
                    // 中国地址：填充简洁地址
                    et_address.setText(mapGeoResultInfo.getSematicDescription());
                    if (!TextUtils.isEmpty(mapGeoResultInfo.getSematicDescription())) {
                        et_address.setSelection(mapGeoResultInfo.getSematicDescription().length()); // 光标移动到末尾
                    }
                } else {
                    // 国外地址：填充完整国际地址
                    tv_constractArea.setText("");
                    // 使用结构化地址组合
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                    if (addressDetail != null) {
                        // 格式：省份 城市 区县 街道
                        String fullAddress = addressDetail.province + " "
                                + addressDetail.city + " "
                                + addressDetail.district + " "
                                + mapGeoResultInfo.getSematicDescription();
                        et_address.setText(fullAddress);
                    } else {
                        // 结构化地址为空时降级使用简洁地址
                        et_address.setText(mapGeoResultInfo.getSematicDescription());
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // A district pick replaces the area text and clears the map location, so the point
            // from an earlier map pick is not kept beside the newly chosen area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            tv_constractArea.setText(area);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Every chosen album path is queued and rotation-corrected in place, then the whole
            // batch is uploaded in one call; a failed correction is only logged and that image is
            // still uploaded.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    pendingImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.correctImageDegree(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingImagePaths, uploadType);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // The camera wrote to the file named in openCamera; unlike album images, it is
            // compressed before being uploaded.
            File file = new File(Constants.cameraDir, photoFileName);
            showLoadingDialog();
            compressAndUpload(file);
        } else if (requestCode == reasonRequestCode && resultCode == RESULT_OK && data != null) {
            // The reason picker returns a BaseKeyValueBean: its key becomes reasonType and its
            // value is shown, which is what the submit check looks at.
            BaseKeyValueBean baseKeyValueBean = (BaseKeyValueBean) data.getSerializableExtra("data");
            reasonType = baseKeyValueBean.getKey();
            serviceTypeName = baseKeyValueBean.getValue();
            tv_service_type.setText(serviceTypeName);
        } else if (requestCode == 2000 || requestCode == 8192) {
            imageProcessing = false;
        }
    }


    /**
     * Single click handler that the view binder attaches to the submit button and to the photo,
     * type, address, reason and district rows; it switches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The only check is that a reason was chosen; name, phone, area and address are
                // sent exactly as typed, even when empty.
                if (TextUtils.isEmpty(tv_service_type.getText().toString())) {
                    showToast("请选择申请原因");
                    return;
                }
                // type and reasonType are key strings and are parsed to ints here before being
                // written into the bean.
                removeGoodsBean.setType(Integer.valueOf(type));
                removeGoodsBean.setReasonType(Integer.valueOf(reasonType));
                removeGoodsBean.setRemark(et_explain.getText().toString());
                removeGoodsBean.setContactName(et_name.getText().toString());
                removeGoodsBean.setContactTelephone(et_phone.getText().toString());
                removeGoodsBean.setArea(tv_constractArea.getText().toString());
                removeGoodsBean.setAddress(et_address.getText().toString());
                // Each uploaded URL becomes one UploadImgs entry in the bean's list, which is
                // refilled from imageUrls on every submit.
                if (imageUrls.size() != 0) {
                    removeGoodsBean.getUploadImgs().clear();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        CallCenterOrderRemoveGoodslBean.ResultValueBean.UploadImgsBean uploadImgsBean = new CallCenterOrderRemoveGoodslBean.ResultValueBean.UploadImgsBean();
                        uploadImgsBean.setFileUrl(imageUrls.get(i));
                        removeGoodsBean.getUploadImgs().add(uploadImgsBean);
                    }
                }
                submitRemoval();
                break;
            case R.id.ll_photo:
                showPhotoDialog();
                break;
            case R.id.ll_type:
                showTypeDialog(typeOptions, "类型");
                break;
            case R.id.iv_address:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), mapRequestCode);
                break;
            case R.id.ll_service_type: //售后原因
                Intent intent1 = new Intent(this, CallCenterOrderRemoveChooseReasonActivity.class);
                // goodsType 1 always uses the service return reasons; other goods use the exchange
                // reasons when type is 2 and the return reasons otherwise.
                if (removeGoodsBean.getGoodsType() == 1) {
                    intent1.putExtra("bean", (Serializable) removeGoodsBean.getServiceReturnReasonTypeList());
                } else {
                    if (type.equals("2")) {
                        intent1.putExtra("bean", (Serializable) removeGoodsBean.getAccessoryExchangeReasonTypeList());
                    } else {
                        intent1.putExtra("bean", (Serializable) removeGoodsBean.getAccessoryReturnReasonTypeList());
                    }
                }
                startActivityForResult(intent1, reasonRequestCode);
                break;
            case R.id.rl_area:
                Intent chooseintent = new Intent(this, SelectCicyInfoDialogActivity.class);
                // The current districtInfo, which may still be null, is sent under the same key
                // the picker's result is read back with.
                chooseintent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(chooseintent, districtRequestCode);
                break;
        }
    }

    /**
     * 补救策略：对压缩后+旋转的图片再次修正
     *
     * @param imageFile 处理后的图片文件
     */
    private void fixImageRotation(File imageFile) {
        try {
            //直接修正文件旋转(原地修改)
            BitmapDegreeUtils.correctImageDegree(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建售后类型选项列表
     * 退货：始终可用
     * 换货：仅在特定条件下可用（特定商品类型和订单状态）
     *
     * @param type 当前选择的类型（"1"为退货，"2"为换货）
     */
    private void buildTypeOptions(String type) {
        // 清空现有选项，避免重复数据
        typeOptions.clear();
        // 创建退货选项（始终添加）
        KeyValueBean returnOption = new KeyValueBean();
        returnOption.setKey("1");
        returnOption.setValue("退货");
        // 创建换货选项（条件添加）
        KeyValueBean exchangeOption = new KeyValueBean();
        // 条件：商品类型为 2 或 3，且订单状态为 5
        if (removeGoodsBean.getGoodsType() == 2 || removeGoodsBean.getGoodsType() == 3) {
            // Exchange is offered only for goodsType 2 or 3 with orderState 5; for example
            // goodsType 1 yields a list holding just the return option.
            if (removeGoodsBean.getOrderState() == 5) {
                exchangeOption.setKey("2");
                exchangeOption.setValue("换货");
            }
        }
        // 根据当前选择状态设置选项的选中状态
        if (type.equals("1")) {
            returnOption.setChecked(true);
            exchangeOption.setChecked(false);
        } else if (type.equals("2")) {
            exchangeOption.setChecked(true);
            returnOption.setChecked(false);
        }
        // 始终添加退货选项（默认可用）
        typeOptions.add(returnOption);

        // 仅在满足条件时添加换货选项
        if (removeGoodsBean.getGoodsType() == 2 || removeGoodsBean.getGoodsType() == 3) {
            if (removeGoodsBean.getOrderState() == 5) {
                typeOptions.add(exchangeOption);
            }
        }
    }

    /**
     * GETs the order detail with order id, user id, service space id and goods id in the query
     * string; on ResultCode 0 the bean is stored and the form filled, otherwise the server's
     * ErrorMsg is shown.
     */
    private void loadOrderDetail() {
        HttpRequestUtils.get(ConstantValue.getCreateSaled + orderId + "&userId=" + getPreferences().getUserId() + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId()
                + "&GoodsID=" + goodsId, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CallCenterOrderRemoveGoodslBean t = gson.fromJson(result, CallCenterOrderRemoveGoodslBean.class);
                if (t.getResultCode() == 0) {
                    removeGoodsBean = t.getResultValue();
                    fillViews();
                } else {
                    showToast(t.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The loading dialog is hidden both on error and on finish, so it does not stay up
                // after a failed request.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Disables the submit button and shows the loading dialog until the request finishes, blocking
     * repeated taps while the post is pending; a ResultCode of 0 closes the screen.
     */
    private void submitRemoval() {
        btn.setClickable(false);
        showLoadingDialog();
        // 发起网络请求
        HttpRequestUtils.post(ConstantValue.createSaled, removeGoodsBean, new HttpCommonCallBackListener() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 请求相机和存储权限，并在权限允许时打开相机
     * 本方法通过权限检查确保在进行相机操作之前，应用已获得必要的权限
     * 使用RxPermissions库来简化权限处理流程
     */
    private void requestCameraPermission() {
        // 使用RxPermissions请求摄像头和存储权限
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
            // Each requested permission reports on its own: any denial shows a toast, and only the
            // CAMERA grant opens the camera, so a storage grant alone never starts it.
            if (!permission.granted) {
                // 权限被拒绝
                Toast.makeText(this, getString(R.string.Text_home_camera1), Toast.LENGTH_SHORT).show();
            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                openCamera();
            }
        });
    }


    /**
     * 显示拍照/相册选择对话框
     */
    private void showPhotoDialog() {
        // Inflates the camera/album chooser; both buttons close it first, then refuse while an
        // image is still being processed or when imageUrls already holds maxImageCount entries.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_photo_select, null);
        view.findViewById(R.id.popup_contact_phone_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                // For example with four images already uploaded, remaining is 0 and the camera is
                // refused with the limit toast.
                int remaining = maxImageCount - imageUrls.size();
                if (remaining > 0) {
                    requestCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        view.findViewById(R.id.popup_contact_phone_album_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                int remaining = maxImageCount - imageUrls.size();
                if (remaining > 0) {
                    rxPermissions
                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE) // 只请求存储权限
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    // 权限被拒绝
                                    Toast.makeText(getApplicationContext(), getString(R.string.Text_home_camera2), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    // The album may return only the remaining slots, for example 4
                                    // - 3 = 1 when three images are uploaded.
                                    intent.putExtra("limit", maxImageCount - imageUrls.size());
                                    startActivityForResult(intent, 2000);
                                    // Set after launching the album so the chooser refuses further
                                    // picks until uploadImages finishes.
                                    imageProcessing = true;
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        // The dialog is kept in the shared field so either button's dismissDialog call can close
        // it.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * List shown by the goods adapter; created empty so initView has something to bind, then
     * replaced by the server's details in fillViews.
     */
    private List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> goodsDetails = new ArrayList<>();

    /**
     * Copies the loaded bean into the form and rebuilds the type options; called only after a
     * successful detail load.
     */
    private void fillViews() {
        // 填充基本信息
        et_code.setText(removeGoodsBean.getOrderNumber());

        // 商品明细
        goodsDetails = removeGoodsBean.getDetails();
        for (int i = 0; i < goodsDetails.size(); i++) {
            // Each line's count is copied into HoldenCount before the adapter receives the list.
            goodsDetails.get(i).setHoldenCount(goodsDetails.get(i).getCount());
        }
        goodsAdapter.setData(goodsDetails, isAll);
        buildTypeOptions("1");
        // 联系信息
        et_name.setText(removeGoodsBean.getContactName());
        et_phone.setText(removeGoodsBean.getContactTelephone());
        tv_constractArea.setText(removeGoodsBean.getArea());
        et_address.setText(removeGoodsBean.getAddress());
        // geoResult is created when no map pick has happened yet and is given the saved address as
        // its description.
        if (geoResult == null) {
            geoResult = new MapGeoResultInfo();
        }
        geoResult.setSematicDescription(removeGoodsBean.getAddress());
        // The saved area string, for example A-B-C, is split into districtInfo so the district
        // picker receives it.
        fillAddressFromArea(removeGoodsBean.getArea());
    }


    /**
     * 打开相机拍照
     * 创建唯一的临时文件存储照片
     */
    private void openCamera() {
        // A millisecond timestamp gives each capture its own file; the name is set before the
        // storage check, so an unmounted card leaves a name but launches nothing.
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 处理SD卡不可用的情况
            return;
        }
        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            // 构造拍照Intent
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File out = new File(Constants.cameraDir, photoFileName);
            // FileUriHelper turns the output file into the Uri that the camera app is told to
            // write to.
            Uri outUri = FileUriHelper.getUriForFile(this, out);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            startActivityForResult(camera, 8192);
            imageProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 从区域信息填充地址信息
     * 此方法用于解析并填充地址信息到相应的地理结果对象中
     * 主要功能是根据提供的区域字符串，解析并设置详细的地址组件
     *
     * @param area 地址字符串，格式为"省-市-区县"
     */
    private void fillAddressFromArea(String area) {
        // 区域为空时不处理
        if (!TextUtils.isEmpty(area)) {
            // For example "A-B" gives parts [A, B], so province and city are set and district is
            // left untouched.
            String[] parts = area.split("-");
            setDistrictFromArray(parts);
            // Address components are built only when geoResult is absent; an existing geoResult
            // keeps its own details.
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (parts.length > 0) addressDetail.province = parts[0];
                if (parts.length > 1) addressDetail.city = parts[1];
                if (parts.length > 2) addressDetail.district = parts[2];
                geoResult.setAddressDetail(addressDetail);
            }
        }
    }


    /**
     * Fills province, city and district from the first three parts, creating districtInfo when
     * needed; any parts after the third are ignored.
     */
    private void setDistrictFromArray(String[] parts) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (parts.length > 0) districtInfo.setProvince(parts[0]);
        if (parts.length > 1) districtInfo.setCity(parts[1]);
        if (parts.length > 2) districtInfo.setDistrict(parts[2]);
    }


    /**
     * 压缩图片并上传
     *
     * @param file 待压缩的图片文件
     */
    private void compressAndUpload(File file) {
        // Compresses the photo with Luban's third gear under a timestamp file name, then fixes
        // rotation and uploads the result; onStart and onError do nothing.
        String uploadType = ConstantValue.postWorkOrderFiles;
        Luban.get(this).load(file).putGear(Luban.THIRD_GEAR).setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后补救修正旋转问题
                        fixImageRotation(file);
                        // The compressed path is queued and uploaded together with any paths still
                        // pending.
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths, uploadType);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * 关闭对话框
     * 如果对话框存在并且正在显示，则关闭它并将其置为null
     */
    private void dismissDialog() {
        // The photo chooser and the type dialog share the dialog field, so this closes whichever
        // one is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 上传图片列表到服务器
     *
     * @param imagePaths 待上传图片的文件路径列表
     * @param uploadType 上传所用的参数
     */
    private void uploadImages(ArrayList<String> imagePaths, String uploadType) {
        // 初始化并显示上传提示
        Toast.makeText(this, R.string.Text_Tips_Upload_image, Toast.LENGTH_SHORT).show();

        // 调用图片上传方法
        new FileUploadUtils().uploadFiles(imagePaths, uploadType, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    // A null throwable shows no toast.
                    showToast(getString(R.string.Text_Tips_upload_pic_error));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                pendingImagePaths.clear(); // 上传完成后立即清空列表，避免重复上传
                // 标记图片处理结束
                imageProcessing = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 appends the returned URLs to imageUrls and hands the whole
                        // list to the grid adapter; any other code clears the queue and shows the
                        // upload error toast.
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult imageUploadResult = gson.fromJson(result, ImageUploadResult.class);
                            List<String> imageCount = imageUploadResult.getResultValue();
                            imageUrls.addAll(imageCount);
                            // 强制刷新
                            imageAdapter.setData(imageUrls);
                            if (imageUrls != null && imageUrls.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pendingImagePaths.clear(); // 上传完成后立即清空列表，避免重复上传
                            showToast(getString(R.string.Text_Tips_upload_pic_error));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * 显示选择类型对话框
     *
     * @param list  类型列表
     * @param title 对话框标题
     */
    private void showTypeDialog(final List<KeyValueBean> list, String title) {
        // Opens a single-choice list over the given options; a tap only records selectedIndex, and
        // nothing changes until confirm applies it.
        selectedIndex = -1; // 重置选择
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false); // 点击外部不消失
        dialogAdapter = new DialogKeyValueSelectAdapter(this, list);
        dialog.setContentView(R.layout.layout_dialog_select_dialog);
        ListView dialogListView = (ListView) dialog.getWindow()
                .findViewById(R.id.dialog_select_catlog_alert_listview);
        TextView menuTitle = (TextView) dialog.getWindow().findViewById(
                R.id.dialog_select_catlog_alert_title_textview);
        TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.dialog_select_catlog_alert_confirm_tv);
        TextView tv_tips = (TextView) dialog.getWindow().findViewById(R.id.tv_tips);
        // An empty list hides the ListView and shows a tip in its place.
        if (list.size() > 0) {
            tv_tips.setVisibility(View.GONE);
            dialogListView.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            dialogListView.setVisibility(View.GONE);
            tv_tips.setText("您还没有添加数据");
        }
        menuTitle.setText(title); // 设置标题
        dialogListView.setAdapter(dialogAdapter);

        dialog.getWindow().findViewById(R.id.dialog_select_catlog_alert_cancel_tv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                    }
                });

        // 确定按钮（带判空）
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedIndex != -1) { // 必须先选择再确定
                    // Confirming sets type and its label, clears the chosen reason because the
                    // reason list depends on the type, shows the exchange section only for key 2,
                    // and moves the checked mark to the picked option.
                    type = list.get(selectedIndex).getKey();
                    tv_type.setText(list.get(selectedIndex).getValue());
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);

                    }
                    if (type.equals("1")) {
                        ll_goods_change.setVisibility(View.GONE);
                        tv_service_type.setText("");
                        reasonType = "";
                    } else { //换货
                        ll_goods_change.setVisibility(View.VISIBLE);
                        tv_service_type.setText("");
                        reasonType = "";
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1; // 重置选择
                }
            }
        });

        // 列表项点击事件
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from the list before the tapped position
                // is marked, then the list is redrawn.
                dialogAdapter.initViewMap(list);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }


    /**
     * 根据地理信息设置区域信息
     *
     * @param geoResult 地理信息结果对象
     */
    private void setDistrictFromGeo(MapGeoResultInfo geoResult) {
        // Copies province, city, district and the semantic description from a map result into
        // districtInfo, creating it if absent.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
        districtInfo.setCity(geoResult.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResult.getSematicDescription());
    }
}
