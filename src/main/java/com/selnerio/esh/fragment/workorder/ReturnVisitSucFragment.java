/*
 * Builds a return-visit form at runtime from a server-supplied list of field descriptions, then
 * validates and submits the filled values. initData loads the list, and buildFormViews turns each
 * entry into a view according to its field type. Every view is added to allViews, which the submit
 * handler walks to validate and to collect key/value pairs. Dialogs, a date picker, a QR scan
 * activity and a file picker write their results back into those views. Scan and upload results
 * are routed through the shared currentItemId, so the click that starts them must set it before
 * the result returns.
 */
package com.selnerio.esh.fragment.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.QrActivity;
import com.selnerio.esh.activity.workorder.ReturnVisitActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.DialogMultipleSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.domain.common.ImageUploadResult;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.ReceiptData;
import com.selnerio.esh.domain.workorder.ReturnVisitBean;
import com.selnerio.esh.domain.workorder.ReturnVisitListBean;
import com.selnerio.esh.domain.workorder.SelectValue;
import com.selnerio.esh.domain.workorder.SubmitReceiptOrder;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.FileUploadUtils;
import com.selnerio.esh.utils.FileUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.form.BaseView;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.ItemInputView;
import com.selnerio.esh.view.form.SelectFileView;
import com.selnerio.esh.view.form.SelectItemView;
import com.selnerio.esh.view.popanddialog.workorder.RatingBarView;
import com.selnerio.esh.view.popanddialog.workorder.ShowTextView;

import droidninja.filepicker.FilePickerBuilder;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回访成功
 */
