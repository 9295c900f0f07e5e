/*
 * Collects the online pickup details for an after-sales return shipment: the goods, the courier,
 * the pickup slot, the payment mode and a message. Every choice is written straight into the
 * static logisticsData on CallCenterShopSaledLogisticeSendActivity, and initData prefills the
 * labels from that shared order when its delivery type is 1. Row clicks arrive in onViewClicked
 * and open a dialog, a two-level time picker, or a courier list whose answer returns through
 * onActivityResult. Photos for the goods dialog come from the album or the camera, and camera
 * shots are compressed before being shown. The public validateInput checks the labels and then
 * copies the remark and the chosen courier into the order.
 */
package com.selnerio.esh.fragment.application.customerservice.shopreturnexchange;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopSaledLogisticeSendActivity;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.common.LogisticsCompanyOnlineActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.Domain;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.utils.BitmapDegreeUtils;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.FileUriHelper;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.common.LogisticsGoodsDialog;
import com.selnerio.esh.view.popanddialog.common.LogisticsMessageDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CallCenterSaledLogisticsModeOnlineFragment extends BaseAnnotationFragment {

    TextView tvGoodsInfo;
    RelativeLayout rlGoodsInfo;
    TextView tvExpressCompany;
    RelativeLayout rlExpressCompany;
    TextView tvHopeTime;
    RelativeLayout rlHopeTime;
    TextView tvPayMode;
    RelativeLayout rlPayMode;
    TextView tvMessage;
    RelativeLayout rlMessage;

    /**
     * Holds two fixed options built by initTimeDialog; their keys are parsed into the order's
     * payment type when the payment dialog is submitted.
     */
    private List<KeyValueBean> paymentModeList = new ArrayList<>();
    private DialogKeyValueSelectAdapter adapter;
    /**
     * Shared by the photo-source dialog and the payment dialog; each of them replaces this
     * reference when it opens.
     */
    private AlertDialog dialog;
    /**
     * Index of the row tapped in the payment dialog, with -1 meaning nothing is picked; it goes
     * back to -1 after a confirmed submit.
     */
    private int selectType = -1;
    /**
     * Paired by index with timeRangeList: timeRangeList.get(i) holds the slots offered for the day
     * timeDayList.get(i).
     */
    private List<String> timeDayList = new ArrayList<>();
    private List<List<String>> timeRangeList = new ArrayList<>();

    private RxPermissions rxPermissions;
    /**
     * openCamera sets cameraFileName, and onActivityResult reads it again for request 8192 to
     * rebuild the photo's path.
     */
    private String paymentTypeCode, cameraFileName;

    private List<String> pictureList = new ArrayList<>();
    private final int maxPictureCount = 1;  // 图片上传数量限制
    private boolean imageProcessing = false;
    /**
     * Collects the paths from both the album and the camera; the preview in the goods dialog
     * always loads element 0.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private OptionsPickerView pickerView; // 预约时间
    private LogisticsGoodsDialog goodsDialog;
    private LogisticsMessageDialog messageDialog;
    private String message, pickupDate, pickupDateSlot;
    /**
     * Set only from the courier list result; while it is null, validateInput leaves the order's
     * courier fields untouched.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean companyListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_center_sale_logistics_mode_online;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Builds the payment options before any dialog can read paymentModeList.
        initTimeDialog();
        rxPermissions = new RxPermissions(this);
        // Both lists must be filled before initDatePicker, because it hands them to setPicker.
        timeDayList = Domain.getDateDataOption1();
        timeRangeList = Domain.getDateDataOption2();
        initDatePicker();
        goodsDialog = new LogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);

        // With delivery type 1 the shared order already holds data, so the goods, payment, time,
        // courier and remark labels are filled from it.
        if (CallCenterShopSaledLogisticeSendActivity.logisticsData.getDeliveryType() == 1) {
            showType();
            showPayMode();
            showTime();
            shopShowJiePai();
            tvMessage.setText(CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getRemark());
        }
    }

    /**
     * With maxPictureCount at 1, this gives 1 - 0 = 1 for an empty list and 0 once one path is
     * stored.
     */
    private int getRemainingPictureCount() {
        return maxPictureCount - pictureList.size();
    }

    @Override
    public void addListneer() {

    }

    /**
     * Builds the day/slot picker; its select callback writes the day type and the slot into the
     * shared order and then refreshes the time label.
     */
    private void initDatePicker() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = timeDayList.get(options1)
                        + timeRangeList.get(options1).get(options2);
                // A slot whose text contains 约满 is refused with a toast, and the method returns
                // before anything is written to the order.
                if (timeRangeList.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToast(mContext, "请选择其他时间");
                    return;
                }
                pickerView.dismiss();
                // The day labels 今天, 明天 and 后天 map to pickup day types 1, 2 and 3; any other label
                // leaves the earlier day type in place.
                if (timeDayList.get(options1).equals("今天")) {
                    CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setPickupDayType(1);
                }
                if (timeDayList.get(options1).equals("明天")) {
                    CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setPickupDayType(2);
                }
                if (timeDayList.get(options1).equals("后天")) {
                    CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setPickupDayType(3);
                }
                CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setPickupDateSlot(timeRangeList.get(options1).get(options2));
                // The date is cleared, so the label then shows only the slot after the two-space
                // separator; picking 明天 with slot S gives day type 2 and the label "  S".
                CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setPickupDate("");
                showTime();

            }
        });
        // The custom buttons use the pickerView field, which build() assigns further down, before
        // any button can be pressed.
        optionsPickerBuilder.setLayoutRes(R.layout.custom_time_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button ivSubmit = (Button) v.findViewById(R.id.btnTimeSubmit);
                final Button btnCancle = (Button) v.findViewById(R.id.btnTimeCancle);

                ivSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                    }
                });

                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
            }
        });
        optionsPickerBuilder.a(18);
        optionsPickerBuilder.setDividerType(WheelView.DividerType.WRAP);
        optionsPickerBuilder.b(0);
        // The picker opens on the first day and its first slot.
        optionsPickerBuilder.setSelectOptions(0, 0);
        optionsPickerBuilder.d(0xFF000000);
        optionsPickerBuilder.b(true);
        optionsPickerBuilder.a(false);
        optionsPickerBuilder.c(0);
        optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        });
        pickerView = optionsPickerBuilder.build();
        // Each day is paired with its own slot list by index, so both lists need the same outer
        // size.
        pickerView.setPicker(timeDayList, timeRangeList);
    }

    /**
     * The list is cleared first, so calling this again does not duplicate the two options; the
     * keys are numeric strings because the submit step reads them with Integer.valueOf.
     */
    private void initTimeDialog() {
        paymentModeList.clear();
        KeyValueBean money1 = new KeyValueBean();
        money1.setKey("1");
        money1.setValue("寄付");
        money1.setChecked(false);

        KeyValueBean money2 = new KeyValueBean();
        money2.setKey("2");
        money2.setValue("到付");
        money2.setChecked(false);

        paymentModeList.add(money1);
        paymentModeList.add(money2);
    }

    /**
     * The consumer receives a Permission each time; when its granted flag is false it shows the denial
     * toast, otherwise only the CAMERA entry opens the camera, so the storage entry never does.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) p -> {
                    if (!p.granted) {
                        Toast.makeText(mContext, mContext.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        String name = p.name;
                        if (name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }

    private void showSelectPictureDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_image_source, null);
        // 拍照
        view.findViewById(R.id.ll_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options dismiss the chooser first; the camera is then refused while an
                // earlier image is still flagged as processing.
                dismissDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                requestCameraPermission();
            }
        });
        // 相册
        view.findViewById(R.id.ll_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                // The album is told how many images it may return, which is what remains under
                // maxPictureCount.
                intent.putExtra("limit", getRemainingPictureCount());
                startActivityForResult(intent, 2000);
                imageProcessing = true;
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * The three request codes match launches made in this fragment: 5761 for the courier list,
     * 2000 for the album and 8192 for the camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 || requestCode == 8192) {
            imageProcessing = false;
        }
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            companyListBean = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            showSelectedCompany();
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> result = data.getParcelableArrayListExtra("images");
            if (result != null && !result.isEmpty()) {
                imagePaths.clear();
                // Each path is stored and its orientation is corrected in place; an IOException is
                // only logged and the path is kept anyway.
                for (int i = 0; i < result.size(); i++) {
                    //拿到地址
                    imagePaths.add(result.get(i).path);
                    try {
                        BitmapDegreeUtils.correctImageDegree(mContext, result.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The preview loads the first stored path, not the newest one.
                HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_goods), imagePaths.get(0));
            }
        } else if (requestCode == 8192
                && resultCode == Activity.RESULT_OK) {
            // The file is rebuilt from the name saved in openCamera, so the same fragment instance
            // must still hold cameraFileName.
            File cameraFile = new File(Constants.cameraDir, cameraFileName);
            imageProcessing = true;
            showLoadDialog();
            uploadPicture(cameraFile);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_info:
                goodsDialog.show();
                goodsDialog.setOnSubmitListener(new LogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean bean) {
                        // The label reads category/weight公斤, so category A with weight 2 shows
                        // "A/2公斤".
                        tvGoodsInfo.setText(bean.getExpressOrder().getGoodsCategoryTypeName() + "/" + bean.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onAddImage() {
                        // Clearing the list first makes getRemainingPictureCount return 1, so the
                        // photo-source dialog opens.
                        pictureList.clear();
                        int canSelectCount = getRemainingPictureCount();
                        if (canSelectCount > 0) {
                            showSelectPictureDialog();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_expressCompany:
                Intent intent = new Intent(mContext, LogisticsCompanyOnlineActivity.class);
                // Request code 5761 is the one onActivityResult handles for the courier result.
                startActivityForResult(intent, 5761);
                break;
            case R.id.rl_hopeTime:
                pickerView.show();
                break;
            case R.id.rl_payMode:
                showSelectSendTypeDialog(paymentModeList, "付款方式");
                break;
            case R.id.rl_message:
                messageDialog.show();
                messageDialog.setOnSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {

                    @Override
                    public void setData(String time) {
                        message = time;
                        tvMessage.setText(message);
                        // The message goes to both the label and the shared order at once, and
                        // validateInput copies the label back again.
                        CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setRemark(message);
                    }
                });
                break;
        }
    }


    private void showSelectedCompany() {
        // The key is shown as the courier name; validateInput later stores that key as the com
        // name and the value as the com code.
        tvExpressCompany.setText(companyListBean.getKey());
    }

    private void shopShowJiePai() {
        tvExpressCompany.setText(CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getComName());
    }

    private void showTime() {
        pickupDate = CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getPickupDate();
        pickupDateSlot = CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getPickupDateSlot();
        // Both parts come from the shared order, and Java string concatenation renders a null part
        // as the text "null".
        tvHopeTime.setText(pickupDate + "  " + pickupDateSlot);
    }

    private void showType() {
        if (!TextUtils.isEmpty(CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getGoodsCategoryTypeName() + "/" + CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getGoodsWeight() + "公斤");
        }
    }

    private void showPayMode() {
        // The numeric payment type becomes a string by concatenation, and the order's own payment
        // type name goes on the label.
        paymentTypeCode = "" + CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getPaymentType();
        tvPayMode.setText(CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getPaymentTypeName());
    }

    private void openCamera() {
        // The name is made before the storage check and carries a millisecond timestamp, so each
        // shot gets a new file; when external storage is not mounted the method returns with
        // nothing launched.
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            File cameraFile = new File(Constants.cameraDir, cameraFileName);
            // The camera app receives a URI from FileUriHelper, together with a write grant, so it
            // can save the photo into the file.
            Uri imageUri = FileUriHelper.getUriForFile(mContext, cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Any exception here is only logged, which leaves imageProcessing unchanged.
            startActivityForResult(intent, 8192);
            imageProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fixPictureDegree(File file) {
        try {
            // The compressed file is rewritten with its orientation corrected before its path is
            // stored.
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog() {
        // The reference is cleared only when the dialog is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean validateInput() {

        // The checks run in order: goods, courier, payment and time. The first empty label shows a
        // toast and returns false before anything is written to the order.
        if (TextUtils.isEmpty(tvGoodsInfo.getText().toString())) {
            showToast("请选择物品信息");
            return false;
        }

        if (TextUtils.isEmpty(tvExpressCompany.getText().toString())) {
            showToast("请选择快递公司");
            return false;
        }
        if (TextUtils.isEmpty(tvPayMode.getText().toString())) {
            showToast("请选择付款方式");
            return false;
        }
        if (TextUtils.isEmpty(tvHopeTime.getText().toString())) {
            showToast("请选择期望上门时间");
            return false;
        }

        CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setRemark(tvMessage.getText().toString());// 信息留言
        // The courier is only overwritten when one was picked in this session, so a prefilled
        // courier is kept.
        if (companyListBean != null) {
            CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setCom(companyListBean.getValue());
            CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setComName(companyListBean.getKey());
        }
        return true;
    }

    private void showSelectSendTypeDialog(List<KeyValueBean> mlist, String title) {
        // show() runs before setContentView, and the views are then looked up through the dialog's
        // window, which holds the custom layout.
        AlertDialog selectSendTimeDialog = new AlertDialog.Builder(mContext).create();
        dialog = selectSendTimeDialog;
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(mContext, mlist);
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_select_receive_type);

        ListView listView = (ListView) window.findViewById(R.id.lv_select_type);
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        TextView btSubmit = (TextView) window.findViewById(R.id.submit);
        TextView tvHintMsg = (TextView) window.findViewById(R.id.tvHintMsg);

        // An empty option list hides the list and shows a hint in its place.
        if (mlist.size() > 0) {
            tvHintMsg.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tvHintMsg.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tvHintMsg.setText("您还没有选择付款方式");
        }

        tvTitle.setText(title);
        listView.setAdapter(adapter);

        window.findViewById(R.id.cancleSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, so a row tapped earlier stays in selectType for the next
                // opening.
                dialog.dismiss();
            }
        });

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If row 1 was tapped, key "2" becomes payment type 2, the label shows 到付, the row
                // is marked checked and selectType returns to -1. Without a tap, a toast appears
                // after the dialog closes.
                if (selectType != -1) {
                    CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().setPaymentType(Integer.valueOf(mlist.get(selectType).getKey()));
                    paymentTypeCode = CallCenterShopSaledLogisticeSendActivity.logisticsData.getExpressOrder().getPaymentType() + "";
                    tvPayMode.setText(mlist.get(selectType).getValue());
                    mlist.get(selectType).setChecked(true);
                    // onViewClicked passes paymentModeList itself, so this keeps the same list,
                    // which now carries its checked flag.
                    paymentModeList = mlist;
                    selectType = -1;
                } else {
                    showToast("请选择付款方式");
                }
            }
        });

        // ListView Item点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only records the position and marks it in the adapter; nothing reaches the
                // order until submit.
                adapter.initViewMap(mlist);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectType = position;
            }
        });
    }

    private void uploadPicture(File imageFile) {
        String url = ConstantValue.postWorkOrderFiles;
        // Compresses the camera photo with Luban at THIRD_GEAR under a timestamp file name, then
        // fixes its orientation, stores it in place of earlier paths and refreshes the preview.
        Luban.get(mContext)
                .load(imageFile)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        fixPictureDegree(file);
                        imagePaths.clear();
                        imagePaths.add(file.getAbsolutePath());
                        imageProcessing = false;
                        hideLoadingDialog();
                        HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_goods), imagePaths.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        imageProcessing = false;
                        hideLoadingDialog();
                        showToast("图片处理失败，请重试");
                    }
                }).launch();
    }
}
