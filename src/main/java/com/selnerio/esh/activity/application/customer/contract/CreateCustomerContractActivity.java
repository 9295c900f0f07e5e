/*
 * Drives a form that creates, edits or renews a customer contract. initData reads contractId,
 * title and renewal from the launching Intent and always calls loadContractDetail. That response
 * becomes contractBean and, through fillForm, supplies the contract type list and, when a
 * contractId was given, the prefilled fields. onViewClicked opens pickers and child activities
 * whose answers return through onActivityResult or dialog callbacks into the shared fields
 * customerId, contractTypeId, products and the text views. On submit each required field is
 * checked in turn and copied into contractBean, which submitContract posts, closing the screen
 * when the server reports ResultCode 0.
 */
package com.selnerio.esh.activity.application.customer.contract;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.activity.common.DeviceMultipleActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDeviceAdapter;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.CreateCustomerContractBean;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseAnnotationActivity for mContext, getPreferences, showToast and the loading dialog,
 * and on its view binder to fill the view fields below.
 */
public class CreateCustomerContractActivity extends BaseAnnotationActivity {


    /**
     * View fields are package-private so the view binder can assign them; they are null before
     * binding and again after unbind.
     */
    ScrollEditText et_remark;
    TextView tv_customer;
    EditText et_code;
    ImageView img_code;
    EditText et_name;
    TextView tv_type;
    EditText et_price;
    EditText et_sign_name;
    TextView tv_date_sign;
    TextView tv_date_start;
    TextView tv_date_end;
    ExpendListView list_view;
    TitleLayout tl;
    Button btn;
    /**
     * Contract types from the last loaded detail, shared with the type dialog, which rewrites each
     * item's checked flag; null until loadContractDetail has succeeded.
     */
    private List<KeyValueBean> contractTypes;


    /**
     * customerId and contractTypeId start empty so the TextUtils.isEmpty checks on submit catch a
     * missing choice; the pickers or fillForm set them.
     */
    private String customerId = "";
    private String contractTypeId = "";
    private String contractTypeName = "";
    private String customerName;

    //Select dialog
    private AlertDialog typeDialog;
    /**
     * -1 means no row has been tapped in the open type dialog; any other value is a row position
     * in that dialog's list, applied only when confirm is tapped.
     */
    private int selectedTypeIndex = -1;
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * One pattern serves all three date pickers for both display and parsing, so a date shown in a
     * text view can be parsed back when its dialog reopens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Devices chosen for the contract; passed back to DeviceMultipleActivity as the pre-checked
     * set and submitted as CustomerProducts.
     */
    private ArrayList<ProductInfo> products = new ArrayList<>();
    private CustomerDeviceAdapter deviceAdapter;
    /**
     * Lets onActivityResult tell the device picker's result apart from the 1001 customer pick.
     */
    private final int deviceRequestCode = 4899;
    private String title = "";
    /**
     * Serves as both the loaded detail and the submit payload: the server response creates it,
     * then submit overwrites its fields from the form, so submitting depends on the detail load
     * having returned.
     */
    private CreateCustomerContractBean.ResultValueBean contractBean;
    /**
     * Empty means a new contract; non-empty means edit, or renew when renewal is set, which
     * changes the submit endpoint, which fields fillForm fills and whether the customer can be
     * changed.
     */
    private String contractId= "";
    /**
     * Defaults to false when the extra is absent; besides its effect on submit, it switches
     * loadContractDetail to the renewal URL even when contractId is empty.
     */
    private boolean renewal;


    @Override
    public void initData() {
        // A missing extra gives null, turned into empty below so isEmpty checks and the URL built
        // in loadContractDetail get a string instead of null concatenated as "null".
        contractId = getIntent().getStringExtra("contractId");
        title = getIntent().getStringExtra("title");
        renewal = getIntent().getBooleanExtra("renewal",false);
        if (TextUtils.isEmpty(contractId)) {
            contractId = "";
        }
        // With no title extra the layout's own title stays.
        if (!TextUtils.isEmpty(title)) {
            tl.setTitle(title);
        }
        // Called in every mode, including create, because the response also carries the contract
        // type list; with an empty contractId the request URL simply ends in contractId=.
        loadContractDetail();
    }

