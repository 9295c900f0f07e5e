/*
 * Shows and edits the online-pickup details of the shared express order held in
 * SaledExchangeLogisticeSendActivity.logisticsResult: goods info, express company, pickup time,
 * payment type and remark. initData builds the payment options, the date and slot lists, the time
 * picker and the two dialogs, and when the order's delivery type is 1 it fills the rows from that
 * order. Row clicks reach onViewClicked, which opens a company list, the goods dialog, the time
 * picker, the payment dialog or the remark dialog; each choice is written back to the shared order
 * and echoed in a text view. Goods photos come from the album (request 2000) or the camera
 * (request 8192, after a permission request and Luban compression), and the goods dialog's image
 * view shows the last path in photoPaths.
 */
package com.selnerio.esh.fragment.application.accessory.sellexchange;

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
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeLogisticeSendActivity;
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

/**
 * The text-view and row fields are filled by the ViewBinder before initData runs, so every method
 * here that touches a view assumes binding has already happened.
 */
public class SellExchangeLogisticsModeOnlineFragment extends BaseAnnotationFragment {

    /**
     * Photo cap; getRemainingPhotoCount subtracts selectedPhotos.size() from it, so with an empty
     * list the album picker receives a limit of 1.
     */
    private final int imageLimit = 1;

    /**
     * Assigned by SellExchangeLogisticsModeOnlineFragment$$ViewBinder and set back to null by its
     * unbinder, so they are valid only between bind and unbind.
     */
    TextView tvGoodsInfo;
    TextView tvExpressCompany;
    TextView tvHopeTime;
    RelativeLayout rlGoodsInfo;
    RelativeLayout rlExpressCompany;
    RelativeLayout rlHopeTime;
    RelativeLayout rlPayMode;
    RelativeLayout rlMessage;
    TextView tvPayMode;
    TextView tvMessage;
    /**
     * One reference shared by the photo-choice dialog and the payment dialog; opening either one
     * replaces the reference, and dismissPhotoDialog clears it only when it was showing.
     */
    private android.support.v7.app.AlertDialog dialog;
    /**
     * String form of the order's payment type, refreshed in showPaymentMode and again after the
     * payment dialog is confirmed.
     */
    private String paymentTypeCode;
    private List<KeyValueBean> paymentOptions = new ArrayList<KeyValueBean>();
    private DialogKeyValueSelectAdapter paymentAdapter;
    /**
     * Row last tapped in the payment dialog, or -1 when none has been tapped since the last
     * confirm; the confirm button saves nothing while it is -1.
     */
    private int selectedIndex = -1;
    private LogisticsGoodsDialog goodsDialog;
    private LogisticsMessageDialog messageDialog;
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedExpressCompany;
    /**
     * Parallel to timeOptions: timeOptions.get(i) holds the slot labels for dateOptions.get(i),
     * and the picker indexes both lists with the same first index.
     */
    private List<String> dateOptions = new ArrayList<>();
    private List<List<String>> timeOptions = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * pickupDate and pickupDateSlot are copies taken from the shared order each time
     * showPickupTime runs.
     */
    private String pickupDate;
    private String pickupDateSlot;
    private String remark;

    private List<String> selectedPhotos = new ArrayList<>();

