/*
 * Creates a customer, or edits one ("editCustomerFLAG" with the customer in "customerItemFalg"),
 * through a form whose fields the server defines: getCustomerFildes for a new customer,
 * getEditCustomerFildes (with the customer's values) for an edit. Each shown field becomes a typed
 * input (text, multi-line, number, e-mail, decimal) or a choice (single, multiple, date). Saving
 * checks the required fields, then posts every field's ID with its value to createCustomer or
 * editCustomer; on success the customer list is told to reload and the screen closes.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.CustomerField;
import com.selnerio.esh.domain.workorder.CustomerResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.BaseView;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.ItemInputViewNew;
import com.selnerio.esh.view.form.SelectItemViewNew;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses reuse this form flow and change only the hooks: getTitleText, getFieldsUrl,
 * getSaveUrl, putSaveParams, newTextLengthListener and onSaved. The field loading, view building,
 * choice dialogs and required check stay here.
 */
public class CreateDynamicCustomerActivity extends BaseAnnotationActivity {

    private LinearLayout fieldLayout;
    /**
     * Only read when isEdit is true, and then getFieldsUrl and putSaveParams call getID() on it,
     * so an edit needs this extra; for a new customer it may be null.
     */
    private CustomerInfo.CustomerMessage customer;
    /**
     * True when an existing customer is edited; decides the field and save addresses.
     */
    private boolean isEdit;
    /**
     * The server's field list, replaced on each successful load; a field's position here is the
     * index passed to the view builders and to newTextLengthListener.
     */
    private List<CustomerField> fields = new ArrayList<>();
    /**
     * One view per field, in the order of fields; their submit texts are what gets saved.
     */
    private List<BaseView> fieldViews = new ArrayList<>();
    /**
     * Formats a picked date as year-month-day with zero-padded month and day; the text is both
     * shown and submitted.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic_customer;
    }

    @Override
    public void initView() {
        isEdit = getIntent().getBooleanExtra("editCustomerFLAG", false);
        customer = getIntent().getParcelableExtra("customerItemFalg");
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.tl);
        // Runs after the extras are read because getTitleText depends on isEdit.
        titleLayout.setTitle(getTitleText());
        fieldLayout = (LinearLayout) findViewById(R.id.ll_fields);
    }

    @Override
    public void initData() {
        loadFields();
    }

    @Override
    public void addListneer() {
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    protected String getTitleText() {
        return isEdit ? "编辑客户" : "新建客户";
    }

    protected String getFieldsUrl() {
        // Each constant is followed directly by the service space id, so it must already end with
        // its query parameter name; the user id is appended in both modes.
        String url = isEdit
                ? ConstantValue.getEditCustomerFildes + getPreferences().getServiceSpaceId() + "&customerId=" + customer.getID()
                : ConstantValue.getCustomerFildes + getPreferences().getServiceSpaceId();
        return url + "&userId=" + getPreferences().getUserId();
    }

    protected String getSaveUrl() {
        return isEdit ? ConstantValue.editCustomer : ConstantValue.createCustomer;
    }

    /**
     * Adds what the save needs besides the fields.
     */
    protected void putSaveParams(Map<String, Object> params) {
        // These keys are put after the field values in save(), so a field whose ID equals one of
        // them is overwritten here.
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        // Only an edit sends the customer's own ID; a create lets the server assign one.
        if (isEdit) {
            params.put("ID", customer.getID());
        }
    }

    /**
     * The listener each typed-in field is given, told of its row.
     */
    protected ItemInputViewNew.OnTextLengthChangeListener newTextLengthListener(int index) {
        // index is the field's position in fields, which is also its position in fieldViews.
        return new DynamicCustomerTextLengthListener(this, index);
    }

    protected void onSaved() {
        showToast(isEdit ? "编辑成功" : "新建成功");
        // The preference flag is set before finish() so the screen that reads it sees it on
        // return.
        getPreferences().setCreateNewCustomerFile(true);
        finish();
    }

