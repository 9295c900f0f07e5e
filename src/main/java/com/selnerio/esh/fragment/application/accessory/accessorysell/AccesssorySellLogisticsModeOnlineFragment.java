/*
 * Collects the details of an online express pickup and writes them into the shared static order at
 * AccessorySellLogisticsSendActivity.sendInfo. These details are the goods info, express company,
 * pickup day and slot, payment type and remark. initData builds the payment options and the
 * two-column date picker and creates the goods and remark dialogs. When the stored order's
 * delivery type is 1, it also fills the rows from that order. Row clicks open dialogs, the picker
 * or other activities, and their results return through onActivityResult under the same request
 * codes used to start them. Photos come from the album or the camera; camera shots are compressed
 * before preview. checkSubmitInfo must run before sending, because it validates the rows and
 * copies the remark and any newly picked company into the order.
 */
package com.selnerio.esh.fragment.application.accessory.accessorysell;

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
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity;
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

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Every row except the goods photo writes straight into sendInfo's express order, so this fragment
 * and the hosting activity share that object's state.
 */
public class AccesssorySellLogisticsModeOnlineFragment extends BaseAnnotationFragment {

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
     * Created once in initData and reused; each row click re-registers its submit listener,
     * replacing the previous one.
     */
    private LogisticsGoodsDialog goodsDialog;
    private LogisticsMessageDialog messageDialog;
    //时间选择器
    private OptionsPickerView pickerView;


    /**
     * Holds two fixed entries, key "1" and key "2", built by initPaymentOptions; the payment
     * dialog's confirm button may replace this list with the options it was given.
     */
    private List<KeyValueBean> paymentOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter paymentAdapter;

    /**
     * Index of the row tapped in the payment dialog, or -1 when none has been tapped since the
     * last confirm.
     */
    private int selectedPaymentIndex = -1;

    private RxPermissions rxPermissions;
    private AlertDialog alertDialog;
    /**
     * Set by openCamera before the camera starts, so onActivityResult can rebuild the same file
     * path from Constants.cameraDir.
     */
    private String cameraFileName;
    /**
     * Picker data: data1 holds the day labels, and data2 holds one list of time slots per entry in
     * data1, at the same index.
     */
    private List<String> data1 = new ArrayList<>();
    private List<List<String>> data2 = new ArrayList<>();

    /**
     * Cleared whenever a photo is requested; remainingImageCount measures it against
     * maxImageCount.
     */
    private List<String> pendingImages = new ArrayList<>();
    private final int maxImageCount =  1;
    /**
     * Set to true when the album or camera is launched; while it is true, the take-photo button
     * only shows a toast.
     */
    private boolean imageProcessing = false;

