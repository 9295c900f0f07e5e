/*
 * Form screen for creating a customer contract. It fetches a prefilled draft from the server for
 * the customer id passed in the launch intent and copies that draft into the form and into local
 * state. The user then edits the fields, picks a contract type in an in-place dialog, picks
 * devices on another screen, and picks dates with date pickers. On submit, the entries are checked
 * and posted back. The single contractBean object is shared through the whole flow: loadContract
 * creates it, onViewClicked writes the validated values into it, and submitContract posts that
 * same object. Submit therefore depends on the draft load having succeeded first.
 */
package com.selnerio.esh.activity.application.customer.customer;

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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCreateCustomerContractActivity extends BaseAnnotationActivity{


    /**
     * View fields are assigned by the generated view binder below, which also routes clicks on
     * btn, img_code and several row containers to onViewClicked.
     */
    Button btn;
    ScrollEditText et_remark;
    TextView tv_customer;
    TextView tv_title;
    EditText et_code;
    ImageView img_code;
    EditText et_name;
    TextView tv_type;
    EditText et_price;
    EditText et_sign_name;              // 签订人员
    TextView tv_date_sign;               //  签订时间
    TextView tv_date_start;       //开始
    TextView tv_date_end;         //结束
    ExpendListView list_view;
    TitleLayout tl;

    private AlertDialog selectDialog;
    private CustomerDeviceAdapter deviceAdapter;
    /**
     * Index of the row tapped in the open type dialog. -1 means nothing has been tapped yet; it is
     * reset each time the dialog opens and after a confirmed choice.
     */
    private int selectedPosition = -1;
    private DialogKeyValueSelectAdapter typeSelectAdapter;

    /**
     * Overwritten first from the intent in initData and then from the server draft in
     * showContract. An empty value blocks both submit and the device picker.
     */
    private String customerId = "";
    private String customerName;
    private String contractTypeId = "";
    private String contractTypeName = "";
    /**
     * One pattern serves both directions: it formats a picked date into the text views and parses
     * that text back so a picker reopens on the shown date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Lets onActivityResult tell device-picker results apart from the 1001 and 1002 results.
     */
    private final int deviceRequestCode = 4899;
    /**
     * Current device selection. It is sent to the picker as the pre-checked set, replaced by the
     * picker result or the server draft, and attached to the bean on submit.
     */
    private ArrayList<ProductInfo> customerProducts = new ArrayList<>();

    /**
     * Type options from the server draft. The dialog mutates each item's checked flag in place, so
     * the selection survives between openings.
     */
    private List<KeyValueBean> contractTypeList;
    /**
     * Draft returned by loadContract. Submit writes the form values into this same object and
     * posts it.
     */
    private CreateCustomerContractBean.ResultValueBean contractBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_create_customer_contract;
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        // The id must be read before loadContract, because the request URL embeds it.
        customerId = getIntent().getStringExtra("customerId");
        loadContract();
    }


    @Override
    public void initView() {

        // Closing leaves this screen by starting MainActivity with fragment_type 3, rather than
        // only finishing this activity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(CustomerCreateCustomerContractActivity.this.mContext, MainActivity.class)
                        .putExtra("fragment_type", 3));
            }
        });

        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);

        // The contract number starts in "default" mode: the field is disabled, and submit then
        // sends an empty number. The img_contract_entry_code toggle switches to manual entry.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));

        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the 1001 and 1002 results carry a CustomerMessage under "Data". Its id and name
        // become either the customer or the contract type.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage message = data.getParcelableExtra("Data");
            customerId = message.getID();
            customerName = message.getName();
            tv_customer.setText(customerName);
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage message = data.getParcelableExtra("Data");
            contractTypeId = message.getID();
            contractTypeName = message.getName();
            tv_type.setText(contractTypeName);
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ProductInfo> list = data.getParcelableArrayListExtra("Data");
            // A missing or empty device list keeps the previous selection instead of clearing it.
            if (list != null && list.size() > 0) {
                customerProducts = list;
                deviceAdapter.setData(customerProducts);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fields are checked in the order they appear on the form. The first empty one shows a
            // toast and returns without posting. Setters that already ran stay applied to the
            // bean: for example, with a name entered but no type chosen, number, customer and name
            // are written and then "请选择合同类型" is shown.
            case R.id.btn:
                if (contractBean == null) {
                    showToast("合同信息未加载");
                    break;
                }
                // Enabled means manual-entry mode, where a number is required. In default mode an
                // empty number is sent.
                if (et_code.isEnabled()) {
                    String code = et_code.getText().toString();
                    if (!TextUtils.isEmpty(code)) {
                        contractBean.setContractNumber(code);
                    } else {
                        showToast("请输入合同编号");
                        return;
                    }
                } else {
                    contractBean.setContractNumber("");
                }
                if (!TextUtils.isEmpty(customerId)) {
                    contractBean.setCustomerID(customerId);
                    contractBean.setCustomerName(customerName);
                } else {
                    showToast("请选择所属客户");
                    return;
                }

                String name = et_name.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    contractBean.setContractName(name);
                } else {
                    showToast("请输入合同名称");
                    return;
                }

                if (!TextUtils.isEmpty(contractTypeId)) {
                    contractBean.setContractType(contractTypeId);
                    contractBean.setContractTypeName(contractTypeName);
                } else {
                    showToast("请选择合同类型");
                    return;
                }

                String money = et_price.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    contractBean.setContractAmount(money);
                } else {
                    showToast("请输入合同金额");
                    return;
                }

                String name1 = et_sign_name.getText().toString();
                if (!TextUtils.isEmpty(name1)) {
                    contractBean.setSigningPerson(name1);
                } else {
                    showToast("请输入签订人");
                    return;
                }

                String signDate = tv_date_sign.getText().toString();
                if (!TextUtils.isEmpty(signDate)) {
                    contractBean.setSigningDate(signDate);
                } else {
                    showToast("请选择签订日期");
                    return;
                }

                String startDate = tv_date_start.getText().toString();
                if (!TextUtils.isEmpty(startDate)) {
                    contractBean.setContractStart(startDate);
                } else {
                    showToast("请选择生效日期");
                    return;
                }
                String endDate = tv_date_end.getText().toString();
                if (!TextUtils.isEmpty(endDate)) {
                    contractBean.setContractEnd(endDate);
                } else {
                    showToast("请选择到期日期");
                    return;
                }
                // Remark is optional and is sent as typed, even if empty. The service space id
                // always comes from preferences, not from the form.
                contractBean.setCustomerProducts(customerProducts);
                contractBean.setRemark(et_remark.getText().toString());
                contractBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitContract();
                break;
            // The customer row only reports that the customer cannot be changed on this screen.
            case R.id.customer:
                showToast("客户不能编辑");
                break;
            case R.id.devices:
                // The picker needs a customer to filter devices. The current selection is passed
                // so those devices appear checked.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.hint_create_contract_select_customer);
                    break;
                }
                Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                intent.putExtra("checked_device_flag", customerProducts);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, deviceRequestCode);
                break;
            case R.id.contract_type:
                // Uses the list from the server draft, so this expects loadContract to have
                // finished.
                if (contractTypeList == null) {
                    showToast("合同信息未加载");
                    break;
                }
                showTypeSelectDialog(contractTypeList, "合同类型");
                break;
            // Each date row builds a fresh picker, and the chosen date is written back as
            // yyyy-MM-dd. If the current text is empty or unparsable, the ParseException is only
            // logged and the picker opens without a preset date.
            case R.id.sign_date:
                DatePickerDialog signDatePickerDialog = new DatePickerDialog(mContext);
                signDatePickerDialog.setOnDateSelectedListener(mdate -> tv_date_sign.setText(dateFormat.format(mdate)));
                signDatePickerDialog.setConfirmButton(true, getString(R.string.string_confirm));
                try {
                    signDatePickerDialog.setDate(dateFormat.parse(tv_date_sign.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                signDatePickerDialog.show();
                break;
            case R.id.start_date:
                DatePickerDialog startDatePickerDialog = new DatePickerDialog(mContext);
                startDatePickerDialog.setOnDateSelectedListener(mdate -> tv_date_start.setText(dateFormat.format(mdate)));
                startDatePickerDialog.setConfirmButton(true, getString(R.string.string_confirm));
                try {
                    startDatePickerDialog.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startDatePickerDialog.show();
                break;
            case R.id.end_date:
                DatePickerDialog endDatePickerDialog = new DatePickerDialog(mContext);
                endDatePickerDialog.setOnDateSelectedListener(mdate -> tv_date_end.setText(dateFormat.format(mdate)));
                endDatePickerDialog.setConfirmButton(true, getString(R.string.string_confirm));
                try {
                    endDatePickerDialog.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDatePickerDialog.show();
                break;
            // Toggles between default and manual numbering, clearing the text both ways. The hint
            // colour marks the mode: black for the default number, red for a required manual
            // entry.
            case R.id.img_contract_entry_code:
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
                    et_code.setHintTextColor(getResources().getColor(R.color.red));

                }
                break;
        }
    }

    /**
     * Posts the filled draft. The button stays unclickable until onFinished re-enables it and
     * hides the loader, which also happens after errors or a JSON failure. A ResultCode of 0
     * closes the screen; any other code shows the server's ErrorMsg and keeps the form open.
     */
    private void submitContract() {
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.createCustomerContract, contractBean, new HttpCommonCallBackListener() {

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

    private void loadContract() {

        // The service space id is appended right after the base constant, so that constant is
        // expected to end with its own query key. The remaining values follow as named query
        // parameters.
        String mUrl = ConstantValue.getContract
                + getPreferences().getServiceSpaceId()
                + "&customerId="+customerId+"&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()
                + "&userId="+getPreferences().getUserId();

        HttpRequestUtils.get(mUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The draft inside ResultValue becomes the shared contractBean that submit later
                // fills and posts.
                CreateCustomerContractBean bean = new Gson().fromJson(result, CreateCustomerContractBean.class);
                if (bean.getResultValue() == null) {
                    showToast("合同信息加载失败");
                    return;
                }
                contractBean = bean.getResultValue();
                showContract(contractBean);
            }
        });
    }

    /**
     * The reference is cleared so the next openTypeSelectDialog call builds a new dialog.
     */
    private void dismissSelectDialog() {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }

    /**
     * Copies the draft into the form and into the fields submit validates (customerId,
     * contractTypeId, customerProducts). The cast expects the parsed product list to be an
     * ArrayList.
     */
    private void showContract(CreateCustomerContractBean.ResultValueBean contractBean) {
        contractTypeList = contractBean.getContractTypeList();
        tv_customer.setText(contractBean.getCustomerName());
        customerId = contractBean.getCustomerID();
        et_name.setText(contractBean.getContractName());
        tv_type.setText(contractBean.getContractTypeName());
        contractTypeId = contractBean.getContractType();
        et_price.setText(contractBean.getContractAmount());
        et_sign_name.setText(contractBean.getSigningPerson());
        tv_date_sign.setText(contractBean.getSigningDate());
        tv_date_start.setText(contractBean.getContractStart());
        tv_date_end.setText(contractBean.getContractEnd());
        customerProducts = contractBean.getCustomerProducts();
        deviceAdapter.setData(customerProducts);
        et_remark.setText(contractBean.getRemark());
        // Marks only the type whose key equals the draft's contract type, so the dialog opens with
        // the current type checked. A draft with no type leaves every item unchecked.
        for (int i = 0; i < contractTypeList.size(); i++) {
            contractTypeList.get(i).setChecked(false);
            if(contractBean.getContractType() != null && contractBean.getContractType().equals(contractTypeList.get(i).getKey())) {
                contractTypeList.get(i).setChecked(true);
            }
        }
    }

    /**
     * Builds a new single-choice dialog on every call. The custom layout is set after show(), once
     * the dialog has created its window. Closing with img_close discards a tapped row, because
     * only confirm applies it.
     */
    private void showTypeSelectDialog(final List<KeyValueBean> mDatas, String title) {
        selectedPosition = -1;
        selectDialog = new AlertDialog.Builder(mContext).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        typeSelectAdapter = new DialogKeyValueSelectAdapter(mContext, mDatas);
        //用自定义布局替换对话框的内容
        selectDialog.setContentView(R.layout.dialog_customer_select_common);
        ListView listView = (ListView) selectDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView tv_title = (TextView) selectDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView confirm = (TextView) selectDialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_empty = (TextView) selectDialog.getWindow().findViewById(R.id.tv_empty);
        // With no types, a message replaces the list, and confirm has nothing to apply.
        if (mDatas.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加合同类型");
        }
        tv_title.setText(title);
        listView.setAdapter(typeSelectAdapter);
        selectDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog();
            }
        });
        // Applies the tapped row only if one was tapped. For example, tapping index 2 of three
        // types sets contractTypeId and contractTypeName from item 2 and leaves the checked flags
        // as false, false, true.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog();
                if (selectedPosition != -1) {
                    contractTypeId = mDatas.get(selectedPosition).getKey();
                    contractTypeName = mDatas.get(selectedPosition).getValue();
                    tv_type.setText(contractTypeName);
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setChecked(false);
                    }
                    mDatas.get(selectedPosition).setChecked(true);
                    selectedPosition = -1;
                }
            }
        });

        // A tap only moves the highlight: initViewMap resets the adapter's map before this
        // position is marked, so one row is highlighted at a time. The model change waits for
        // confirm.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeSelectAdapter.initViewMap(mDatas);
                typeSelectAdapter.getSelectedMap().put(position, true);
                typeSelectAdapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });
    }
}
