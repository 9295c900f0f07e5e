/*
 * Collects the online-express details of a network allocation (goods, express company, pickup
 * time, payment type and remark) and keeps them in the shared AllocationSendActivity.info
 * order. Each row click opens a dialog, picker or activity. Results come back either through
 * listeners that write straight into logisticsInfo, or through onActivityResult, matched by
 * request code. Album and camera photos are collected in imagePaths, and the first path is shown
 * in the goods dialog's photo view. initData must run after the view fields are bound, because it
 * fills the text views from logisticsInfo. checkAndFillOrder validates the required rows and
 * copies the remark and the picked company into the order.
 */
package com.selnerio.esh.fragment.application.accessory.netallocation;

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
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationCompanyOnlineActivity;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationSendActivity;
import com.selnerio.esh.activity.common.AlbumSelectActivity;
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

public class AllocationModeOnlineFragment extends BaseAnnotationFragment {
    RelativeLayout rlGoodsInfo;
    RelativeLayout rlExpressCompany;
    RelativeLayout rlHopeTime;
    RelativeLayout rlPayMode;
    RelativeLayout rlMessage;
    TextView tvGoodsInfo;
    TextView tvExpressCompany;
    TextView tvHopeTime;
    TextView tvPayMode;
    TextView tvMessage;
    /**
     * Payment choices built by initPaymentOptions. Each key is parsed with Integer.valueOf on
     * confirm, so the keys must stay numeric strings.
     */
    private List<KeyValueBean> paymentOptions = new ArrayList<>();
    /**
     * Row tapped in the payment dialog, with -1 meaning none. It is reset to -1 after a confirmed
     * choice, so the next confirm needs a new tap.
     */
    private int selectedPaymentIndex = -1;
    private OptionsPickerView timePickerView;
    /**
     * Parallel picker data: timeSlotOptions.get(i) holds the slots for day dateOptions.get(i), so
     * both lists must have the same length and order.
     */
    private List<String> dateOptions = new ArrayList<>();
    private List<List<String>> timeSlotOptions = new ArrayList<>();
    /**
     * Cleared before each photo chooser, so getRemainingPhotoCount returns maxPhotoCount at that
     * point.
     */
    private List<String> selectedImages = new ArrayList<>();
    private DialogKeyValueSelectAdapter paymentAdapter;
    private AlertDialog alertDialog;
    private final int maxPhotoCount = 1;
    private RxPermissions rxPermissions;
    private LogisticsMessageDialog messageDialog;
    private LogisticsGoodsDialog goodsDialog;
    /**
     * Set in openCamera and read again in onActivityResult to find the captured file, so it must
     * keep its value until the camera returns.
     */
    private String photoFileName;
    /**
     * Holds the latest album paths or compressed camera path; only index 0 is ever loaded into the
     * preview.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set to true when the album or the camera is launched. While it is true, the take-photo
     * option shows a wait toast instead of requesting the camera.
     */
    private boolean compressing = false;
    /**
     * Company returned by the company picker. When it is non-null, checkAndFillOrder writes its
     * value as com and its key as comName.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedExpressCompany;
    private String pickupDate;
    private String remark;
    private String paymentTypeText;
    private String pickupDateSlot;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_mode_online;
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }

    /**
     * The order of steps matters: the day and slot lists must be loaded before initTimePicker
     * hands them to the picker, and both dialogs must exist before onViewClicked or
     * onActivityResult use them.
     */
    @Override
    public void initData() {
        initPaymentOptions();
        rxPermissions = new RxPermissions(this);
        dateOptions = Domain.getDateDataOption1();
        timeSlotOptions = Domain.getDateDataOption2();
        initTimePicker();
        goodsDialog = new LogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);