    private void loadFields() {
        showLoadingDialog();
        HttpRequestUtils.get(getFieldsUrl(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<CustomerResult> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<CustomerResult>>() {}.getType());
                // A non-zero code or a missing result shows the server's message and keeps
                // whatever fields were built before.
                if (response.getResultCode() != 0 || response.getResultValue() == null) {
                    showToast(response.getErrorMsg());
                    return;
                }
                // Clearing first makes a repeated load replace the list instead of appending to
                // it.
                fields.clear();
                fields.addAll(response.getResultValue().getFields());
                buildFieldViews();
            }
        });
    }

    private void buildFieldViews() {
        // Both the layout and fieldViews are emptied so fieldViews stays index-aligned with fields
        // after a rebuild.
        fieldLayout.removeAllViews();
        fieldViews.clear();
        for (int index = 0; index < fields.size(); index++) {
            CustomerField field = fields.get(index);
            BaseView view;
            // Type 2 is multi-line, 3 whole number, 4 e-mail, 8 decimal; 6, 7, 9 and 10 open a
            // choice view, and any other type, including an unknown one, is a single-line text
            // box.
            switch (field.getFiledType()) {
                case 2://多行文本
                    view = addInputView(index, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true);
                    break;
                case 3://数字
                    view = addInputView(index, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4://邮箱
                    view = addInputView(index, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 8://小数
                    view = addInputView(index, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 6:
                case 7:
                case 9:
                case 10:
                    view = addSelectView(index);
                    break;
                default://单行文本
                    view = addInputView(index, InputType.TYPE_CLASS_TEXT, false);
                    break;
            }
            view.setFiledType(field.getFiledType());
            view.setSubmitID(field.getID());
            // A hidden field is never required, so it can't block the save even when the server
            // marks it required.
            view.setRequired(field.isIsRequired() && field.isIsShow());
            view.setItemTitleText(field.getName());
            // The server's value, the stored key for a choice field, becomes the submit text, so
            // an edit resubmits unchanged fields as they came.
            view.setSubmitText(field.getValue());
            fieldViews.add(view);
            // Hidden fields still go into fieldViews, so save() posts their preset values even
            // though the user never sees them.
            if (field.isIsShow()) {
                fieldLayout.addView(view);
            }
        }
    }

    /**
     * Builds the view but doesn't add it to the layout; buildFieldViews decides that from
     * isIsShow.
     */
    private BaseView addInputView(int index, int inputType, boolean multiple) {
        CustomerField field = fields.get(index);
        ItemInputViewNew inputView = new ItemInputViewNew(this, null);
        inputView.setItemTitleText(field.getName());
        inputView.setInputType(inputType);
        inputView.setMultipleInput(multiple);
        inputView.setShowBottomLine(true);
        inputView.setInputHintText(field.isIsRequired() ? "请输入" + field.getName() + "（必填）" : "请输入" + field.getName());
        inputView.setOnTextLengthChangeListener(newTextLengthListener(index));
        // Only a non-empty value prefills the box; otherwise the hint shows.
        if (!TextUtils.isEmpty(field.getValue())) {
            inputView.setInputText(field.getValue());
        }
        return inputView;
    }

    private BaseView addSelectView(final int index) {
        final CustomerField field = fields.get(index);
        final SelectItemViewNew selectView = new SelectItemViewNew(this);
        selectView.setItemText(field.getName());
        selectView.setShowBottomLine(true);
        // The display uses getTextValue (the label) while the submit text comes from getValue (the
        // key), so the two differ for choice fields.
        if (!TextUtils.isEmpty(field.getTextValue())) {
            selectView.setSelectedText(field.getTextValue());
        } else {
            selectView.setSelectedHintText(field.isIsRequired() ? "请选择（必填）" : "请选择");
        }
        selectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                // Type 7 picks a date, 9 picks one option, and 6 and 10 fall through to the
                // multiple choice dialog.
                if (field.getFiledType() == 7) {
                    showDatePicker(selectView);
                } else if (field.getFiledType() == 9) {
                    showSingleSelect(field, selectView);
                } else {
                    showMultipleSelect(field, selectView);
                }
            }
        });
        return selectView;
    }

    private void showDatePicker(final SelectItemViewNew selectView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setTitle(true, "请选择日期");
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChange(Date date) {
                String text = dateFormat.format(date);
                selectView.setSelectedText(text);
                selectView.setSubmitText(text);
            }
        });
        datePickerDialog.show();
    }

    private void showSingleSelect(CustomerField field, final SelectItemViewNew selectView) {
        // A field without options gets an empty list, so the dialog opens with no items instead of
        // failing.
        final List<KeyValueBean> options = field.getOptions() == null ? new ArrayList<KeyValueBean>() : field.getOptions();
        String[] names = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            names[i] = options.get(i).getValue();
        }
        new AlertDialog.Builder(this).setTitle(field.getName()).setItems(names, (dialog, which) -> {
            // The label is shown, but the option's key is what save() posts.
            selectView.setSelectedText(options.get(which).getValue());
            selectView.setSubmitText(options.get(which).getKey());
        }).show();
    }

    private void showMultipleSelect(CustomerField field, final SelectItemViewNew selectView) {
        final List<KeyValueBean> options = field.getOptions() == null ? new ArrayList<KeyValueBean>() : field.getOptions();
        String[] names = new String[options.size()];
        final boolean[] checked = new boolean[options.size()];
        // Commas around the stored keys make the match exact. For stored "1,12", key "1" finds
        // ",1," in ",1,12," and key "12" finds ",12,", but key "2" finds no ",2,".
        String submitted = "," + (selectView.getSubmitText() == null ? "" : selectView.getSubmitText()) + ",";
        for (int i = 0; i < options.size(); i++) {
            names[i] = options.get(i).getValue();
            checked[i] = submitted.contains("," + options.get(i).getKey() + ",");
        }
        new AlertDialog.Builder(this).setTitle(field.getName())
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> keys = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    // Keys come out in option order, not click order.
                    for (int i = 0; i < options.size(); i++) {
                        if (checked[i]) {
                            keys.add(options.get(i).getKey());
                            values.add(options.get(i).getValue());
                        }
                    }
                    // Labels are joined with "、" for display and keys with "," for submission.
                    // With nothing checked both are empty, so a required field then fails the
                    // check in save().
                    selectView.setSelectedText(TextUtils.join("、", values));
                    selectView.setSubmitText(TextUtils.join(",", keys));
                }).show();
    }

    /**
     * A required field left empty stops the save with a toast naming it.
     */
    private void save() {
        // Views are checked in field order, so the toast names the first empty required field and
        // nothing is posted.
        Map<String, Object> params = new HashMap<>();
        for (BaseView view : fieldViews) {
            if (view.isRequired() && TextUtils.isEmpty(view.getSubmitText())) {
                showToast("请填写" + view.getItemTitleText());
                return;
            }
            // The submit ID is the key; a null value is sent as an empty string. A duplicate ID
            // keeps the later field's value.
            params.put(view.getSubmitID(), view.getSubmitText() == null ? "" : view.getSubmitText());
        }
        // Added last, so these keys win over any field with the same ID.
        putSaveParams(params);
        showLoadingDialog();
        HttpRequestUtils.postJson(getSaveUrl(), params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed without a type argument because only the result code and error message
                // are read.
                BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                if (response.getResultCode() == 0) {
                    onSaved();
                } else {
                    showToast(response.getErrorMsg());
                }
            }
        });
    }
}