    private String message;
    /**
     * Holds the latest album paths or compressed camera shot; the goods dialog preview always
     * loads entry 0.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private String pickupDate;
    private String pickupDateSlot;
    private String paymentType;
    /**
     * Set only by the company-selection result; checkSubmitInfo copies it into the order only when
     * it is non-null.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean expressCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accesssory_sell_logistics_mode_online;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        //初始化付款方式  数据
        initPaymentOptions();
        rxPermissions = new RxPermissions(this);
        //时间选择器
        data1 = Domain.getDateDataOption1();
        data2 = Domain.getDateDataOption2();
        initPickerView();
        //物品信息
        goodsDialog = new LogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);

        // Delivery type 1 means the order already has online-pickup data, so each row is restored
        // from it instead of starting blank.
        if (AccessorySellLogisticsSendActivity.sendInfo.getDeliveryType() ==1){
            updateGoodsInfo();
            updatePaymentInfo();
            updatePickupTime();
            updateExpressCompanyFromOrder();
            tvMessage.setText(AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getRemark());

        }
    }
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 || (requestCode == 8192 && resultCode != Activity.RESULT_OK)) {
            imageProcessing = false;
        }

        // 5761 is the request code used for the company row; the chosen company arrives as a
        // Serializable extra named "list".
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            expressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            updateExpressCompany();
        }else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                imagePaths.clear();
                for (int i = 0; i < images.size(); i++) {
                    imagePaths.add(images.get(i).path);

                    try {
                        // Orientation is fixed in place on each selected file; an IOException is
                        // only logged, and the path stays in imagePaths.
                        BitmapDegreeUtils.correctImageDegree(mContext,images.get(i).path);//修复图片方向
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_photo),imagePaths.get(0));

            }
        }else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // 已经拍照并保存到文件
            File photoFile = new File(Constants.cameraDir, cameraFileName);

            // The load dialog is shown before the compression starts, because compression runs
            // asynchronously through Luban.
            showLoadDialog();
            compressAndUpload(photoFile);
        }


    }

    @OnClick({R.id.rl_goods_info, R.id.rl_express_company, R.id.rl_hope_time, R.id.rl_pay_mode,R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_express_company://快递公司
                startActivityForResult(new Intent(mContext,LogisticsCompanyOnlineActivity.class), 5761);

                break;

            case R.id.rl_hope_time://期望上门时间
                pickerView.show();
                break;
            case R.id.rl_pay_mode://付款方式
                showPaymentDialog(paymentOptions, "付款方式");
                break;
            case R.id.rl_goods_info://物品信息

                goodsDialog.show();

                goodsDialog.setOnSubmitListener(new LogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean sendInfo) {
                        // The row text is category name, "/", weight, then "公斤". For example,
                        // category "配件" with weight 2 shows "配件/2公斤". A non-empty value here is
                        // what checkSubmitInfo requires.
                        tvGoodsInfo.setText(sendInfo.getExpressOrder().getGoodsCategoryTypeName()+"/"+sendInfo.getExpressOrder().getGoodsWeight()+"公斤");
                    }

                    @Override
                    public void onAddImage() {
                        //添加照片
                        pendingImages.clear();

                        if (remainingImageCount() > 0)
                            showImageSourceDialog();
                        else
                            Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                    }

                });

                break;
            case R.id.rl_message://备注信息
                messageDialog.show();

                messageDialog.setOnSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String message) {
                        // The remark is kept in three places: the field, the visible row and the
                        // order's remark; checkSubmitInfo later overwrites the order remark with
                        // the row text.
                        AccesssorySellLogisticsModeOnlineFragment.this.message = message;
                        tvMessage.setText(AccesssorySellLogisticsModeOnlineFragment.this.message);
                        AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setRemark(message);
                    }
                });

                break;

            default:
                break;
        }
    }

    @Override
    public void addListneer() {

    }

    /**
     * Example: maxImageCount 1 with an empty pendingImages gives 1; the album activity receives
     * this value as its "limit".
     */
    private int remainingImageCount() {
        return maxImageCount - pendingImages.size();
    }