public class ReturnVisitSucFragment extends BaseAnnotationFragment {
	/**
	 * Container for every form view whose entry has isIsShow set; hidden entries are still built,
	 * kept in allViews, validated and submitted.
	 */
	@BindView(R.id.mLayout)
    LinearLayout mLayout;
	/**
	 * Submit button; submitReceipt makes it unclickable while a request is in flight and
	 * onFinished makes it clickable again.
	 */
	@BindView(R.id.btn)
    Button btn;
	/**
	 * Holds only the most recent text view built by addTextView, because each call overwrites it.
	 */
	private ShowTextView displayTextView;
    /**
     * Shared by date fields for the shown text, the submitted text and parsing the current text
     * back in showDatePicker, so all three use the year-month-day form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Position tapped in the open single-select dialog, or -1 when nothing is pending; confirm
     * applies it only when it is not -1, and both confirm and cancel reset it to -1.
     */
    private int selectedOptionIndex = -1;
    /**
     * The most recently created select dialog; its cancel and confirm handlers dismiss whatever
     * dialog this field holds at click time.
     */
    private AlertDialog dialog;
    /**
     * Field descriptions from the server; each builder and listener keeps its index into this list
     * to reach its entry.
     */
    private List<ReturnVisitBean> returnVisitItems = new ArrayList<>();
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    /**
     * Every built view in server order, shown or hidden; submit validation and the routing of scan
     * and upload results both search this list.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * Text per field ID for type-52 inputs, filled from defaults in addInputView and replaced by
     * scan results.
     */
    private Map<String, String> inputValues = new HashMap<>();
    /**
     * Attached file entries per file-field ID; the picker capacity is maxFileCount minus the size
     * of this list, and upload results are appended here.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();
    /**
     * ID of the field whose scan or file pick is in progress; it is set in the click callbacks and
     * read when the activity or upload result arrives.
     */
    private String currentItemId;
    /**
     * A single rating for the whole fragment, set from a default or a tap; submit refuses a
     * required field with ID Evalution while it is 0.
     */
    private int rating;
    private String workOrderId;
	/**
	 * Applies per file field; for example, with 3 files already attached the picker is opened with
	 * 8 - 3 = 5.
	 */
	private int maxFileCount = 8;// 最大choose的数量
    private RxPermissions rxPermissions;
    /**
     * Both adapters are recreated each time their dialog opens.
     */
    private DialogKeyValueSelectAdapter singleSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Paths returned by the picker; they are passed back to the picker builder, used by index to
     * name uploaded files, and cleared after a non-null upload response.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.return_visit_suc;
    }

    /**
     * 初始化视图
     *
     */
    @Override
    public void initView() {

    }

    /**
     * Finds the button through the host activity. A click walks allViews in order and stops at the
     * first failing check with a toast. The checks are: a required Evalution field with rating 0;
     * a required field with empty submit text, worded by isInput; and an email-typed field whose
     * text fails CommonUtil.isEmail. Each view that passes adds its submit ID and text as one
     * custom field.
     */
    @Override
    public void addListneer() {
        //提交回访单
        mContext.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ReceiptData.CustomFields> customFields = new ArrayList<>();
                SubmitReceiptOrder submitOrderParams = new SubmitReceiptOrder();

                for (BaseView allView : allViews) {
                    // Tested before the emptiness check, so a required rating view is rejected at
                    // rating 0 even when it already has submit text.
                    if (allView != null && allView.isRequired() && allView.getSubmitID().equals("Evalution") && rating == 0) {
                        CommonUtil.showToast(mContext, "请选择" + allView.getItemTitleText());
                        return;
                    } else if (allView != null && allView.isRequired() && TextUtils.isEmpty(allView.getSubmitText())) {
                        if (allView.isInput()) {
                            CommonUtil.showToast(mContext, "请输入" + allView.getItemTitleText());
                        } else {
                            CommonUtil.showToast(mContext, "请选择" + allView.getItemTitleText());
                        }
                        return;
                    } else if (allView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && allView != null && allView.isRequired() && !CommonUtil.isEmail(allView.getSubmitText())) {
                        CommonUtil.showToast(mContext, "请输入正确的" + allView.getItemTitleText());
                        return;
                    } else if (allView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && allView != null && !allView.isRequired() && !TextUtils.isEmpty(allView.getSubmitText())
                            && !CommonUtil.isEmail(allView.getSubmitText())
                    ) {
                        CommonUtil.showToast(mContext, "请输入正确的" + allView.getItemTitleText());
                        return;
                    } else {
                        // Every view that reaches this branch contributes, including hidden views
                        // and display-only text views, with whatever its getSubmitText returns.
                        ReceiptData.CustomFields filed = new ReceiptData.CustomFields();
                        filed.setKey(allView.getSubmitID());
                        filed.setValue(allView.getSubmitText());
                        customFields.add(filed);
                    }
                }
                // A Status entry of "1" is always appended after the form fields, before the order
                // is serialized.
                ReceiptData.CustomFields filed = new ReceiptData.CustomFields();
                filed.setKey("Status");
                filed.setValue("1");
                customFields.add(filed);
                submitOrderParams.setCustomFields(customFields);
                submitOrderParams.setWorkOrderID(workOrderId);
                submitOrderParams.setUserID(preferences.getUserId());
                submitOrderParams.setServiceNetworkID(preferences.getServiceNetworkId());
                // Because this call runs last, the value stored under the ServiceNetworkID
                // preference key is the one that goes into the request.
                submitOrderParams.setServiceNetworkID(preferences.getStringByKey("ServiceNetworkID"));
                Log.e("TAG", new Gson().toJson(submitOrderParams));
                submitReceipt(new Gson().toJson(submitOrderParams));
            }
        });
    }

	/**
	 * The order matters: workOrderId and preferences must exist before loadReturnVisits builds its
	 * URL, and rxPermissions must exist before any view listener requests permissions.
	 */
	@Override
	public void initData() {
		rxPermissions = new RxPermissions(this);
        // Read from a static field on ReturnVisitActivity, so that activity must set it before
        // this fragment loads data.
        workOrderId = ReturnVisitActivity.workOrderId;
        preferences = new Preferences(mContext);
        loadReturnVisits();
	}
    /**
     * Handles two results. A scan started with code 61682 stores the text for currentItemId and
     * writes it into the matching type-52 input, with the cursor moved to the end. A result with
     * code 234 carrying a non-empty SELECTED_DOCS list replaces selectedFilePaths and uploads
     * those paths to ConstantValue.uploadReportFiles.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String URL = ConstantValue.uploadReportFiles;
        if (requestCode == 61682 && resultCode == Activity.RESULT_OK) {// 点击扫描成功
            String stringExtra = data.getStringExtra("result");
            if (!TextUtils.isEmpty(stringExtra)) {
                // The map keeps one value per field ID, so the new scan replaces any default or
                // earlier scan.
                inputValues.remove(currentItemId);
                inputValues.put(currentItemId, stringExtra);
                for (int i = 0; i < allViews.size(); i++) {
                    // Matching on both the ID and type 52 limits the cast below to views that
                    // addInputView built.
                    if (currentItemId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputView inputView = (ItemInputView) allViews.get(i);
                        if (inputView != null && inputView.getSubmitID().equals(currentItemId)) {
                            inputView.setInputText(inputValues.get(currentItemId));
                            inputView.setSubmitText(inputValues.get(currentItemId));
                            inputView.setSelection(inputValues.get(currentItemId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("SELECTED_DOCS");
                if (list != null) {
                    // Replaces any earlier paths, because uploadImages names the files by index
                    // into this list.
                    selectedFilePaths = new ArrayList<>();
                    selectedFilePaths.addAll(list);
                    if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                        uploadImages(selectedFilePaths, URL);
                    }
                }
            }
        }
    }

    /**
     * Called with the number of free slots for the current field; it also passes selectedFilePaths
     * and this fragment to the builder, and the picker result comes back through onActivityResult.
     */
    private void openFilePicker(int fileCount) {
        FilePickerBuilder builder = FilePickerBuilder.a();
        builder.b(fileCount);
        builder.a(selectedFilePaths);
        builder.a(true);
        builder.a(R.style.CustomAlbum);
        builder.a(this);
    }


    /**
     * 加载回访项目
     */
    private void loadReturnVisits() {
        // The query carries the work order, user, network ID and network type. On ResultCode 0 the
        // whole body is parsed into ReturnVisitListBean, and its list replaces returnVisitItems
        // before the form is built. Any other code, or JSON that does not parse, leaves the form
        // empty.
        HttpRequestUtils.get(ConstantValue.getReturnVisit + "&workOrderId=" + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden here on every outcome, even though this method
                // never shows it.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            ReturnVisitListBean returnVisitListBean = new Gson().fromJson(result, ReturnVisitListBean.class);
                            returnVisitItems = returnVisitListBean.getResultValue();
                            // buildFormViews appends to mLayout and to the view lists without
                            // clearing them first.
                            buildFormViews();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds the row for types 6, 7, 9 and 10. A default value is a JSON SelectValue whose value
     * is shown and whose key is submitted. The Signature field is the exception: it shows a fixed
     * signed label and submits the value. A click hides the soft keyboard, then opens the dialog
     * that matches the entry's type.
     */
    private SelectItemView addSelectView(final int index) {
        final SelectItemView itemView = new SelectItemView(mContext);
        KeyValueBean keyValueBean = new KeyValueBean();
        itemView.setItemText(returnVisitItems.get(index).getName());
        itemView.setInput(false);
        itemView.setShowBottomLine(true);
        itemView.setViewID(index);
        String defaultValue = returnVisitItems.get(index).getValue();
        if (!TextUtils.isEmpty(defaultValue)) {
            SelectValue selectValue = new Gson().fromJson(defaultValue, SelectValue.class);
            keyValueBean.setKey(selectValue.getKey());
            keyValueBean.setChecked(true);
            keyValueBean.setValue(selectValue.getValue());
            // An empty value inside the default is treated like no default, so the hint is shown
            // instead.
            if (selectValue != null && !TextUtils.isEmpty(selectValue.getValue())) {
                if (!returnVisitItems.get(index).getID().equals("Signature")) {
                    itemView.setSelectedText(selectValue.getValue());
                    itemView.setSubmitText(selectValue.getKey());
                } else {
                    itemView.setSelectedText("已签名");
                    itemView.setSubmitText(selectValue.getValue());
                }
            } else {
                setSelectHint(index, itemView);
            }
        } else {
            setSelectHint(index, itemView);
        }

        itemView.setFiledType(returnVisitItems.get(index).getFiledType());
        itemView.setItemTitleText(returnVisitItems.get(index).getName());
        itemView.setRequired(returnVisitItems.get(index).isIsRequired());
        itemView.setSubmitID(returnVisitItems.get(index).getID());
        itemView.setSelectedTextColor(Color.BLACK);
        // Sizes are converted from dp so text scales with screen density.
        itemView.setItemTextSize(DensityUtil.dip2px(mContext, 15.0F));
        itemView.setSelectedTextSize(DensityUtil.dip2px(mContext, 14.0F));
        itemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when some view has focus with a window token,
                // because hideSoftInputFromWindow needs that token.
                if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Types 6 and 10 share the multi-select dialog, 7 opens the date picker and 9 the
                // single-select dialog; any other type does nothing on click.
                switch (returnVisitItems.get(index).getFiledType()) {
                    case 6:
                        showMultipleSelectDialog(index, itemView);
                        break;
                    case 7:
                        showDatePicker(itemView);
                        break;
                    case 9:
                        showSingleSelectDialog(index, itemView);
                        break;
                    case 10:
                        showMultipleSelectDialog(index, itemView);
                        break;
                    default:
                        break;
                }
            }
        });
        // Hidden entries still go into selectViews and allViews, so they are validated and
        // submitted.
        if (returnVisitItems.get(index).isIsShow()) {
            mLayout.addView(itemView);
        }
        selectViews.add(itemView);
        allViews.add(itemView);
        return itemView;
    }

    /**
     * 添加纯文字展示
     *
     * @param index
     */
    private void addTextView(int index) {
        // Builds the display-only type-100 row; it still joins allViews, so submit validation and
        // the custom fields include it.
        displayTextView = new ShowTextView(mContext);
        String name = returnVisitItems.get(index).getDisplayText();
        displayTextView.setTextContent(name);
        if (returnVisitItems.get(index).isIsShow()) {
            mLayout.addView(displayTextView);
        }
        allViews.add(displayTextView);
    }

    /**
     * 构建表单
     */
    private void buildFormViews() {
        // Entries are processed in list order, so the rows appear in mLayout in server order;
        // unknown types create no view and are never submitted.
        for (int index = 0; index < returnVisitItems.size(); index++) {
            int filedType = returnVisitItems.get(index).getFiledType();
            switch (filedType) {
                case 6:
                case 7:
                case 9:
                case 10:
                    addSelectView(index);
                    break;
                case 1://单行文本
                    addTextInputView(index, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2://多行文本
                    addTextInputView(index, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3://数字
                    addTextInputView(index, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                // Type 4 is given the text class with the email variation as its input type, and
                // that is the value the submit handler checks before applying the email rule.
                case 4:
                    addTextInputView(index, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 8:
                    // addTextInputView compares against exactly this flag combination to give type
                    // 8 a 10-character limit.
                    addTextInputView(index, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 51://上传图片
                    addFileView(index);
                    break;
                case 41: //星星评分
                    addRatingView(index);
                    break;
                case 100: //显示文字
                    addTextView(index);
                    break;
                case 52:
                    // Type 52 uses the scan-capable input rather than addTextInputView.
                    addInputView(index, InputType.TYPE_CLASS_TEXT, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置添加输入框
     *
     * @param index
     */
    private void addInputView(final int index, int type, boolean isMultiple) {
        final ItemInputView inputView = new ItemInputView(mContext);
        inputView.setItemTitleText(returnVisitItems.get(index).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String value = returnVisitItems.get(index).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectedValue = new Gson().fromJson(value, SelectValue.class);
            if (selectedValue != null) {
                inputValues.put(returnVisitItems.get(index).getID(), selectedValue.getValue());
                inputView.setInputText(inputValues.get(returnVisitItems.get(index).getID()));
            }
        }
        inputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                // Each permission result is checked in turn. A result that fails the granted check shows
                // the camera permission toast. The scanner starts only from the result whose name
                // equals CAMERA, which first records currentItemId so onActivityResult knows which
                // field gets the scanned text.
                if (rxPermissions != null) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (!permission.granted) {
                                        Toast.makeText(mContext, getString(R.string.permission_camera), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        currentItemId = returnVisitItems.get(index).getID();
                                        startActivityForResult(new Intent(mContext, QrActivity.class), 61682);
                                    }
                                }
                            });
                }
            }
        });
        // This hint is replaced a few lines below by the required or optional hint.
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(returnVisitItems.get(index).getID());
        inputView.setRequired(returnVisitItems.get(index).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (returnVisitItems.get(index).isIsRequired()) {
            inputView.setInputHintText("请输入" + returnVisitItems.get(index).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + returnVisitItems.get(index).getName());
        }
        // The multi-line flag is added on top of the given type when isMultiple is true.
        if (isMultiple) {
            inputView.setInputType(type | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            inputView.setInputType(type);
        }
        inputView.setMultipleInput(isMultiple);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(returnVisitItems.get(index).getFiledType());
        inputView.setViewID(index);
        inputView.setShowType(returnVisitItems.get(index).getID());
        inputViews.add(inputView);
        allViews.add(inputView);
        if (returnVisitItems.get(index).isIsShow()) {
            mLayout.addView(inputView);
        }
    }

    /**
     * 添加文件view
     *
     * @param index
     */
    private void addFileView(final int index) {
        final SelectFileView filesView = new SelectFileView(mContext);
        filesView.setShowBottomLine(true);
        filesView.setInput(false);
        filesView.setItemTextSize(DensityUtil.dip2px(mContext, 16.0F));
        filesView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View v, int position) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (!permission.granted) {
                                    Toast.makeText(mContext, getString(R.string.permission_pic_capture), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentItemId = returnVisitItems.get(index).getID();
                                    int filesize;
                                    if (fileValues.get(currentItemId) == null) {
                                        filesize = maxFileCount - 0;
                                    } else {
                                        filesize = maxFileCount - fileValues.get(currentItemId).size();
                                    }
                                    openFilePicker(filesize);
                                }
                            }
                        });
            }
        });
        filesView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChange(List<CeShiBean> images) {
                fileValues.get(returnVisitItems.get(index).getID()).clear();
                fileValues.get(returnVisitItems.get(index).getID()).addAll(images);
                filesView.setSubmitText(new Gson().toJson(images));
            }
        });
        filesView.setItemText(returnVisitItems.get(index).getName());
        filesView.setItemTitleText(returnVisitItems.get(index).getName());
        filesView.setViewID(index);
        fileValues.put(returnVisitItems.get(index).getID(), new ArrayList<CeShiBean>());
        //如果有默认
        String defaultValue = returnVisitItems.get(index).getValue();
        if (!TextUtils.isEmpty(defaultValue)) {
            SelectValue selectValue = new Gson().fromJson(defaultValue, SelectValue.class);
            // An empty default value still seeds an empty list, so later uploads have a list to
            // append to; Gson then writes the submit text as an empty JSON array.
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                List<CeShiBean> imagePaths = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (imagePaths != null) {
                    // Gson builds an ArrayList for a List type token, and this cast relies on
                    // that.
                    fileValues.put(returnVisitItems.get(index).getID(), (ArrayList<CeShiBean>) imagePaths);
                    filesView.setImageList(fileValues.get(returnVisitItems.get(index).getID()));
                    filesView.setSubmitText(new Gson().toJson(fileValues.get(returnVisitItems.get(index).getID())));
                }
            } else {
                fileValues.put(returnVisitItems.get(index).getID(), new ArrayList<CeShiBean>());
                filesView.setSubmitText(new Gson().toJson(fileValues.get(returnVisitItems.get(index).getID())));
            }
        }

        // Required state and submit ID are set after any default is applied; the view joins
        // allViews whether or not it is shown.
        filesView.setRequired(returnVisitItems.get(index).isIsRequired());
        filesView.setSubmitID(returnVisitItems.get(index).getID());
        filesView.setShowBottomLine(true);
        filesView.setFiledType(returnVisitItems.get(index).getFiledType());
        allViews.add(filesView);
        if (returnVisitItems.get(index).isIsShow()) {
            mLayout.addView(filesView);
        }
    }

    /**
     * 设置添加输入框
     *
     * @param index
     */
    private BaseView addTextInputView(final int index, int inputType, boolean isMultiple) {
        ItemInputView inputView = new ItemInputView(mContext);
        inputView.setItemTitleText(returnVisitItems.get(index).getName());
        inputView.setInput(true);
        //如果有默认值
        String defaultValue = returnVisitItems.get(index).getValue();
        if (!TextUtils.isEmpty(defaultValue)) {
            SelectValue selectValue = new Gson().fromJson(defaultValue, SelectValue.class);
            if (selectValue != null) {
                inputView.setSubmitText(selectValue.getKey());
                inputView.setInputText(selectValue.getValue());
            }
        }
        inputView.setOnTextLengthChangeListener(new ItemInputView.OnTextLengthChangeListener() {
        });
        // The comparison is by exact value: TYPE_CLASS_NUMBER alone gets 9 characters, the
        // number-plus-decimal combination from type 8 gets 10, and text types keep the view's own
        // limit unless they are multi-line.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            inputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputView.setInputLength(10);
        }
        inputView.setFiledType(returnVisitItems.get(index).getFiledType());
        inputView.setSubmitID(returnVisitItems.get(index).getID());
        inputView.setRequired(returnVisitItems.get(index).isIsRequired());
        inputView.setItemTitleText(returnVisitItems.get(index).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (returnVisitItems.get(index).isIsRequired()) {
            inputView.setInputHintText("请输入" + returnVisitItems.get(index).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + returnVisitItems.get(index).getName());
        }
        if (isMultiple) {
            // Multi-line text, which only type 2 uses, is limited to 500 characters.
            inputView.setInputLength(500);
            inputView.setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            inputView.setInputType(inputType);
        }
        inputView.setMultipleInput(isMultiple);
        inputView.setShowBottomLine(true);
        inputView.setViewID(index);
        inputView.setShowType(returnVisitItems.get(index).getID());
        if (returnVisitItems.get(index).isIsShow()) {
            mLayout.addView(inputView);
        }
        inputViews.add(inputView);
        allViews.add(inputView);
        return inputView;
    }

    /**
     * 设置添加星星评分
     *
     * @param index
     */
    private BaseView addRatingView(final int index) {
        final RatingBarView ratingBarView = new RatingBarView(mContext);
        ratingBarView.setItemTitleText(returnVisitItems.get(index).getName());
        ratingBarView.setFiledType(returnVisitItems.get(index).getFiledType());
        ratingBarView.setSubmitID(returnVisitItems.get(index).getID());
        ratingBarView.setRequired(returnVisitItems.get(index).isIsRequired());
        ratingBarView.setItemTitleText(returnVisitItems.get(index).getName());
        ratingBarView.setInput(false);
        allViews.add(ratingBarView);
        //如果有默认值
        String defaultValue = returnVisitItems.get(index).getValue();
        if (!TextUtils.isEmpty(defaultValue)) {
            SelectValue selectValue = new Gson().fromJson(defaultValue, SelectValue.class);
            if (selectValue != null) {
                if (selectValue.getKey().equals("")) {
                    rating = 0;
                    ratingBarView.setSubmitText(selectValue.getKey());
                    ratingBarView.setRatingBar(0);
                } else {
                    rating = Integer.valueOf(selectValue.getKey());
                    ratingBarView.setSubmitText(selectValue.getKey());
                    ratingBarView.setRatingBar(Integer.valueOf(selectValue.getKey()));
                }
            }
        }
        if (returnVisitItems.get(index).isIsShow()) {
            mLayout.addView(ratingBarView);
        }
        ratingBarView.setOnItemClickListener(new RatingBarView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                rating = position;
                ratingBarView.setSubmitText(rating + "");
            }
        });
        return ratingBarView;
    }


    //设置添加多选弹框
    private void showMultipleSelectDialog(final int index, final SelectItemView itemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = returnVisitItems.get(index).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_list_content);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_comfirm);
        tv_title.setText(returnVisitItems.get(index).getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; toggles already written into the options stay
                // checked.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                StringBuilder builder = new StringBuilder();
                StringBuilder id_builder = new StringBuilder();
                // A comma is added before every checked option except index 0. With options 1 and
                // 3 checked this gives ",B,D", which becomes "B,D"; with options 0 and 2 checked
                // it gives "A,C" directly.
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).isChecked()) {
                        // a leading comma is stripped in setSelectedValues
                        if (i != 0) {
                            builder.append(",");
                            id_builder.append(",");
                        }
                        builder.append(options.get(i).getValue());
                        id_builder.append(options.get(i).getKey());
                    }
                }
                setSelectedValues(builder, id_builder, itemView);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is toggled in both the adapter's map and the option itself,
                // because confirm reads isChecked from the options.
                boolean isChecked = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !isChecked);
                options.get(position).setChecked(!isChecked);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }


    //展示单选弹框
    private void showSingleSelectDialog(final int index, final SelectItemView itemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = returnVisitItems.get(index).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean option : options) {
                if (option.getValue().equals(itemView.getSelectedText())) {
                    option.setChecked(true);
                } else {
                    option.setChecked(false);
                }
            }
        }
        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_list_content);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_comfirm);
        tv_title.setText(returnVisitItems.get(index).getName());
        listView.setAdapter(singleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    // The reset means a later dialog starts with no pending choice.
                    selectedOptionIndex = -1;
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Confirm without a tap leaves the row unchanged.
                if (selectedOptionIndex != -1) {
                    String text = returnVisitItems.get(index).getOptions().get(selectedOptionIndex).getValue();
                    String key = returnVisitItems.get(index).getOptions().get(selectedOptionIndex).getKey();
                    itemView.setSelectedText(text);
                    itemView.setSubmitText(key);
                    selectedOptionIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singleSelectAdapter.initViewMap(returnVisitItems.get(index).getOptions());
                returnVisitItems.get(index).getOptions().get(position).setChecked(true);
                singleSelectAdapter.getSelectedMap().put(position, true);
                singleSelectAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }

    /**
     * Signature gets a fixed hint; other fields show their name, with a required suffix when
     * isIsRequired is set.
     */
    private void setSelectHint(int index, SelectItemView itemView) {
        if (returnVisitItems.get(index).getID().equals("Signature")) {
            itemView.setSelectedHintText("请输入");
        } else {
            if (returnVisitItems.get(index).isIsRequired()) {
                itemView.setSelectedHintText("请选择" + returnVisitItems.get(index).getName() + "（必填）");
            } else {
                itemView.setSelectedHintText("请选择" + returnVisitItems.get(index).getName());
            }
        }
    }


    /**
     * Strips one leading comma from each string independently, so ",B,D" becomes "B,D". When
     * nothing was checked, both strings are empty and firstChar stays 0. The row then gets empty
     * text and empty submit text, which fails the required check on submit.
     */
    private void setSelectedValues(StringBuilder builder, StringBuilder id_builder, SelectItemView itemView) {
        char firstChar = 0;
        char secondChar = 0;
        if (builder.toString().length() != 0) {
            firstChar = builder.toString().charAt(0);
        }
        if (id_builder.toString().length() != 0) {
            secondChar = id_builder.toString().charAt(0);
        }
        if (firstChar == ',') {
            itemView.setSelectedText(builder.toString().substring(1, builder.toString().length()));
        } else {
            itemView.setSelectedText(builder.toString());
        }

        if (secondChar == ',') {
            itemView.setSubmitText(id_builder.toString().substring(1, id_builder.toString().length()));
        } else {
            itemView.setSubmitText(id_builder.toString());
        }

    }

    //展示日期
    private void showDatePicker(final SelectItemView itemView) {
        DatePickerDialog pickerDialog = new DatePickerDialog(mContext);
        pickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChange(Date date) {
                itemView.setSelectedText(dateFormat.format(date));
                itemView.setSubmitText(dateFormat.format(date));
            }
        });
        pickerDialog.setTitle(true, "选择日期");
        try {
            pickerDialog.setDate(dateFormat.parse(itemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pickerDialog.show();
    }

    /**
     * 提交回访单
     */
    private void submitReceipt(String param) {
        btn.setClickable(false);
        showLoadDialog();
        HttpRequestUtils.post(ReturnVisitActivity.isEdited ? ConstantValue.editReturnVisit : ConstantValue.saveReturnVisit, param, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);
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
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        showToast("提交成功");
                        mContext.finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交上传文件
     */
    private void uploadImages(ArrayList<String> imagePaths, String url) {
        showLoadDialog();
        Toast.makeText(mContext, R.string.upload_files_please_wait, Toast.LENGTH_SHORT).show();
        new FileUploadUtils().uploadFiles(imagePaths, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);
                if (error != null) {
                    showToast(getString(R.string.upload_files_fail));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            List<String> urls = imageUploadResult.getResultValue();
                            for (int i = 0; i < urls.size(); i++) {
                                CeShiBean filesBean = new CeShiBean();
                                filesBean.setName(FileUtils.getFileName(selectedFilePaths.get(i)));
                                filesBean.setUrl(urls.get(i));
                                fileValues.get(currentItemId).add(filesBean);
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                // Matching on both the ID and type 51 limits the cast below to
                                // views that addFileView built.
                                if (currentItemId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileView filesView = (SelectFileView) allViews.get(i);
                                    if (filesView != null && filesView.getSubmitID().equals(currentItemId)) {
                                        filesView.setImageList(fileValues.get(currentItemId));
                                        filesView.setSubmitText(new Gson().toJson(fileValues.get(currentItemId)));
                                    }
                                }

                            }
                        } else {
                            showToast(getString(R.string.upload_files_fail));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared after any non-null response, whether it succeeded or not, so the
                    // next picker launch receives an empty list.
                    selectedFilePaths.clear();
                }
            }
        });
    }

}
