/*
 * Builds or edits a call-center service booking. The form collects booking type, customer,
 * contact, phone, product, a date and time slot, area, address, description, remark and up to four
 * photos, then posts the shared booking object to a create or edit endpoint. initData loads an
 * existing booking when the intent carries an id, and in every case fetches the bookable dates
 * that feed the two-level picker. Most fields are filled in onActivityResult from chooser screens
 * that onViewClicked launches, each under its own request code; the handlers store ids in fields
 * and write display text into the views. Photos pass through a permission check, the camera or the
 * album, optional compression, and then uploadImages, which appends the returned URLs to
 * uploadedImageUrls; the uploading flag blocks a new pick until the current upload finishes.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.common.ChooseAddressActivity;
import com.selnerio.esh.activity.common.ChooseContactActivity;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.activity.common.ChooseProductInfoActivity;
import com.selnerio.esh.activity.common.SelectCicyInfoDialogActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.GridImageAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingChooseDateBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingType;
import com.selnerio.esh.domain.common.ContractsInfo;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.common.ImageUploadResult;
import com.selnerio.esh.domain.workorder.MapGeoResultInfo;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.fragment.common.ProdectInfoFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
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

public class CallCenterBookingCreateActivity extends BaseAnnotationActivity {
    @BindView(R.id.tvConstractArea)
    TextView tvConstractArea;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_dial)
    TextView tv_dial;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.tv_type_booking)
    TextView tv_type_booking;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_description)
    EditText et_description;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Created in initData; both the camera path and the album path request permissions through it.
     */
    private RxPermissions rxPermissions;
    private AlertDialog photoDialog;
    /**
     * Set by openCamera before the capture intent is launched. The camera result handler rebuilds
     * the file from Constants.cameraDir and this name, so the value must still hold when that
     * result returns.
     */
    private String photoFileName;
    /**
     * Filled from a map pick or from a customer's dash-separated area, passed to the district
     * picker as its starting selection, and replaced by that picker's result.
     */
    private DistrictInfo districtInfo; // 当前区域信息

    private final String defaultDialCode = "+86";
    private String customerId = "";
    private String customerName = "";
    private final int mapRequestCode = 0x3ef; // 打开地图
    private boolean locationPending = true;

    /**
     * Last map result. Its location is set to null when a district is picked by hand, so old map
     * coordinates no longer go with a manually chosen area.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Coordinates from the last map pick, stored as strings; both are reset to "" when a district
     * is chosen by hand.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Taken from the chosen customer and set to "+86" when the customer has none. It decides which
     * phone check applies, whether the district picker opens, and whether map or customer data
     * fills the area text.
     */
    private String selectedDialCode = "+86";

    /**
     * Set by the product chooser or by a loaded booking; submit sends it as both ProductID and
     * CustomerProductID.
     */
    private String productId = "";

    /** 日期 **/
    private OptionsPickerView pickerView;
    /**
     * Parallel to dateBeans: entry i is the "date week" label for date i, and timeOptions entry i
     * holds that date's "start-end" labels, so picker indexes map straight back to the beans. The
     * lists are only appended to and are filled once from initData.
     */
    private List<String> dateOptions = new ArrayList<>();
    private List<List<String>> timeOptions = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    /**
     * Set to true once the camera or album screen has been launched, and reset in the upload's
     * onFinished, when that screen is cancelled, or when compression fails. While it is true, both
     * photo options refuse to start.
     */
    private boolean uploading = false;
    // 上传照片
    private GridImageAdapter imageAdapter;
    /**
     * Remaining slots are maxImageCount minus uploadedImageUrls.size(); for example, with one
     * photo uploaded the album is opened with limit 3, and at four photos the add button only
     * shows a toast.
     */
    private final int maxImageCount = 4;
    /**
     * Server URLs of the uploaded photos. The grid adapter is built on this same list instance, so
     * after changing the list only notifyDataSetChanged is needed. Submit serializes it to JSON.
     */
    private ArrayList<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Local paths waiting for the next upload; every upload sends the whole list, and the list is
     * emptied when the upload finishes.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();

    private String contactId = "";
    /**
     * Returned by the contact chooser and passed back to it as the current selection the next time
     * it opens.
     */
    private ContractsInfo.ResultValueEntity contractInfo;
    private String bookingId = ""; //预约单ID
    /**
     * Selects the edit endpoint instead of the create endpoint, and stops the customer from being
     * changed. The screen title follows the id extra, not this flag.
     */
    private boolean isEdit = false; // 判断是添加 还是编辑
    /**
     * Holds every request field. A loaded detail replaces it, the date picker writes the subscribe
     * start and end times into it, and submit adds the remaining fields before posting it.
     */
    private CallCenterBookingDetailBean.ResultValueBean booking = new CallCenterBookingDetailBean.ResultValueBean(); // 详情
    /**
     * Set by the booking-type chooser and sent as CategoryID.
     */
    private String categoryId = "";
    // 保存预约date数据类型
    private List<CallCenterBookingChooseDateBean.ResultValueBean> dateBeans = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> timePeriodBeans = new ArrayList<>();
    /**
     * Scratch list, recreated for each date while the time labels are built.
     */
    private List<String> currentTimeOptions =  new ArrayList<>();
    private List<String> timeLabels =  new ArrayList<>();
    private List<List<String>> timeLabelGroups = new ArrayList<>();

    /**
     * Request code for the contact chooser.
     */
    private static final int REQUEST_CONTRACT_INFO = 1006;
    /**
     * Request code for the district picker.
     */
    private static final int REQUEST_DISTRICT_INFO = 1008;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenterbooking_create;
    }

    @Override
    public void addListneer() {
        // imageAdapter is created in initView, so initView must run before this method.
        imageAdapter.setOnImageDeleteListener(new GridImageAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> list) {

            }
        });

        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void initData() {
        // Must exist before any photo button is used, since both photo paths call it.
        rxPermissions = new RxPermissions(this);
        bookingId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // The presence of an id, not isEdit, triggers loading the detail and changing the title.
        if (!TextUtils.isEmpty(bookingId)) {
            loadBookingDetail();
            tl.setTitle("编辑服务预约");
        }
        // Dates are fetched in both create and edit mode; the date picker only exists once this
        // request succeeds.
        loadChooseDates();

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button starts MainActivity with the fragment_type extra; this activity is not
        // finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        });

        // The adapter receives uploadedImageUrls itself, so the grid shows whatever that list
        // holds.
        imageAdapter = new GridImageAdapter(uploadedImageUrls,mContext);
        imageAdapter.setEditable(true);
        gridview_image.setAdapter(imageAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String uploadUrl = ConstantValue.uploadCustomerSubscribeFiles;
        if (requestCode == mapRequestCode && resultCode == RESULT_OK) {
            // Stores the map result, copies its province, city, district and description into
            // districtInfo, and keeps the coordinates as strings.
            MapGeoResultInfo geoResultInfo = data.getParcelableExtra("Data");
            this.geoResult = geoResultInfo;
            fillDistrictFromMap(geoResult);
            locationPending = false;
            if (geoResultInfo != null) {
                if (geoResultInfo.getLocation() != null) {
                    latitude = "" + geoResultInfo.getLocation().latitude;
                    longitude = "" + geoResultInfo.getLocation().longitude;
                }
                // For a mainland or missing dial code, the area becomes "province-city-district"
                // (for example "P-C-D") only when countryCode is 0. Any other dial code clears the
                // area.
                if (TextUtils.isEmpty(selectedDialCode) || "+86".equals(selectedDialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResultInfo.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String addr = addressDetail.province + "-" +addressDetail.city + "-" + addressDetail.district;
                        tvConstractArea.setText(addr);
                    }
                } else {
                    tvConstractArea.setText("");
                }
                // When countryCode is 0, the address field gets only the semantic description,
                // with the cursor placed at its end. Otherwise the area is cleared and the address
                // becomes "province city district description", joined by spaces.
                if (geoResultInfo.getAddressDetail().countryCode == 0) {
                    et_address.setText(geoResultInfo.getSematicDescription());
                    if (!TextUtils.isEmpty(geoResultInfo.getSematicDescription())) {
                        et_address.setSelection(geoResultInfo.getSematicDescription().length());
                    }
                } else {
                    tvConstractArea.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = geoResultInfo.getAddressDetail();
                    if (addressDetail != null) {
                        String address = addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + geoResultInfo.getSematicDescription();
                        et_address.setText(address);
                    } else {
                        et_address.setText(geoResultInfo.getSematicDescription());
                    }
                }
            }
        } else if (requestCode == REQUEST_DISTRICT_INFO && resultCode == RESULT_OK) {
            // The district picker returns both the district object and its display text. Clearing
            // the coordinates here stops a later submit from pairing this area with an old map
            // point.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String contentSelectDistrict = data.getStringExtra("Data");
            latitude = "";
            longitude = "";
            tvConstractArea.setText(contentSelectDistrict);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 4371 && resultCode == RESULT_OK) {
            if (data != null) {
                // Copies the customer's id, name, dial code, contact, phone and contact id. An
                // empty dial code falls back to "+86" before the later checks read it.
                CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
                customerId = customerMessage.getID();
                customerName = customerMessage.getName();
                selectedDialCode = customerMessage.getDial(); // country code
                if (TextUtils.isEmpty(selectedDialCode)) {
                    selectedDialCode = "+86"; // chinese as default
                }
                tv_customer.setText(customerName);
                tv_dial.setText(customerMessage.getDial());
                tv_contact.setText(customerMessage.getContact());
                et_phone.setText(customerMessage.getTelephone());
                contactId = customerMessage.getContactID();
                // For a mainland customer, the area and address are filled and the area is split
                // on "-" to seed districtInfo; for example "P-C-D" gives province P, city C,
                // district D. For other customers the area is cleared and the address is left as
                // it was.
                if (selectedDialCode.equals("+86")) {
                    tvConstractArea.setText(customerMessage.getArea()); //区域信息
                    et_address.setText(customerMessage.getAddress());
                    fillDistrictFromParts(customerMessage.getArea().split("-"));
                } else {
                    tvConstractArea.setText(""); //区域信息
                }
            }
        } else if (requestCode == 4099 && resultCode == RESULT_OK) {
            if (data != null) {
                data.getBooleanExtra(ProdectInfoFragment.KEY_MULTI_SELECT,false);
                ProductNewBean.ResultValueBean.Bean bean;
                // The product label is "name-type", and the product id is kept for submit.
                bean = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
                tv_product.setText(bean.getName() + "-" + bean.getType());
                productId = bean.getID();
            }
        } else if (requestCode == REQUEST_CONTRACT_INFO && resultCode == RESULT_OK) {
            // 获取到合同信息 要对页面进行赋值
            if (data != null) {
                // The contact's name and id are kept, and its area, phone and address overwrite
                // the form fields through fillContractInfo.
                contractInfo = data.getParcelableExtra("Data");
                locationPending = false;
                if (contractInfo != null) {
                    contactId = contractInfo.getID();
                    tv_contact.setText(contractInfo.getName());
                    fillContractInfo();
                }
            }
        }


        // Each chosen path is queued and its orientation is corrected in place. An IOException is
        // only logged and the image stays queued. All queued paths are then sent in one upload.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    // 按照地址选择照片 不用拍照
                    pendingImagePaths.add(imageList.get(i).path);
                    try {
                        BitmapDegreeUtils.correctImageDegree(mContext,imageList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingImagePaths, uploadUrl);
            }
        }

        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            uploading = false;
        }

        if (requestCode == 8192 && resultCode == RESULT_OK) {
            // The photo is found again from cameraDir and photoFileName, then compressed before it
            // is uploaded.
            File photoFile = new File(Constants.cameraDir, photoFileName);
            showLoadingDialog();
            compressAndUpload(photoFile);
        }

        if (requestCode == 0x1007) {
            if (resultCode == RESULT_OK && data != null) {
                // This chooser returns its result under the lowercase key "data", while the other
                // choosers use "Data".
                CallCenterBookingType.ResultValueBean bean = (CallCenterBookingType.ResultValueBean) data.getSerializableExtra("data");
                if (bean != null) {
                    tv_type_booking.setText(bean.getName());
                    categoryId = bean.getID();
                }
            }
        }

    }

    @OnClick({R.id.btn, R.id.ll_customer, R.id.iv_address, R.id.rl_area, R.id.ll_photo,
            R.id.ll_product, R.id.ll_contact, R.id.ll_date, R.id.ll_type_booking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // 请选择预约类型
                if (TextUtils.isEmpty(tv_type_booking.getText().toString())) {
                    showToast("请选择预约类型");
                    return;
                }
                // 请选择客户
                if (TextUtils.isEmpty(tv_customer.getText().toString())) {
                    showToast("请选择客户");
                    return;
                }
                // 请选择联系人
                if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                    showToast("请选择联系人");
                    return;
                }
                // 校验联系电话
                if (!TextUtils.isEmpty(selectedDialCode) && !"+86".equals(selectedDialCode)) {
                    String phone = et_phone.getText().toString();
                    if (!CommonUtil.isDigitsOrDashes(phone)) {
                        Toast.makeText(this, R.string.wrong_telephone_previous, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (TextUtils.isEmpty(selectedDialCode) || "+86".equals(selectedDialCode)) {
                    String phone = et_phone.getText().toString();
                    if (!CommonUtil.isMobilePhone(phone)) {
                        Toast.makeText(this, R.string.wrong_telephone_previous, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // 请选择要维修的产品
                if (TextUtils.isEmpty(tv_product.getText().toString())) {
                    showToast("请选择产品");
                    return;
                }
                // 请选择预约时间
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择预约时间");
                    return;
                }
                // 请输入服务描述
                if (TextUtils.isEmpty(et_description.getText().toString())) {
                    showToast("请输入服务描述");
                    return;
                }

                // The subscribe start and end times are already in booking from the date picker.
                // UploadImgJson is the Gson JSON array of the URL list, for example ["u1","u2"].
                booking.setServiceSpaceID(getPreferences().getServiceSpaceId());
                if (!TextUtils.isEmpty(categoryId)) {
                    booking.setCategoryID(categoryId); // 预约类型
                }
                booking.setCustomerID(customerId); // 客户id
                if (!TextUtils.isEmpty(contactId)) {
                    booking.setContactID(contactId); // 联系人
                }
                booking.setContactName(tv_contact.getText().toString()); //联系人姓名
                booking.setContactTelephone(et_phone.getText().toString()); // 联系人电话
                booking.setSubscribeTime(tv_date.getText().toString()); // 预约时间
                booking.setProductID(productId);
                booking.setCustomerProductID(productId);
                booking.setServiceArea(tvConstractArea.getText().toString());// 区域
                booking.setServiceAddress(et_address.getText().toString());
                booking.setDescription(et_description.getText().toString());
                booking.setUploadImgJson(new Gson().toJson(uploadedImageUrls)); // 拍摄照片地址json
                booking.setRemark(et_remark.getText().toString()); // 备注
                submitBooking();
                break;
            case R.id.ll_customer://添加客户
                // In edit mode the customer stays fixed, which also fixes which contacts and
                // products can be chosen.
                if (isEdit) {
                    showToast("客户不能编辑");
                    break;
                }
                startActivityForResult(new Intent(this, ChooseCustomerActivity.class),
                        4371);
                break;
            case R.id.ll_contact:
                // The contact and product choosers need customerId, which the customer result or a
                // loaded booking sets.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.bind_customer_first);
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.EXTRA_CUSTOMER_ID, customerId);
                intent.putExtra(ChooseContactActivity.EXTRA_CONTACT, contractInfo);
                intent.putExtra(ChooseContactActivity.EXTRA_DIAL, selectedDialCode);
                intent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent, REQUEST_CONTRACT_INFO);
                break;
            case R.id.iv_address://地址
                Intent mapIntent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(mapIntent, mapRequestCode);
                break;
            case R.id.rl_area://区域
                // The district picker opens only when the dial code is exactly "+86".
                if ("+86".equals(selectedDialCode)) {
                    Intent i = new Intent(this, SelectCicyInfoDialogActivity.class);
                    i.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(i, REQUEST_DISTRICT_INFO);
                } else {
                    showToast(R.string.current_selected_not_mainland);
                }
                break;
            case R.id.ll_photo://add image
                // 避免过于重复上传
                if (maxImageCount - uploadedImageUrls.size() > 0) {
                    showPhotoChooser();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_product: // 选择产品
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.bind_customer_first);
                    break;
                }
                Intent productIntent = new Intent(this, ChooseProductInfoActivity.class);
                productIntent.putExtra("editProductFlag", true);
                productIntent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(productIntent, 4099);
                break;
            case R.id.ll_date: // 选择预约日期
                // pickerView exists only after loadChooseDates has succeeded and called
                // showDatePicker.
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.ll_type_booking:
                startActivityForResult(new Intent(mContext, com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterBookingTypeActivity.class),0x1007);
                break;
        }
    }

    /**
     * Copies a loaded booking into the ids and views. The product label here is "name(type)". The
     * photo list is replaced with the booking's file URLs and the grid is refreshed.
     */
    private void fillFromBooking() {
        customerId = booking.getCustomerID();
        productId = booking.getProductID();
        tv_type_booking.setText(booking.getCategoryName());
        tv_customer.setText(booking.getCustomerName());
        tv_contact.setText(booking.getContactName());
        et_phone.setText(booking.getContactTelephone());
        tv_date.setText(booking.getSubscribeTime());
        tv_product.setText(booking.getProductName() + "(" + booking.getProductType() + ")");
        tvConstractArea.setText(booking.getServiceArea());
        et_address.setText(booking.getServiceAddress());
        et_description.setText(booking.getDescription());
        et_remark.setText(booking.getRemark());
        uploadedImageUrls.clear();
        for (int i = 0;i < booking.getUploadImg().size();i++) {
            uploadedImageUrls.add(booking.getUploadImg().get(i).getFileUrl());
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // The file name includes the current time in milliseconds, so each capture gets its own
        // file.
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, the method returns without starting the camera or
        // setting uploading.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }

            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The output location is passed as a Uri from FileUriHelper, so the camera app writes
            // straight into cameraDir.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this,
                    new File(Constants.cameraDir, photoFileName)));

            startActivityForResult(imageCaptureIntent, 8192);
            // uploading is set only after the camera intent was started without throwing.
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Corrects the image's orientation in place; a failure is only logged.
     */
    private void fixImageDegree(File photoFile) {
        try {
            BitmapDegreeUtils.correctImageDegree(mContext,photoFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setDateText(String text) {
        tv_date.setText(text);
    }

    // 根据id查询服务预约的详细信息
    private void loadBookingDetail() {
        // The booking id and user id are appended to the query URL. A ResultCode of 0 replaces
        // booking and fills the form; any other code shows ErrorMsg.
        HttpRequestUtils.get(ConstantValue.getCustomerSubscribe + bookingId + "&userId=" + getPreferences().getUserId() , new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                    CallCenterBookingDetailBean  entity = (new Gson()).fromJson(result, CallCenterBookingDetailBean.class);
                    if (entity.getResultCode() == 0) {
                        booking = entity.getResultValue();
                        fillFromBooking();
                    } else {
                        showToast(entity.getErrorMsg());
                    }
            }
        });
    }

    // 获取预约服务日期
    private void loadChooseDates() {
        // The service space, user, service network id and network type go into the query. On
        // ResultCode 0, each date entry adds a "date week" label and a list of "start-end" labels;
        // for example, periods 09:00–12:00 and 14:00–18:00 give ["09:00-12:00","14:00-18:00"]. The
        // picker is then built. Any other code builds no picker.
        HttpRequestUtils.get(ConstantValue.getCustomerSubscribeDate + getPreferences().getServiceSpaceId() + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() , new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                CallCenterBookingChooseDateBean  entity = (new Gson()).fromJson(result, CallCenterBookingChooseDateBean.class);
                if (entity.getResultCode() == 0) {
                    dateBeans = entity.getResultValue();
                    for (int i = 0;i < dateBeans.size();i++) {
                        dateOptions.add(dateBeans.get(i).getDate() + " " + dateBeans.get(i).getWeek());
                        timePeriodBeans.add(dateBeans.get(i).getTimePeriods());
                    }
                    for (int i = 0;i < timePeriodBeans.size();i++) {
                        // 每个日期使用独立的时间段列表
                        currentTimeOptions = new ArrayList<>();
                        for (int j = 0; j < timePeriodBeans.get(i).size();j++) {
                            currentTimeOptions.add(timePeriodBeans.get(i).get(j).getStartTime() + "-" + timePeriodBeans.get(i).get(j).getEndTime());
                        }
                        timeOptions.add(currentTimeOptions);
                    }
                    showDatePicker();
                }
            }
        });
    }

    private void showDatePicker() {
        // Selecting a period whose status is 3 shows its message and leaves the picker open.
        // Otherwise the picker closes, booking gets "date start" and "date end", and tv_date gets
        // the date label followed directly by the period label, for example "D W09:00-12:00".
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 时间 为已满退出
                if (timePeriodBeans.get(options1).get(options2).getStatus() == 3) {
                    CommonUtil.showToast(mContext,timePeriodBeans.get(options1).get(options2).getMsg());
                    return;
                }
                pickerView.dismiss();
                booking.setSubscribeStartTime(dateBeans.get(options1).getDate() + " " + timePeriodBeans.get(options1).get(options2).getStartTime());
                booking.setSubscribeEndTime(dateBeans.get(options1).getDate() + " " + timePeriodBeans.get(options1).get(options2).getEndTime());
                setDateText(dateOptions.get(options1) + timeOptions.get(options1).get(options2));
            }
        });
        // With the custom layout, Submit calls returnData, which triggers the select listener
        // above; Cancel only dismisses the picker.
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        });
        // setSelectOptions(0, 0) opens the picker on the first date and its first period.
        builder.a(18)
                .setDividerType(WheelView.DividerType.WRAP)
                .b(0)
                .setSelectOptions(0, 0)
                .d(0xFF000000)
                .b(true)
                .a(false)
                .c(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                });

        pickerView = builder.build();
        // Linking the two lists makes the second wheel show timeOptions entry i when the first
        // wheel is at date i.
        pickerView.setPicker(dateOptions, timeOptions);//二级选择器
    }

    /**
     * Disables the button and shows the loading dialog, then posts booking to the edit or create
     * URL. onFinished re-enables the button and hides the dialog whether the request succeeded or
     * failed.
     */
    private void submitBooking() {
        btn.setClickable(false);
        showLoadingDialog();
        String url = "";
        Map map = new HashMap();
        if (isEdit) {
            url  = ConstantValue.editCustomerSubscribe;
        } else {
            url  = ConstantValue.createCustomerSubscribe;
        }
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.post( url, booking, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes the screen. Any other code shows ErrorMsg and keeps the
                    // form for another try. A malformed response is only logged.
                    if (resultCode == 0) {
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


    private void requestCameraPermission() {
        // The consumer receives Permission results. Only a granted CAMERA result opens the camera;
        // a granted storage result alone does nothing, and any denied permission shows the camera
        // message.
        rxPermissions.requestEach(Manifest.permission.CAMERA, //调用照相
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                openCamera();
                            }
                        } else {
                            // 用户拒绝了该权限
                            Toast.makeText(CallCenterBookingCreateActivity.this,
                                    getString(R.string.permission_camera), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showPhotoChooser() {
        // The layout's camera option uses the id addImageButton, but it is looked up inside the
        // inflated view, so it does not clash with the activity's button of the same id.
        View view = LayoutInflater.from(this).inflate(R.layout.photo_chooser, null);
        View openCamera = view.findViewById(R.id.addImageButton);
        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options close the dialog first, refuse while an upload is in progress, and
                // check the free slots again before asking for permissions.
                dismissPhotoDialog();
                if (uploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if (maxImageCount - uploadedImageUrls.size() > 0) {
                    requestCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        View openAlbum = view.findViewById(R.id.btnAlbumChoose);
        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (uploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if (maxImageCount - uploadedImageUrls.size() > 0) {
                    // Once storage access is granted, the album opens with a limit equal to the
                    // free slots, and uploading is set right after the launch.
                    rxPermissions.requestEach( Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent intent = new Intent(mContext,
                                                    AlbumSelectActivity.class);
                                            //设置照片选取最大数量
                                            intent.putExtra("limit",
                                                    maxImageCount - uploadedImageUrls.size());
                                            startActivityForResult(intent, 2000);
                                            uploading = true;
                                        }
                                    } else {
                                        // 用户拒绝了该权限
                                        Toast.makeText(getApplicationContext(),
                                                getString(R.string.permission_storage), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        photoDialog = new AlertDialog.Builder(mContext).create();
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.setView(view);
        photoDialog.show();
    }

    /**
     * The contact's area, phone and address overwrite whatever the customer or the map had filled
     * in.
     */
    private void fillContractInfo() {
        tvConstractArea.setText(contractInfo.getArea());
        et_phone.setText(contractInfo.getTelephone());
        et_address.setText(contractInfo.getAddress());
    }

    /**
     * Nulls the reference after dismissing, so the next showPhotoChooser builds a new dialog.
     */
    private void dismissPhotoDialog() {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    /**
     * Call this method to compress and upload newly-added files
     */
    private void compressAndUpload(File photoFile) {
        final String uploadUrl = ConstantValue.uploadCustomerSubscribeFiles;
        // Compresses with Luban under a file name made from the current time. On success, the
        // compressed file's orientation is corrected, its path is queued, and the whole queue is
        // uploaded.
        Luban.get(this)
                .load(photoFile)
                .putGear(3)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageDegree(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths, uploadUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        uploading = false;
                        showToast(getString(R.string.upload_files_faliure));
                    }
                }).launch();
    }
    /**
     * Sends every path in one request. onFinished runs after both success and failure: it hides
     * the loading dialog, empties the queue and clears uploading, which lets the photo options
     * work again.
     */
    private void uploadImages(ArrayList<String> paths, String uploadUrl) {
        Toast.makeText(this,R.string.uploading,Toast.LENGTH_SHORT).show();
        new FileUploadUtils().uploadFiles(paths, uploadUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null)
                    showToast(getString(R.string.upload_files_faliure));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                pendingImagePaths.clear();
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // On ResultCode 0, the returned URLs are appended after the existing ones
                        // and the grid is refreshed and shown. Any other code shows the failure
                        // message.
                        if (resultCode == 0) {
                            ImageUploadResult imageUploadResult = (new Gson()).fromJson(result,
                                    ImageUploadResult.class);

                            List<String> returnImages = imageUploadResult.getResultValue();

                            uploadedImageUrls.addAll(returnImages);
                            imageAdapter.notifyDataSetChanged();
                            if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pendingImagePaths.clear();
                            showToast(getString(R.string.upload_files_faliure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 根据“省-市-区”拆分后的区域名称填充区域内容
     * @param args 基本单元为省市区
     */
    private void fillDistrictFromParts(String[] args) {
        // Only the parts that are present are set; for example ["P","C"] sets province and city
        // and leaves the district as it was.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (args.length > 0) {
            districtInfo.setProvince(args[0]); // 省
        }
        if (args.length > 1) {
            districtInfo.setCity(args[1]); // 市
        }
        if (args.length > 2) {
            districtInfo.setDistrict(args[2]); // 区
        }
    }

    /**
     * 通过地图返回填充区域内容
     * @param geoResultInfo 通过地图返回的结果
     */
    private void fillDistrictFromMap(MapGeoResultInfo geoResultInfo) {
        // Overwrites province, city, district and address from the map's address detail and
        // semantic description.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(geoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResultInfo.getSematicDescription());
    }

}