    @Override
    public void initView() {
        // Closing starts MainActivity with a fragment_type extra rather than finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        // Starts in default-number mode: et_code disabled with a black hint; only the img_code
        // toggle and fillForm's edit branch enable it.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));
        // The adapter starts empty; onActivityResult and fillForm later hand it products.
        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_customer_contract;
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results count only with RESULT_OK and non-null data; any other result, such as
        // backing out of a picker, leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage message = data.getParcelableExtra("Data");
            // The chosen customer sets customerId and customerName, which submit copies into
            // contractBean, and the visible label, which submit also checks.
            customerId = message.getID();
            customerName = message.getName();
            tv_customer.setText(customerName);
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage message = data.getParcelableExtra("Data");
            contractTypeId = message.getID();
            contractTypeName = message.getName();
            tv_type.setText(contractTypeName);
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ProductInfo> productIf = data.getParcelableArrayListExtra("Data");
            // An empty or missing device list is ignored, so returning with nothing selected keeps
            // the previous products instead of clearing them.
            if (productIf != null && productIf.size() > 0) {
                // A non-empty result replaces products outright; it is not merged with the earlier
                // list.
                products = productIf;
                deviceAdapter.setData(products);
            }
        }
    }

    /**
     * One click handler for every bound view; the view's ID picks the branch, and only the submit
     * branch sends anything to the server.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // toggles between the default and a manually entered contract number
            case R.id.img_code:
                // Both directions clear the text: switching back to default means submit sends an
                // empty ContractNumber, switching to manual means a number must be typed before
                // submit accepts it.
                if (et_code.isEnabled()) {
                    et_code.setEnabled(false);
                    et_code.setText("");
                    et_code.setHint("默认合同编号，可编辑");
                    et_code.setHintTextColor(getResources().getColor(R.color.black));
                } else {
                    et_code.setEnabled(true);
                    et_code.setHint("请输入合同编号（必填）");
                    et_code.setText("");
                    et_code.setFocusable(true);
                    et_code.requestFocus();
                    et_code.setHintTextColor(getResources().getColor(R.color.hint_color_required));
                }
                break;
            // choose customer
            case R.id.ll_customer:
                // The customer can be picked only for a new contract; once contractId is set,
                // whether for edit or renewal, it stays as loaded.
                if (TextUtils.isEmpty(contractId)) {
                    startActivityForResult(new Intent(this, ChooseCustomerActivity.class), 1001);
                    return;
                }
                showToast("客户不能编辑");
                break;
            // choose contract type
            case R.id.ll_type:
                // contractTypes comes from the detail response, so this dialog depends on
                // loadContractDetail having completed.
                if (contractTypes == null) {
                    return;
                }
                showTypeSelectDialog(contractTypes, "合同类型");
                break;
            // signing date
            case R.id.ll_date_sign:
                // The dialog is seeded from the current text; empty or unparsable text raises
                // ParseException, which is caught so the dialog opens without a preset date.
                DatePickerDialog dialog = new DatePickerDialog(mContext);
                dialog.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        tv_date_sign.setText(dateFormat.format(date));
                    }
                });
                dialog.setCancelButton(true, getString(R.string.res_select_date));
                try {
                    dialog.setDate(dateFormat.parse(tv_date_sign.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.show();
                break;
            // start date
            case R.id.ll_date_start:
                // Same flow as the signing date, reading and writing tv_date_start.
                DatePickerDialog dialog2 = new DatePickerDialog(mContext);
                dialog2.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        tv_date_start.setText(dateFormat.format(date));
                    }
                });
                dialog2.setCancelButton(true, getString(R.string.res_select_date));
                try {
                    dialog2.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog2.show();
                break;
            // end date
            case R.id.ll_date_end:
                // Same flow again, for tv_date_end.
                DatePickerDialog dialog3 = new DatePickerDialog(mContext);
                dialog3.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        tv_date_end.setText(dateFormat.format(date));
                    }
                });
                dialog3.setCancelButton(true, getString(R.string.res_select_date));
                try {
                    dialog3.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog3.show();
                break;
            // submit
            case R.id.btn:
                // Checks run in form order and stop at the first missing field with a toast;
                // fields that passed before the stop are already written into contractBean, so a
                // failed attempt leaves it partly updated.
                if (contractBean == null) {
                    return;
                }
                String code = "";
                // In default-number mode ContractNumber is sent empty; in manual mode the typed
                // number is required.
                if (et_code.isEnabled()) {
                    code = et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入合同编号");
                        return;
                    }
                    contractBean.setContractNumber(code);
                }else {
                    contractBean.setContractNumber("");
                }
                // Both the id and the shown name must be non-empty; in edit or renewal customerId
                // comes from fillForm.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                    return;
                }
                if (TextUtils.isEmpty(tv_customer.getText().toString())) {
                    showToast("请选择所属客户");
                    return;
                }
                contractBean.setCustomerID(customerId);
                contractBean.setCustomerName(customerName);
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入合同名称");
                    return;
                }
                contractBean.setContractName(name);
                if (TextUtils.isEmpty(contractTypeId)) {
                    showToast("请选择合同类型");
                    return;
                }
                contractBean.setContractType(contractTypeId);
                contractBean.setContractTypeName(contractTypeName);
                // The amount goes out as raw text; only emptiness is checked here.
                String price = et_price.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入合同金额");
                    return;
                }
                contractBean.setContractAmount(price);
                String sign = et_sign_name.getText().toString();
                if (TextUtils.isEmpty(sign)) {
                    showToast("请输入签订人");
                    return;
                }
                contractBean.setSigningPerson(sign);
                // Dates go out as the text views show them, in yyyy-MM-dd form when set through
                // the pickers; nothing here checks that start falls before end.
                String signDate = tv_date_sign.getText().toString();
                if (TextUtils.isEmpty(signDate)) {
                    showToast("请选择签订日期");
                    return;
                }
                contractBean.setSigningDate(signDate);
                String startDate = tv_date_start.getText().toString();
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择生效日期");
                    return;
                }
                contractBean.setContractStart(startDate);
                String endDate = tv_date_end.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择到期日期");
                    return;
                }
                contractBean.setContractEnd(endDate);
                // Products and remark are optional: an empty list or empty remark is sent as is.
                contractBean.setCustomerProducts(products);
                contractBean.setRemark(et_remark.getText().toString());
                // Taken from the stored preferences, the same ServiceSpaceID that
                // loadContractDetail puts into its URL.
                contractBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitContract();
                break;
            // choose devices of the selected customer
            case R.id.imgChooseDevice:
                // Devices are picked per customer, so a customer must be chosen first; the current
                // products go along as the checked set and the answer returns under
                // deviceRequestCode.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.res_select_customer_first);
                    return;
                }
                Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                intent.putExtra("checked_device_flag", products);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, deviceRequestCode);
                break;
            default:
                break;
        }
    }

    /**
     * Posts contractBean and keeps btn unclickable until onFinished, so repeated taps cannot start
     * a second request while one is pending.
     */
    private void submitContract(){
        btn.setClickable(false);
        showLoadingDialog();
        // Endpoint choice: empty contractId gives create; contractId with renewal true also gives
        // create; contractId with renewal false gives edit. A renewal therefore posts the loaded
        // contract's data as a new contract.
        HttpRequestUtils.post(
                TextUtils.isEmpty(contractId) ? ConstantValue.createCustomerContract : renewal ? ConstantValue.createCustomerContract:ConstantValue.editCustomerContract,
                contractBean,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        // Runs whatever the outcome, restoring the button and hiding the loader.
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 closes the screen; any other code shows the server's
                            // ErrorMsg and keeps the form for another try, and a body that is not
                            // JSON or lacks these keys is only logged.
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
                }
        );

    }

    private void loadContractDetail() {
        // Both URLs are built as base, then ServiceSpaceID, then &contractId= and the id; the
        // response's ResultValue becomes contractBean and is handed to fillForm.
        HttpRequestUtils.get(
                renewal ? ConstantValue.getRenewContract+ getPreferences().getServiceSpaceId()+"&contractId="+contractId
                        : ConstantValue.getContract + getPreferences().getServiceSpaceId()+"&contractId="+contractId,
                new HttpCommonCallBackListener(){

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Gson maps the whole response onto CreateCustomerContractBean, and only
                        // its ResultValue is kept.
                        CreateCustomerContractBean bean = new Gson().fromJson(result, CreateCustomerContractBean.class);
                        contractBean = bean.getResultValue();
                        if (contractBean == null) {
                            return;
                        }
                        fillForm(contractBean);
                    }
                }
        );
    }

    private void dismissTypeDialog() {
        // The reference is cleared only after a dismiss; a dialog that is not showing stays
        // referenced.
        if (typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
            typeDialog = null;
        }
    }

    private void fillForm(CreateCustomerContractBean.ResultValueBean bean) {
        // contractTypes is refreshed in every mode, but form fields are filled only when
        // contractId is set. Edit and renewal fill the same fields and flag the same type, yet
        // only edit shows the stored number, enables et_code and hides img_code, so a renewal
        // stays in default-number mode.
        contractTypes = bean.getContractTypeList();
        if (!TextUtils.isEmpty(contractId)) {
            if (!renewal) {
                et_code.setText(bean.getContractNumber());
                img_code.setVisibility(View.GONE);
                et_code.setEnabled(true);
                et_code.setHint("请输入合同编号（必填）");
                et_code.setHintTextColor(getResources().getColor(R.color.hint_color_required));
                tv_customer.setText(bean.getCustomerName());
                customerId = bean.getCustomerID();
                customerName = bean.getCustomerName();
                et_name.setText(bean.getContractName());
                tv_type.setText(bean.getContractTypeName());
                contractTypeId = bean.getContractType();
                contractTypeName = bean.getContractTypeName();
                et_price.setText(bean.getContractAmount());
                et_sign_name.setText(bean.getSigningPerson());
                tv_date_sign.setText(bean.getSigningDate());
                tv_date_start.setText(bean.getContractStart());
                tv_date_end.setText(bean.getContractEnd());
                // The bean's list becomes products, used by both the adapter and the next submit;
                // the cast requires the bean to hold an ArrayList.
                products = bean.getCustomerProducts();
                deviceAdapter.setData(products);
                et_remark.setText(bean.getRemark());
                // Clears every checked flag and sets it on entries whose key equals the contract's
                // type, so the type dialog opens with the current type flagged.
                for (int i = 0; i < contractTypes.size(); i++) {
                    contractTypes.get(i).setChecked(false);
                    if (bean.getContractType().equals(contractTypes.get(i).getKey())) {
                        contractTypes.get(i).setChecked(true);
                    }
                }
            } else {
                tv_customer.setText(bean.getCustomerName());
                customerId = bean.getCustomerID();
                customerName = bean.getCustomerName();
                et_name.setText(bean.getContractName());
                tv_type.setText(bean.getContractTypeName());
                contractTypeId = bean.getContractType();
                contractTypeName = bean.getContractTypeName();
                et_price.setText(bean.getContractAmount());
                et_sign_name.setText(bean.getSigningPerson());
                tv_date_sign.setText(bean.getSigningDate());
                tv_date_start.setText(bean.getContractStart());
                tv_date_end.setText(bean.getContractEnd());
                products = bean.getCustomerProducts();
                deviceAdapter.setData(products);
                et_remark.setText(bean.getRemark());
                for (int i = 0; i < contractTypes.size(); i++) {
                    contractTypes.get(i).setChecked(false);
                    if (bean.getContractType().equals(contractTypes.get(i).getKey())) {
                        contractTypes.get(i).setChecked(true);
                    }
                }

            }
        }
    }

    /**
     * Builds a single-choice dialog over types with label as its title. A row tap only records
     * selectedTypeIndex and highlights the row; confirm applies it to contractTypeId,
     * contractTypeName, tv_type and the checked flags, while cancel discards it.
     */
    private void showTypeSelectDialog(List<KeyValueBean> types, String label) {
        // Reset on each open so a tap from an earlier dialog cannot be applied.
        selectedTypeIndex = -1;
        typeDialog = new AlertDialog.Builder(mContext).create();
        typeDialog.show();
        typeDialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, types);
        typeDialog.setContentView(R.layout.item_dialog_select);
        final ListView listContent = (ListView) typeDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView tvTitle = (TextView) typeDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tvConfirm = (TextView) typeDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView empty = (TextView) typeDialog.getWindow().findViewById(R.id.tv_nodata);
        // An empty list hides the list and shows a message; confirm then applies nothing because
        // selectedTypeIndex stays -1.
        if (types.size() > 0) {
            empty.setVisibility(View.GONE);
            listContent.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            listContent.setVisibility(View.GONE);
            empty.setText("您还没有添加合同类型");

        }
        tvTitle.setText(label);
        listContent.setAdapter(dialogAdapter);
        // cancel button
        typeDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTypeDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; with no row tapped, confirm does nothing more.
                dismissTypeDialog();
                if (selectedTypeIndex != -1) {
                    contractTypeId = types.get(selectedTypeIndex).getKey();
                    contractTypeName = types.get(selectedTypeIndex).getValue();
                    tv_type.setText(contractTypeName);
                    // Only one type stays checked: all flags are cleared before the confirmed row
                    // is set.
                    for (int i = 0; i < types.size(); i++) {
                        types.get(i).setChecked(false);
                    }
                    types.get(selectedTypeIndex).setChecked(true);
                    selectedTypeIndex = -1;
                }
            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each tap rebuilds the adapter's map from types before putting true at the tapped
                // position and redrawing; only the last tap is kept in selectedTypeIndex.
                dialogAdapter.initViewMap(types);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedTypeIndex = position;
            }
        });
    }
}