        //初始化网点调拨数据
        if (AllocationSendActivity.info.getDeliveryType() == 1) {
            showGoodsInfo();
            showPaymentType();
            showPickupTime();
            showExpressCompany();
            tvMessage.setText(AllocationSendActivity.info.getExpressOrder().getRemark());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 || (requestCode == 8192 && resultCode != Activity.RESULT_OK)) {
            compressing = false;
        }
        //选择快递公司
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            // The company arrives as a Serializable extra under "list". Only the text view is
            // updated here; the order receives the company in checkAndFillOrder.
            selectedExpressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            showSelectedCompany();
        //相册选图
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<Image> lists = data.getParcelableArrayListExtra("images");
                if (lists != null) {
                    imagePaths.clear();
                    // Each returned path is stored and its orientation corrected in place. A
                    // failed correction is only logged, and the path is still kept.
                    for (int i = 0; i < lists.size(); i++) {
                        imagePaths.add(lists.get(i).path);
                        try {
                            BitmapDegreeUtils.correctImageDegree(mContext, lists.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_photo), imagePaths.get(0));
                }
            }
        //拍照
        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // Rebuilds the capture target from the photoFileName that openCamera set. The load
            // dialog is shown before compression starts.
            File file = new File(Constants.cameraDir, photoFileName);
            showLoadDialog();
            compressAndUpload(file);
        }
    }

    /**
     * Bound to the five row layouts by the view binder; each case opens the editor for one order
     * field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_info:
                goodsDialog.show();
                // The listener is set after show and replaced on every click, so only the latest
                // anonymous listener receives submits.
                goodsDialog.setSubmitListener(new LogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean resultValueBean) {
                        // Shows category, a slash, the weight and the kilogram unit; for example a
                        // weight of 5 becomes "<category>/5公斤".
                        tvGoodsInfo.setText(resultValueBean.getExpressOrder().getGoodsCategoryTypeName() + "/" + resultValueBean.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onAddImage() {
                        // Clearing first makes the remaining count equal maxPhotoCount, so with a
                        // limit of 1 the else branch is not reached from here.
                        selectedImages.clear();
                        int remainingPhotoNum = getRemainingPhotoCount();
                        if (remainingPhotoNum > 0) {
                            showPhotoChooser();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_express_company:
                Intent intent = new Intent(mContext, AllocationCompanyOnlineActivity.class);
                // The result comes back with request code 5761, handled in onActivityResult.
                startActivityForResult(intent, 5761);
                break;
            case R.id.rl_hope_time:
                timePickerView.show();
                break;
            case R.id.rl_pay_mode:
                // Passes the shared paymentOptions list. On confirm, paymentOptions is reassigned
                // to that same list, now with the chosen item checked.
                showPaymentDialog(paymentOptions, "付款方式");
                break;
            case R.id.rl_message:
                messageDialog.show();
                messageDialog.setSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String string) {
                        // The remark is kept in the field, shown in the row and written straight
                        // into the shared order.
                        remark = string;
                        tvMessage.setText(remark);
                        AllocationSendActivity.info.getExpressOrder().setRemark(remark);

                    }
                });
                break;
        }
    }

    /**
     * maxPhotoCount minus the size of selectedImages; for example 1 - 0 = 1. imagePaths is not
     * counted.
     */
    private int getRemainingPhotoCount() {
        return maxPhotoCount - selectedImages.size();
    }

    /**
     * Builds a two-level day and slot picker over dateOptions and timeSlotOptions. Its select
     * listener writes the chosen day type and slot into the shared order, then refreshes the time
     * row.
     */
    private void initTimePicker() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = dateOptions.get(options1) + timeSlotOptions.get(options1).get(options2);
                        // A slot whose text contains the "fully booked" marker is rejected with a
                        // toast before anything is written to the order.
                        if (timeSlotOptions.get(options1).get(options2).contains("约满")) {
                            CommonUtil.showToast(mContext, "请选择其他时间");
                            return;
                        }
                        timePickerView.dismiss();
                        // Day labels map to pickup day types: today gives 1, tomorrow 2 and the
                        // day after 3. Any other label leaves the type unchanged.
                        if (dateOptions.get(options1).equals("今天")) {
                            AllocationSendActivity.info.getExpressOrder().setPickupDayType(1);
                        }
                        if (dateOptions.get(options1).equals("明天")) {
                            AllocationSendActivity.info.getExpressOrder().setPickupDayType(2);
                        }
                        if (dateOptions.get(options1).equals("后天")) {
                            AllocationSendActivity.info.getExpressOrder().setPickupDayType(3);
                        }
                        // Only the slot text is stored as the chosen time, and the pickup date is
                        // reset, so showPickupTime then renders the reset date followed by the
                        // slot.
                        AllocationSendActivity.info.getExpressOrder().setPickupDateSlot(timeSlotOptions.get(options1).get(options2));
                        AllocationSendActivity.info.getExpressOrder().setPickupDate("");
                        showPickupTime();
                    }
                }
        ).setLayoutRes(R.layout.pickerview_options,
                new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button ivCancel = (Button) v.findViewById(R.id.btnCancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView.returnData();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView.dismiss();
                            }
                        });

                    }
                })
                .a(18)
                .setDividerType(WheelView.DividerType.WRAP)
                .b(0).setSelectOptions(0, 0)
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


        // Assigned before any listener can run, since the anonymous listeners above read
        // timePickerView.
        timePickerView = optionsPickerBuilder.build();

        // Both lists are passed as the picker's two levels, so they must be loaded before this
        // call.
        timePickerView.setPicker(dateOptions, timeSlotOptions);//二级选择器
    }

    /**
     * Rebuilds the two payment choices, both unchecked. Key 1 or key 2 becomes the order's integer
     * payment type on confirm.
     */
    private void initPaymentOptions() {
        paymentOptions.clear();
        KeyValueBean keyValueBean = new KeyValueBean();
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


    private void checkCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a dialog with a camera option and an album option, and each option dismisses it first.
     * The dialog is stored in alertDialog, which showPaymentDialog also uses, so dismissDialog
     * acts on whichever dialog was created last.
     */
    private void showPhotoChooser() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_select, null);
        View takePhoto = view.findViewById(R.id.tv_take_photo);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                // While an earlier photo is still marked as being processed, the camera is not
                // requested.
                if (compressing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                checkCameraPermission();
            }
        });
        View album = view.findViewById(R.id.tv_choose_photo_from_album);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                // The album activity is limited to the remaining count, which is maxPhotoCount
                // right after onAddPhoto clears selectedImages.
                intent.putExtra("limit", getRemainingPhotoCount());
                startActivityForResult(intent, 2000);

                compressing = true;
            }
        });
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * The company's key is shown as its name, the same key that checkAndFillOrder stores as
     * comName.
     */
    private void showSelectedCompany() {
        tvExpressCompany.setText(selectedExpressCompany.getKey());
    }

    private void showExpressCompany() {
        tvExpressCompany.setText(AllocationSendActivity.info.getExpressOrder().getComName());
    }

    /**
     * Reads the date and slot back from the shared order and shows them separated by two spaces;
     * without a slot the row stays empty.
     */
    private void showPickupTime() {
        pickupDate = AllocationSendActivity.info.getExpressOrder().getPickupDate();
        pickupDateSlot = AllocationSendActivity.info.getExpressOrder().getPickupDateSlot();
        tvHopeTime.setText(TextUtils.isEmpty(pickupDateSlot) ? "" : (pickupDate == null ? "" : pickupDate) + "  " + pickupDateSlot);
    }

    private void showGoodsInfo() {
        // Skipped when no category is set. The row then stays empty, so checkAndFillOrder still
        // asks for goods info.
        if (!TextUtils.isEmpty(AllocationSendActivity.info.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(AllocationSendActivity.info.getExpressOrder().getGoodsCategoryTypeName()
                    + "/" + AllocationSendActivity.info.getExpressOrder().getGoodsWeight() + "公斤"
            );
        }
    }

    private void showPaymentType() {
        // Keeps the numeric payment type as text, next to the displayed payment name.
        paymentTypeText = "" + AllocationSendActivity.info.getExpressOrder().getPaymentType();
        tvPayMode.setText(AllocationSendActivity.info.getExpressOrder().getPaymentTypeName());
    }

    private void openCamera() {
        // A millisecond timestamp keeps each capture name distinct. The name is set even when the
        // method then returns early.
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage nothing is launched, and compressing keeps its value.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.cameraDir.exists()) {
                Constants.cameraDir.mkdirs();
            }
            File file = new File(Constants.cameraDir, photoFileName);
            // Gets a URI for the target file from FileUriHelper and grants write permission, so
            // the camera app can save into that file.
            Uri imageUri = FileUriHelper.getUriForFile(mContext, file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The result returns with request code 8192, handled in onActivityResult, which
            // rebuilds the same file from photoFileName.
            startActivityForResult(intent, 8192);

            compressing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fixImageOrientation(File srcFile) {
        try {
            BitmapDegreeUtils.correctImageDegree(mContext, srcFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets alertDialog to null after dismissing, so a second call does nothing.
     */
    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Validates by the visible text of the three required rows, in the order goods, company, time,
     * and stops at the first empty one with a toast. On success it copies the remark row and, if
     * one was picked, the company into the shared order. The payment row is not checked.
     */
    public boolean checkAndFillOrder() {
        if (TextUtils.isEmpty(tvGoodsInfo.getText().toString())) {
            showToast("请选择物品信息");
            return false;
        }
        if (TextUtils.isEmpty(tvExpressCompany.getText().toString())) {
            showToast("请选择快递公司");
            return false;
        }
        if (TextUtils.isEmpty(tvHopeTime.getText().toString())) {
            showToast("请选择期望上门时间");
            return false;
        }

        AllocationSendActivity.info.getExpressOrder().setRemark(tvMessage.getText().toString());
        // Without a new pick, the company already in the order, shown by showExpressCompany, stays
        // unchanged.
        if (selectedExpressCompany != null) {
            AllocationSendActivity.info.getExpressOrder().setCom(selectedExpressCompany.getValue());
            AllocationSendActivity.info.getExpressOrder().setComName(selectedExpressCompany.getKey());
        }
        return true;
    }

    /**
     * Shows a single-choice list. Tapping a row only marks it and records selectedPaymentIndex;
     * confirm is what writes the choice to the order.
     */
    private void showPaymentDialog(final List<KeyValueBean> list, String title) {
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        paymentAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        // Called after show, so the dialog's own layout setup does not replace this content before
        // the findViewById calls below.
        alertDialog.setContentView(R.layout.dialog_list_view);

        final ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_companys);
        final TextView title_tv = (TextView) alertDialog.getWindow().findViewById(R.id.title_tv);

        final TextView confirm_tv = (TextView) alertDialog.getWindow().findViewById(R.id.confirm_tv);
        final TextView tvEmpty = (TextView) alertDialog.getWindow().findViewById(R.id.tv_empty);

        // An empty list hides the ListView and shows the placeholder text instead.
        if (list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tvEmpty.setText("您还没有选择付款方式");
        }

        title_tv.setText(title);

        listView.setAdapter(paymentAdapter);

        alertDialog.getWindow().findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (selectedPaymentIndex != -1) {
                    // The key string is parsed into the int payment type; for example key "2"
                    // gives type 2, while tvPayMode shows the item's value text.
                    AllocationSendActivity.info.getExpressOrder().setPaymentType(Integer.valueOf(list.get(selectedPaymentIndex).getKey()));
                    paymentTypeText = AllocationSendActivity.info.getExpressOrder().getPaymentType() + "";
                    tvPayMode.setText(list.get(selectedPaymentIndex).getValue());
                    list.get(selectedPaymentIndex).setChecked(true);
                    paymentOptions = list;
                    selectedPaymentIndex = -1;
                } else {
                    showToast("请选择在保状态");
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is marked in the adapter's selected map and kept in
                // selectedPaymentIndex for confirm to apply.
                paymentAdapter.initViewMap(list);
                paymentAdapter.getSelectedMap().put(position, true);
                paymentAdapter.notifyDataSetChanged();
                selectedPaymentIndex = position;
            }
        });
    }

    /**
     * Compresses the captured file with Luban at THIRD_GEAR, under a timestamp file name. On
     * success it corrects the orientation of the compressed file, stores its path and previews
     * index 0. onError shows a toast, so a failed compression adds no path.
     */
    private void compressAndUpload(File file) {
        String url = ConstantValue.postWorkOrderFiles;
        Luban.get(mContext).load(file).putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                fixImageOrientation(file);
                compressing = false;
                hideLoadingDialog();
                imagePaths.clear();
                imagePaths.add(file.getAbsolutePath());
                HttpRequestUtils.loadImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_photo), imagePaths.get(0));
            }

            @Override
            public void onError(Throwable e) {
                compressing = false;
                hideLoadingDialog();
                showToast("图片处理失败");
            }
        }).launch();
    }
}