    /**
     * The picker's second column depends on the first, so a selection (options1, options2) maps to
     * data1[options1] and data2[options1][options2].
     */
    private void initPickerView() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = data1.get(options1) + data2.get(options1).get(options2);
                // Slots whose label contains "约满" are rejected with a toast, and the order is not
                // changed.
                if (data2.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToast(mContext, "请选择其他时间");
                } else {
                    pickerView.dismiss();
                    // The day labels "今天", "明天" and "后天" map to pickup day types 1, 2 and 3; any
                    // other label leaves the day type unchanged.
                    if (data1.get(options1).equals("今天")) {
                        AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setPickupDayType(1);
                    }
                    if (data1.get(options1).equals("明天")) {
                        AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setPickupDayType(2);
                    }
                    if (data1.get(options1).equals("后天")) {
                        AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setPickupDayType(3);
                    }

                    AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setPickupDateSlot(data2.get(options1).get(options2));
                    // The explicit pickup date is cleared, so updatePickupTime shows an empty
                    // date, two spaces, then the chosen slot.
                    AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setPickupDate("");
                    updatePickupTime();
                }
            }
        });
        // Replaces the default picker layout with one whose OK and Cancel buttons call back into
        // pickerView itself.
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button tvSubmit = (Button) v.findViewById(R.id.btn_pickerView_OK);
                Button ivCancel = (Button) v.findViewById(R.id.btn_pickerView_Cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        });
        builder.a(18);
        builder.setDividerType(WheelView.DividerType.WRAP);
        builder.b(0);
        // The picker starts on the first day and its first slot.
        builder.setSelectOptions(0, 0);
        builder.d(0xFF000000);
        builder.b(true);
        builder.a(false);
        builder.c(0);
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        });
        pickerView = builder.build();
        // data2 must hold a list for every data1 index, otherwise onOptionsSelect fails on
        // data2.get(options1).
        pickerView.setPicker(data1, data2);
    }

    private void initPaymentOptions() {
        paymentOptions.clear();
        KeyValueBean keyValueBean = new KeyValueBean();
        // Keys must parse as integers, because the payment confirm passes them through
        // Integer.valueOf into setPaymentType.
        keyValueBean.setKey("1");
        keyValueBean.setValue("寄付");
        keyValueBean.setChecked(false);
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("到付");
        keyValueBean1.setChecked(false);
        paymentOptions.add(keyValueBean);
        paymentOptions.add(keyValueBean1);

    }

    private void requestCameraPermission() {
        // The callback runs once for each requested permission. A result that fails the check
        // shows the permission toast. Only a passing CAMERA result opens the camera, so the
        // storage result never opens it a second time.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (!permission.granted) {
                    Toast.makeText(mContext, mContext.getString(R.string.txt_permission_camera), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (permission.name.equals(Manifest.permission.CAMERA)) {
                    openCamera();
                }
            }
        });
    }

    private void showImageSourceDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_photo, null);
        // Both buttons dismiss the source dialog first, so it is gone before the permission prompt
        // or the album activity appears.
        view.findViewById(R.id.btn_takePhoto).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissImageDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                } else {
                    requestCameraPermission();
                }
            }
        });
        view.findViewById(R.id.btn_pickAlbum).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissImageDialog();
                //相册中选择
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                // The album is told how many more images may be picked, which is currently 1.
                intent.putExtra("limit", remainingImageCount());
                startActivityForResult(intent, 2000);
                imageProcessing = true;
            }
        });

        // alertDialog is shared with the payment dialog; dismissImageDialog sets it to null after
        // dismissing.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(view);
        alertDialog.show();
    }

    private void updateExpressCompany() {
        // The company key is the display name, while the value is what checkSubmitInfo stores as
        // the order's com code.
        tvExpressCompany.setText(expressCompany.getKey());
    }

    private void updateExpressCompanyFromOrder() {
        tvExpressCompany.setText(AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getComName());
    }

    private void updatePickupTime() {


        // Reads the date and slot back from the order, so the row always reflects what the order
        // holds.
        pickupDate = AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getPickupDate();
        pickupDateSlot = AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getPickupDateSlot();
        tvHopeTime.setText(pickupDate + "  " + pickupDateSlot);
    }



    private void updateGoodsInfo() {
        if (!TextUtils.isEmpty(AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getGoodsCategoryTypeName()+"/"+AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getGoodsWeight()+"公斤");
        }
    }

    private void updatePaymentInfo() {

        // The integer payment type is kept as a string; for example, 2 becomes "2".
        paymentType = AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getPaymentType() + "";
        tvPayMode.setText(AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getPaymentTypeName());
    }

    private void openCamera() {
        // The timestamp gives each shot a distinct name, and the field is set before the storage
        // check, so it changes even when nothing is launched.
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the method returns silently; no camera starts and
        // imageProcessing stays unchanged.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            File photoFile = new File(Constants.cameraDir, cameraFileName);
            // The camera app writes to this URI, which is why the intent carries
            // FLAG_GRANT_WRITE_URI_PERMISSION.
            Uri photoUri = FileUriHelper.getUriForFile(mContext, photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            imageProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fixImageOrientation(File file) {
        try {


            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void dismissImageDialog() {
        // Clearing the reference after dismissing makes a second call a no-op.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
    public boolean checkSubmitInfo() {
        // The rows are checked in a fixed order: goods, company, payment, time. The first empty
        // one shows its toast and stops with false.
        if (TextUtils.isEmpty(tvGoodsInfo.getText().toString())) {
            showToast("请选择物品信息");
            return false;
        }
        if (TextUtils.isEmpty(tvExpressCompany.getText().toString())){
            showToast("请选择快递公司");
            return false;
        }
        if (TextUtils.isEmpty(tvPayMode.getText().toString())) {
            showToast("请选择付款方式");
            return false;
        }
        if (TextUtils.isEmpty(tvHopeTime.getText().toString())){
            showToast("请选择期望上门时间");
            return false;
        }

        // The remark is copied from the visible row, so an existing order's remark is kept unless
        // the user edited it.
        AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setRemark(tvMessage.getText().toString());
        // Without a company picked in this session, the order keeps whatever com and comName it
        // already had.
        if (expressCompany!=null){
            AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setCom(expressCompany.getValue());
            AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setComName(expressCompany.getKey());
        }

        return true;
    }

    private void showPaymentDialog(final List<KeyValueBean> options, final String title) {

        // The dialog is shown before its content view is set, and every child view is then looked
        // up through its window.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        paymentAdapter = new DialogKeyValueSelectAdapter(mContext, options);

        alertDialog.setContentView(R.layout.dialog_payments_select);
        Window window = alertDialog.getWindow();
        ListView lv = (ListView) window.findViewById(R.id.lv_payments);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvComoit = (TextView) window.findViewById(R.id.tv_commit);
        TextView tvEmpty = (TextView) window.findViewById(R.id.tv_empty);

        // An empty option list hides the list and shows the empty-state text instead.
        if (options.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvEmpty.setText("您还没有选择付款方式");
        }
        tvTitle.setText(title);
        lv.setAdapter(paymentAdapter);

        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvComoit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

                // Example: tapping the second row sets the index to 1, its key "2" becomes payment
                // type 2, and the row shows "到付". The index is then reset to -1, so the next
                // opening of the dialog requires a new tap.
                if (selectedPaymentIndex != -1) {
                    AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().setPaymentType(Integer.valueOf(options.get(selectedPaymentIndex).getKey()));
                    paymentType = AccessorySellLogisticsSendActivity.sendInfo.getExpressOrder().getPaymentType() + "";
                    tvPayMode.setText(options.get(selectedPaymentIndex).getValue());
                    options.get(selectedPaymentIndex).setChecked(true);
                    paymentOptions = options;

                    selectedPaymentIndex = -1;
                } else {
                    showToast("请选择付款方式");
                }

            }
        });


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection marks are rebuilt through the adapter's selected map on every tap, and
                // the tapped position is remembered for the confirm button.
                paymentAdapter.initViewMap(options);
                paymentAdapter.getSelectedMap().put(position, true);
                paymentAdapter.notifyDataSetChanged();
                selectedPaymentIndex = position;

            }
        });

    }
    private void compressAndUpload(File photoFile) {
        // Compresses the camera shot at Luban's third gear, under a timestamp file name. onStart
        // does nothing, and a failed compression adds no path but shows a toast.
        final String serverUrl = ConstantValue.postWorkOrderFiles;
        Luban.get(mContext)
                .load(photoFile)                                       //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)                              //设定压缩档次
                .setFilename(System.currentTimeMillis() + "")                     //设置压缩后文件名字
                .setCompressListener(new OnCompressListener() {         //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        imageProcessing = false;
                        hideLoadingDialog();
                        //修复图片方向
                        fixImageOrientation(file);
                        //添加图片
                        imagePaths.clear();
                        imagePaths.add(file.getAbsolutePath());

                        // The preview loads imagePaths entry 0, which is this new image.
                        HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_photo),imagePaths.get(0));

                    }

                    @Override
                    public void onError(Throwable e) {
                        imageProcessing = false;
                        hideLoadingDialog();
                        showToast("图片处理失败，请重试");
                    }
                }).launch();    //启动压缩

    }
}