    private RxPermissions rxPermissions;
    private String photoFileName;
    /**
     * Set to true when the album or the camera is launched; while it is true the camera option
     * only shows a toast.
     */
    private boolean uploading = false;
    /**
     * Collects album paths and compressed camera files in arrival order; only the last one is
     * shown.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.accessory_sell_exchange_logistics_info_school;
    }

    /**
     * The date and slot lists are loaded before initTimePicker because the picker receives them
     * there and keeps that reference.
     */
    @Override
    public void initData() {
        initPaymentOptions();
        rxPermissions = new RxPermissions(this);
        dateOptions = Domain.getDateDataOption1();
        timeOptions = Domain.getDateDataOption2();
        initTimePicker();
        goodsDialog = new LogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);
        // Rows are restored from the shared order only for delivery type 1; for any other value
        // they keep their layout text.
        if (SaledExchangeLogisticeSendActivity.logisticsResult.getDeliveryType() == 1) {
            showGoodsInfo();
            showPaymentMode();
            showPickupTime();
            showOrderExpressCompany();
            tvMessage.setText(SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getRemark());
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {

    }

    /**
     * The three request codes match the ones used when launching: 5761 from the express-company
     * row, 2000 from the album option and 8192 from openCamera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 || (requestCode == 8192 && resultCode != Activity.RESULT_OK)) {
            uploading = false;
        }
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            // The chosen company comes back as the serializable extra "list", and its key is what
            // the row shows.
            selectedExpressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            showSelectedExpressCompany();
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            //添加图片返回
            ArrayList<Image> list = data.getParcelableArrayListExtra("images");
            if (list != null) {
                // Each album path is stored first and its rotation is corrected on disk
                // afterwards; an IOException is only logged, so the path stays in the list either
                // way.
                for (int i = 0; i < list.size(); i++) {
                    photoPaths.add(list.get(i).path);
                    try {
                        BitmapDegreeUtils.correctImageDegree(mContext, list.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The image view always gets the last path, so the newest photo is displayed.
                HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.img_photo), photoPaths.get(photoPaths.size() - 1));
            }
        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // The file is rebuilt from cameraDir and the photoFileName that openCamera set before
            // launching the camera, and the loading dialog is shown before compression starts.
            File file = new File(Constants.cameraDir, photoFileName);
            showLoadDialog();
            compressAndUpload(file);
        }
    }

    /**
     * Single click target for all five rows wired by the ViewBinder; it dispatches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_expressCompany:
                startActivityForResult(new Intent(mContext, LogisticsCompanyOnlineActivity.class), 5761);
                break;
            case R.id.rl_goodsInfo:
                goodsDialog.show();
                // The submit listener is set again on every open, replacing the previous one;
                // onSubmit formats the row as category name, "/", weight and "公斤".
                goodsDialog.setOnSubmitListener(new LogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean resultValueBean) {
                        tvGoodsInfo.setText(resultValueBean.getExpressOrder().getGoodsCategoryTypeName() + "/" + resultValueBean.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onAddImage() {
                        // The list is emptied before counting, so remindCount equals imageLimit
                        // and the photo-choice dialog opens.
                        selectedPhotos.clear();
                        int remindCount = imageLimit - selectedPhotos.size();
                        if (remindCount > 0) {
                            showPhotoDialog();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_hopeTime:
                // Uses the picker built in initTimePicker, so initData must have run before this
                // row is clicked.
                pickerView.show();
                break;
            case R.id.rl_payMode:
                // Offers the two entries built in initPaymentOptions, titled "付款方式".
                showPaymentDialog(paymentOptions, "付款方式");
                break;
            case R.id.rl_message:
                messageDialog.show();
                messageDialog.setOnSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String message) {
                        // The remark is kept in three places: the field, the row's text and the
                        // shared order.
                        remark = message;
                        tvMessage.setText(remark);
                        SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().setRemark(remark);
                    }
                });
            default:
                break;
        }
    }

    /**
     * Builds a two-level options picker over dateOptions and timeOptions; a confirmed selection
     * writes the day type and slot into the shared order and refreshes the pickup-time row.
     */
    private void initTimePicker() {
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dateOptions.get(options1)
                        + timeOptions.get(options1).get(option2);
                // A slot whose label contains "约满" is refused with a toast, and nothing is written
                // to the order.
                if (timeOptions.get(options1).get(option2).contains("约满")) {
                    CommonUtil.showToast(mContext, "请选择其他时间");
                } else {
                    pickerView.dismiss();
                    // The day label is mapped to pickupDayType as "今天" to 1, "明天" to 2 and "后天" to
                    // 3; any other label leaves the previous value. For example, if
                    // dateOptions.get(1) is "明天", picking (1, 0) stores type 2 and the slot
                    // timeOptions.get(1).get(0).
                    if (dateOptions.get(options1).equals("今天")) {
                        SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().setPickupDayType(1);
                    }
                    if (dateOptions.get(options1).equals("明天")) {
                        SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().setPickupDayType(2);
                    }
                    if (dateOptions.get(options1).equals("后天")) {
                        SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().setPickupDayType(3);
                    }
                    SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().setPickupDateSlot(timeOptions.get(options1).get(option2));
                    // The pickup date is set to an empty string, so showPickupTime then displays
                    // two spaces followed by the slot.
                    SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().setPickupDate("");
                    showPickupTime();
                }
            }
        });
        // Both buttons in the custom layout act on pickerView, which is assigned only after
        // pvOptions.build() below; the click handlers run later, so the field is set by then.
        pvOptions.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button tvSubmit = (Button) v.findViewById(R.id.btnOk);
                Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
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
        pvOptions.a(18)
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
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;

                    }
                });

        // The picker is created and handed both lists here; if the lists are reassigned later, the
        // picker does not see the change.
        pickerView = pvOptions.build();
        pickerView.setPicker(dateOptions, timeOptions);
    }

    /**
     * Clears the list first so a second call does not duplicate entries; the keys "1" and "2" are
     * parsed to integers when the choice is confirmed.
     */
    private void initPaymentOptions() {
        paymentOptions.clear();
        KeyValueBean kv1 = new KeyValueBean();
        kv1.setKey("1");
        kv1.setValue("寄付");
        kv1.setChecked(false);
        KeyValueBean kv2 = new KeyValueBean();
        kv2.setKey("2");
        kv2.setValue("到付");
        kv2.setChecked(false);
        paymentOptions.add(kv1);
        paymentOptions.add(kv2);
    }

    /**
     * Requests camera and storage access and handles each emitted Permission; openCamera runs only
     * from the branch whose name equals Manifest.permission.CAMERA, so the storage entry never
     * opens the camera on its own.
     */
    private void checkCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                openCamera();
                            }
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.permission_unauthorized), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The camera option is blocked while uploading is true; the album option passes the remaining
     * photo count as "limit" and sets uploading. Each option dismisses this dialog before doing
     * its own work.
     */
    private void showPhotoDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photochoose_layout, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (uploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                checkCameraPermission();
            }
        });
        view.findViewById(R.id.tv_photofile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                intent.putExtra("limit", getRemainingPhotoCount());
                startActivityForResult(intent, 2000);
                uploading = true;
            }
        });
        dialog = new android.support.v7.app.AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    private void showSelectedExpressCompany() {
        tvExpressCompany.setText(selectedExpressCompany.getKey());
    }

    private void showOrderExpressCompany() {
        tvExpressCompany.setText(SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getComName());
    }

    /**
     * Java string concatenation turns a null date or slot into the text "null" in the row.
     */
    private void showPickupTime() {
        pickupDate = SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getPickupDate();
        pickupDateSlot = SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getPickupDateSlot();
        tvHopeTime.setText(pickupDate + "  " + pickupDateSlot);
    }


    /**
     * The row is written only when the category name is non-empty; otherwise it keeps its current
     * text.
     */
    private void showGoodsInfo() {
        if (!TextUtils.isEmpty(SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getGoodsCategoryTypeName() + "/" + SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getGoodsWeight() + "公斤");
        }

    }

    private void showPaymentMode() {
        // Appending "" turns the payment type into the string stored in paymentTypeCode.
        paymentTypeCode = SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getPaymentType() + "";
        tvPayMode.setText(SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getPaymentTypeName());
    }

    /**
     * The file name is generated before the storage check, so when storage is not mounted the name
     * still changes but no camera is launched.
     */
    private void openCamera() {
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            // 确保路径正确
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            File filepath = new File(Constants.cameraDir, photoFileName);
            // The camera app gets a content URI for the target file, and the write-grant flag lets
            // it write there; onActivityResult later reads the same file by name.
            Uri resultUri = FileUriHelper.getUriForFile(mContext, filepath);
            Intent innerIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            innerIntent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
            innerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(innerIntent,
                    8192);
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Corrects the rotation of the compressed file on disk; an IOException is logged and the file
     * is still used.
     */
    private void fixBitmapDegree(File file) {
        try {
            BitmapDegreeUtils.correctImageDegree(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Nulling the reference means the next dismiss call does nothing until a new dialog is
     * created.
     */
    private void dismissPhotoDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private int getRemainingPhotoCount() {
        return imageLimit - selectedPhotos.size();
    }

    /**
     * The dialog is shown before setContentView, and the views are then looked up through its
     * window. An empty list hides the ListView and shows the no-data text instead.
     */
    private void showPaymentDialog(final List<KeyValueBean> list, String title) {
        dialog = new android.support.v7.app.AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        paymentAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        TextView tv_nodata = (TextView) dialog.getWindow().findViewById(R.id.tv_noData);
        if (list.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tv_nodata.setText("您还没有选择付款方式");
        }
        tv_title.setText(title);
        lv.setAdapter(paymentAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // On confirm the row's key becomes the order's payment type. For example, tapping row 1
        // ("到付", key "2") stores 2 and shows "到付"; that entry is then marked checked and
        // selectedIndex goes back to -1.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (selectedIndex != -1) {
                    SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().setPaymentType(Integer.valueOf(list.get(selectedIndex).getKey()));
                    paymentTypeCode = SaledExchangeLogisticeSendActivity.logisticsResult.getExpressOrder().getPaymentType() + "";
                    tvPayMode.setText(list.get(selectedIndex).getValue());
                    list.get(selectedIndex).setChecked(true);
                    paymentOptions = list;
                    selectedIndex = -1;
                } else {
                    showToast("请选择付款方式");
                }
            }

        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from the list before the tapped position
                // is marked, so only one row is highlighted at a time.
                paymentAdapter.initViewMap(list);
                paymentAdapter.getSelectedMap().put(position, true);
                paymentAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    /**
     * Compresses with Luban's THIRD_GEAR under a timestamp file name; on success the output's
     * rotation is corrected, its path is appended and the latest collected path is shown, while
     * an error shows a toast.
     */
    private void compressAndUpload(File file) {
        String url = ConstantValue.postWorkOrderFiles;
        Luban.get(mContext).load(file).putGear(Luban.THIRD_GEAR).setFilename("" + System.currentTimeMillis()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                fixBitmapDegree(file);
                photoPaths.add(file.getAbsolutePath());
                HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.img_photo), photoPaths.get(photoPaths.size() - 1));
                uploading = false;
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                uploading = false;
                hideLoadingDialog();
                showToast("图片处理失败，请重试！");
            }
        }).launch();
    }
}
