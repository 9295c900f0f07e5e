/*
 * Collects the online pickup details of a logistics order (goods, courier company, pickup time
 * slot, payment mode and remark) and writes them into the shared express order held in
 * LogisticsSendActivity.currentLogisticsInfo. initData builds the payment choices and the
 * two-level time picker, and when the delivery type is 1 it fills every row from that shared
 * order. Row taps in onViewClicked open dialogs, the picker or other activities. Their results
 * come back through listeners or onActivityResult, which update both the labels and the shared
 * order. A goods photo comes from the album or the camera, and camera shots are compressed with
 * Luban before the goods dialog previews them. validateSubmitData checks the labels and copies the
 * remark and chosen company into the order, so it has to run before the order is submitted.
 */
package com.selnerio.esh.fragment.workorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.selnerio.esh.activity.common.AlbumSelectActivity;
import com.selnerio.esh.activity.common.LogisticsCompanyOnlineActivity;
import com.selnerio.esh.activity.workorder.LogisticsSendActivity;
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

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LogisticsModeOnlineFragment extends BaseAnnotationFragment {
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.rl_goods_info)
    RelativeLayout rlGoodsInfo;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.rl_express_company)
    RelativeLayout rlExpressCompany;
    @BindView(R.id.tv_hope_time)
    TextView tvHopeTime;
    @BindView(R.id.rl_hope_time)
    RelativeLayout rlHopeTime;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.rl_pay_mode)
    RelativeLayout rlPayMode;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;

    /**
     * Both dialogs are built once in initData; their submit listeners are attached again on every
     * row tap, so only the most recent listener is active.
     */
    private LogisticsGoodsDialog goodsDialog;
    private LogisticsMessageDialog messageDialog;

    /**
     * Two entries with keys "1" and "2"; on confirm the chosen key is parsed with Integer.valueOf
     * and stored as the order's payment type.
     */
    private List<KeyValueBean> paymentOptions = new ArrayList<>();
    /**
     * Index of the row last tapped in the payment dialog; -1 means nothing has been tapped since
     * the last confirm, and confirm resets it to -1.
     */
    private int selectedPaymentIndex = -1;
    /**
     * Shared by the photo-choice dialog and the payment dialog, so opening one replaces the
     * reference to the other; dismissDialog also sets it to null.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter paymentAdapter;
    /**
     * String form of the order's payment type, for example 2 becomes "2".
     */
    private String paymentTypeCode;

    private OptionsPickerView timePicker;
    /**
     * Parallel to timeSlotOptions: timeSlotOptions.get(i) holds the slots offered for
     * dayOptions.get(i), and the picker listener indexes both lists with the same options1.
     */
    private List<String> dayOptions = new ArrayList<>();
    private List<List<String>> timeSlotOptions = new ArrayList<>();

    private String pickupDate;
    private String pickupTimeSlot;
    private String remark;
    /**
     * Set by openCamera and read again in onActivityResult to find the captured file, so it must
     * survive until the camera returns.
     */
    private String photoFileName;

    /**
     * Cleared on every add-image request, so at that point getRemainingImageCount returns
     * maxImageCount, which is 1.
     */
    private List<String> selectedImages = new ArrayList<>();
    private final int maxImageCount = 1;
    /**
     * Set to true once the camera or the album has been launched; while true, the camera option
     * only shows a toast.
     */
    private boolean imageProcessing = false;
    /**
     * Holds the paths of the latest album pick or compressed camera file; the preview loads
     * index 0.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private RxPermissions permissions;
    /**
     * Null until the company activity returns a result; validateSubmitData copies it into the
     * order only when it is non-null.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedExpressCompany;

    @Override
    public void initData() {
        initPaymentOptions();
        permissions = new RxPermissions(this);
        // The day and slot lists have to be loaded before initTimePicker, because the picker
        // receives them at the end of that method.
        dayOptions = Domain.getDateDataOption1();
        timeSlotOptions = Domain.getDateDataOption2();
        initTimePicker();
        goodsDialog = new LogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);
        // For delivery type 1 every row is filled from the existing express order; for any other
        // type the rows start empty and validateSubmitData rejects the form until the user fills
        // them.
        if (LogisticsSendActivity.currentLogisticsInfo.getDeliveryType() == 1) {
            showGoodsInfo();
            showPayMode();
            showHopeTime();
            showOrderExpressCompany();
            tvMessage.setText(LogisticsSendActivity.currentLogisticsInfo
                    .getExpressOrder().getRemark());
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 || (requestCode == 8192 && resultCode != Activity.RESULT_OK)) {
            imageProcessing = false;
        }

        // 5761 is the request code passed when LogisticsCompanyOnlineActivity is started; its
        // "list" extra carries a single company bean.
        if (requestCode == 5761
                && resultCode == Activity.RESULT_OK) {
            selectedExpressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            showSelectedExpressCompany();
        } else if (requestCode == 2000
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                if (images != null) {
                    imagePaths.clear();
                    for (int i = 0; i < images.size(); i++) {
                        // The path is recorded before its rotation is corrected; if the correction
                        // fails, the error is printed and the loop goes on with the next image.
                        imagePaths.add(images.get(i).path);
                        try {
                            BitmapDegreeUtils.correctImageDegree(mContext, images.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The preview shows the first path of the current pick, replacing the
                    // picture in the goods dialog.
                    HttpRequestUtils.loadImage(mContext, (ImageView)
                            goodsDialog.findViewById(R.id.iv_goods), imagePaths.get(0));
                }
            }
        } else if (requestCode == 8192
                && resultCode == Activity.RESULT_OK) {
            // 拍照完成后压缩图片
            File mCameraFile = new File(Constants.cameraDir, photoFileName);
            // 8192 matches openCamera, and the file is rebuilt from the same cameraDir and
            // photoFileName; the loading dialog is shown before compression starts.
            showLoadDialog();
            compressAndUpload(mCameraFile);
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_online;
    }

    @OnClick({R.id.rl_goods_info, R.id.rl_express_company, R.id.rl_hope_time,
            R.id.rl_pay_mode, R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_info:
                // The listener is set after show and replaced on each tap, so the label update
                // always reaches the current fragment views.
                goodsDialog.show();
                goodsDialog.setSubmitListener(new LogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean logisticsInfo) {
                        // The label joins category and weight, for example category "Books" and
                        // weight 3 give "Books/3公斤".
                        tvGoodsInfo.setText(logisticsInfo.getExpressOrder()
                                .getGoodsCategoryTypeName() + "/" + logisticsInfo
                                .getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onAddImage() {
                        selectedImages.clear();
                        // Because selectedImages was just cleared, the remaining count here is
                        // always 1, so the photo-choice dialog opens.
                        if (getRemainingImageCount() > 0) {
                            showPhotoChoiceDialog();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_express_company:
                // The result arrives in onActivityResult under the same request code, 5761.
                startActivityForResult(new Intent(mContext,
                        LogisticsCompanyOnlineActivity.class), 5761);
                break;
            case R.id.rl_hope_time:
                timePicker.show();
                break;
            case R.id.rl_pay_mode:
                // The payment dialog works on paymentOptions directly, so checked flags set on
                // confirm persist in the field.
                showKeyValueDialog(paymentOptions, "付款方式");
                break;
            case R.id.rl_message:
                messageDialog.show();
                messageDialog.setSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String msg) {
                        // The remark is kept in three places: the field, the label and the shared
                        // express order.
                        remark = msg;
                        tvMessage.setText(remark);
                        //存入运单
                        LogisticsSendActivity.currentLogisticsInfo.getExpressOrder()
                                .setRemark(remark);
                    }
                });
                break;
        }
    }

    /**
     * With maxImageCount 1 and an empty list this gives 1, which is also passed to the album as
     * its "limit" extra.
     */
    private int getRemainingImageCount() {
        return maxImageCount - selectedImages.size();
    }

    /**
     * Builds a two-level picker (day, then slot) with a custom layout; its selection listener
     * rejects full slots and writes the pickup day type and slot into the shared order.
     */
    private void initTimePicker() {
        //时间选择器 ，自定义布局
        OptionsPickerBuilder pvCustomTime = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String day = dayOptions.get(options1) + timeSlotOptions.get(options1).get(options2);
                // A slot whose text contains "约满" is refused with a toast, and nothing is written
                // to the order.
                if (timeSlotOptions.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToast(mContext, "请选择其他时间");
                } else {
                    timePicker.dismiss();
                    // Day labels map to pickup day types: "今天" gives 1, "明天" 2 and "后天" 3. Any
                    // other label leaves the previous type unchanged.
                    if (dayOptions.get(options1).equals("今天")) {
                        LogisticsSendActivity.currentLogisticsInfo
                                .getExpressOrder().setPickupDayType(1);
                    }
                    if (dayOptions.get(options1).equals("明天")) {
                        LogisticsSendActivity.currentLogisticsInfo
                                .getExpressOrder().setPickupDayType(2);
                    }
                    if (dayOptions.get(options1).equals("后天")) {
                        LogisticsSendActivity.currentLogisticsInfo
                                .getExpressOrder().setPickupDayType(3);
                    }
                    LogisticsSendActivity.currentLogisticsInfo.getExpressOrder()
                            .setPickupDateSlot(timeSlotOptions.get(options1).get(options2));
                    // The date is blanked, so the chosen day is carried only by the pickup day
                    // type and the slot.
                    LogisticsSendActivity.currentLogisticsInfo.getExpressOrder()
                            .setPickupDate("");
                    // The label is refreshed from the shared order rather than from the picker
                    // indices.
                    showHopeTime();
                }
            }
        }).setLayoutRes(R.layout.pickerview_time_slot, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout must contain btnSubmit and btnCancel, otherwise findViewById
                // returns null and setting the listener throws.
                Button btnSubmit = v.findViewById(R.id.btnSubmit);
                Button btnCancel = v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        }).a(18).setDividerType(WheelView.DividerType.WRAP).
                b(0).setSelectOptions(0, 0)
                .d(0XFF000000).b(true)
                .a(false).c(0).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        });
        timePicker = pvCustomTime.build();
        // Both lists must have the same outer size, because the select listener reads
        // timeSlotOptions.get(options1) for each dayOptions entry.
        timePicker.setPicker(dayOptions, timeSlotOptions);
    }

    /**
     * Keys must stay numeric strings, because confirming a choice parses them with
     * Integer.valueOf.
     */
    private void initPaymentOptions() {
        paymentOptions.clear();
        KeyValueBean body = new KeyValueBean();
        body.setKey("1");
        body.setValue("寄付");
        body.setChecked(false);
        KeyValueBean cupboard = new KeyValueBean();
        cupboard.setKey("2");
        cupboard.setValue("到付");
        cupboard.setChecked(false);
        paymentOptions.add(body);
        paymentOptions.add(cupboard);
    }

    /* 请求访问相机权限 */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // Each delivered Permission is checked on its own: only the CAMERA entry leads to
        // openCamera, the storage entry never opens the camera, and any entry that fails the check
        // shows the refusal toast.
        permissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                openCamera();
                            }
                        } else {
                            // 用户拒绝了该权限
                            Toast.makeText(mContext, mContext.getString(R.string.permission_refuse), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /* 显示图片选择对话框 */
    private void showPhotoChoiceDialog() {
        // Both options dismiss the shared dialog first, so the camera or album launch starts from
        // a closed dialog.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View take_photo = inflater.inflate(R.layout.common_dialog_take_photo, null);

        take_photo.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // Only the camera path is guarded by imageProcessing; the album option launches
                // regardless.
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后！");
                } else {
                    requestCameraPermission();
                }
            }
        });
        take_photo.findViewById(R.id.tv_choice_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                // The album limit is the remaining count, 1 after the clear in onAddImage.
                intent.putExtra("limit", getRemainingImageCount());
                startActivityForResult(intent, 2000);
                imageProcessing = true;
            }
        });

        /* 弹出对话框 */
        dialog = new AlertDialog.Builder(mContext).create();
        /* 点击对话框之外的窗体可以关闭对话框 */
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(take_photo);
        dialog.show();
    }

    private void showSelectedExpressCompany() {
        // The label shows the bean's key; validateSubmitData later stores that key as comName and
        // the value as com.
        tvExpressCompany.setText(selectedExpressCompany.getKey());
    }

    private void showOrderExpressCompany() {
        tvExpressCompany.setText(LogisticsSendActivity.currentLogisticsInfo
                .getExpressOrder().getComName());
    }

    /**
     * Reads from the shared order rather than from local fields, so any source that set the order
     * (prefill or picker) is shown. A null part prints as "null", for example date null and slot
     * "S" give "null  S".
     */
    private void showHopeTime() {
        pickupDate = LogisticsSendActivity.currentLogisticsInfo
                .getExpressOrder().getPickupDate();
        pickupTimeSlot = LogisticsSendActivity.currentLogisticsInfo
                .getExpressOrder().getPickupDateSlot();
        tvHopeTime.setText(pickupDate + "  " + pickupTimeSlot);

    }

    private void showGoodsInfo() {
        // With no category name the label stays empty, and validateSubmitData will reject the
        // form.
        if (TextUtils.isEmpty(LogisticsSendActivity.currentLogisticsInfo
                .getExpressOrder().getGoodsCategoryTypeName())) {
            return;
        }
        tvGoodsInfo.setText(LogisticsSendActivity.currentLogisticsInfo
                .getExpressOrder().getGoodsCategoryTypeName() + "/" + LogisticsSendActivity
                .currentLogisticsInfo.getExpressOrder().getGoodsWeight() + "公斤");
    }

    private void showPayMode() {
        // Concatenating with "" turns the numeric payment type into text, for example 1 becomes
        // "1".
        paymentTypeCode = LogisticsSendActivity.currentLogisticsInfo
                .getExpressOrder().getPaymentType() + "";
        tvPayMode.setText(LogisticsSendActivity.currentLogisticsInfo
                .getExpressOrder().getPaymentTypeName());
    }

    private void openCamera() {
        // The millisecond timestamp keeps each capture's file name distinct.
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        //判断是否挂载了SD卡
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the method returns silently: no camera starts and
        // imageProcessing stays unchanged.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            //目录不存在时创建
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            //创建一个文件，文件名和类型按照上面设置的来
            File saveFile = new File(Constants.cameraDir, photoFileName);
            // The camera writes into this Uri, and the write-grant flag below lets the camera app
            // write to it.
            Uri inputUri = FileUriHelper.getUriForFile(mContext, saveFile);
            //跳转到调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//照相
            intent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加写入权限
            startActivityForResult(intent, 8192);
            // Set only after a successful launch; any exception is printed and leaves the flag
            // unchanged.
            imageProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //纠正压缩后图片的旋转方向
    private void correctImageRotation(File file) {
        // If correction throws an IOException, the error is printed and the file is used as it is.
        try {
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /* 关闭当前对话框 */
    private void dismissDialog() {
        // Setting the reference to null makes later calls skip a dialog that has already been
        // closed; the payment dialog's own buttons dismiss it without clearing the reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Checks the goods, company, payment and time labels in that order; the first empty one shows
     * its toast and returns false before anything is written to the order.
     */
    public boolean validateSubmitData() {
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

        //存入运单
        LogisticsSendActivity.currentLogisticsInfo.getExpressOrder()
                .setRemark(tvMessage.getText().toString());
        // The company is copied only when picked in this session; otherwise the prefilled comName
        // and com stay in the order.
        if (selectedExpressCompany != null) {
            LogisticsSendActivity.currentLogisticsInfo.getExpressOrder()
                    .setCom(selectedExpressCompany.getValue());
            LogisticsSendActivity.currentLogisticsInfo.getExpressOrder()
                    .setComName(selectedExpressCompany.getKey());
        }

        return true;
    }

    //显示键-值列表对话框
    private void showKeyValueDialog(final List<KeyValueBean> options, String title) {
        // The dialog is shown before setContentView, and its views are then looked up through the
        // dialog window.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // A new adapter is built on each open, so its selection map starts fresh while the checked
        // flags in options carry over.
        paymentAdapter = new DialogKeyValueSelectAdapter
                (mContext, options);
        dialog.setContentView(R.layout.common_dialog_listview_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listview_search_data);
        TextView mTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView mSure = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_sure);
        TextView mErrorView = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data_error);
        // An empty option list hides the list and shows the error text instead.
        if (options.size() > 0) {
            mErrorView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            mErrorView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            mErrorView.setText("您还没有选择付款方式");
        }
        mTitle.setText(title);
        listView.setAdapter(paymentAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming without tapping a row shows a toast, and the dialog is already
                // dismissed by then.
                if (selectedPaymentIndex != -1) {
                    //填写订单
                    LogisticsSendActivity.currentLogisticsInfo
                            .getExpressOrder()
                            .setPaymentType(Integer.valueOf(options.get(selectedPaymentIndex).getKey()));
                    paymentTypeCode = LogisticsSendActivity.currentLogisticsInfo
                            .getExpressOrder().getPaymentType() + "";
                    tvPayMode.setText(options.get(selectedPaymentIndex).getValue());
                    //更新数据源
                    options.get(selectedPaymentIndex).setChecked(true);
                    paymentOptions = options;
                    // Reset so the next dialog requires a fresh tap before confirm.
                    selectedPaymentIndex = -1;
                } else {
                    showToast("请选择付款方式");
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The selection map is rebuilt from options before the tapped position is marked,
                // then the list is redrawn.
                paymentAdapter.initViewMap(options);
                paymentAdapter.getSelectedMap().put(position, true);
                paymentAdapter.notifyDataSetChanged();
                selectedPaymentIndex = position;
            }
        });
    }

    private void compressAndUpload(File file) {
        String compressPath = ConstantValue.postWorkOrderFiles;
        // Compresses the camera file and names the output after the current millisecond; onSuccess
        // corrects its rotation, replaces the collected paths with its path and reloads the preview.
        Luban.get(mContext)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")  //设置图片名字
                .setCompressListener(new OnCompressListener() {  // 设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        correctImageRotation(file);
                        // The compressed file's path, not the original capture's, is what gets
                        // collected.
                        imageProcessing = false;
                        hideLoadingDialog();
                        imagePaths.clear();
                        imagePaths.add(file.getAbsolutePath());
                        HttpRequestUtils.loadImage(mContext,
                                (ImageView) goodsDialog.findViewById(R.id.iv_goods), imagePaths.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        imageProcessing = false;
                        hideLoadingDialog();
                        showToast("图片处理失败，请重试！");
                    }
                }).launch();
    }
}
