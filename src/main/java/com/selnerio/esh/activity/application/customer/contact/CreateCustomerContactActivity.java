/*
 * Creates a contact, or edits one ("editConstractFlag" with the contact in "constractsInfoFlag").
 * Opened from a customer ("customerItemFalg") the customer is fixed; opened from the contact list
 * the customer is picked with ChooseCustomerActivity. Name, customer and telephone are required;
 * saving posts the contact to createCustomerContact or editCustomerContact and closes on success.
 */
package com.selnerio.esh.activity.application.customer.contact;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contact.ConstractInfo;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

public class CreateCustomerContactActivity extends BaseAnnotationActivity {

    /**
     * Request code for ChooseCustomerActivity; onActivityResult accepts a result only under this
     * code.
     */
    private static final int REQUEST_CUSTOMER = 1001;
    private TextView customerText;
    private EditText nameEdit, titleEdit, dialEdit, phoneEdit, mailEdit, areaEdit, addressEdit, remarkEdit;
    private RadioButton maleButton, femaleButton;
    private CheckBox mainCheck;
    private boolean isEdit;
    private ConstractInfo contact;
    /**
     * An empty value means no customer has been chosen yet. save refuses to post while it is
     * empty, and addListneer attaches the picker only in that case.
     */
    private String customerId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_customer_contact;
    }

    @Override
    public void initView() {
        customerText = (TextView) findViewById(R.id.tv_contact_customer);
        nameEdit = (EditText) findViewById(R.id.et_contact_name);
        maleButton = (RadioButton) findViewById(R.id.rb_contact_male);
        femaleButton = (RadioButton) findViewById(R.id.rb_contact_female);
        titleEdit = (EditText) findViewById(R.id.et_contact_title);
        dialEdit = (EditText) findViewById(R.id.et_contact_dial);
        phoneEdit = (EditText) findViewById(R.id.et_contact_phone);
        mailEdit = (EditText) findViewById(R.id.et_contact_mail);
        areaEdit = (EditText) findViewById(R.id.et_contact_area);
        addressEdit = (EditText) findViewById(R.id.et_contact_address);
        remarkEdit = (EditText) findViewById(R.id.et_contact_remark);
        mainCheck = (CheckBox) findViewById(R.id.cb_contact_main);

        // The flag alone selects the edit title and the editCustomerContact endpoint. The fields
        // are prefilled and the ID is sent only when a contact is handed in as well.
        isEdit = getIntent().getBooleanExtra("editConstractFlag", false);
        contact = (ConstractInfo) getIntent().getSerializableExtra("constractsInfoFlag");
        CustomerInfo.CustomerMessage customer = getIntent().getParcelableExtra("customerItemFalg");
        // A handed-in customer fixes the customer. In edit mode the contact's own customer then
        // overwrites it.
        if (customer != null) {
            customerId = customer.getID();
            customerText.setText(customer.getName());
        }
        if (isEdit && contact != null) {
            customerId = contact.getCustomerID();
            customerText.setText(contact.getCustomerName());
            nameEdit.setText(contact.getName());
            titleEdit.setText(contact.getTitle());
            // Gender codes are 1 for male and 2 for female. Any other value leaves both buttons
            // unchecked.
            maleButton.setChecked(contact.getGender() == 1);
            femaleButton.setChecked(contact.getGender() == 2);
            dialEdit.setText(contact.getDial());
            phoneEdit.setText(contact.getTelephone());
            mailEdit.setText(contact.getMail());
            areaEdit.setText(contact.getArea());
            addressEdit.setText(contact.getAddress());
            remarkEdit.setText(contact.getRemark());
            mainCheck.setChecked(contact.isMain());
        }
        ((TitleLayout) findViewById(R.id.tl)).setTitle(isEdit ? "编辑联系人" : "新建联系人");
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        // The customer is only picked here when it was not handed in.
        if (TextUtils.isEmpty(customerId)) {
            // A customer label that is already filled, from a handed-in customer or an edited
            // contact, gets no click handler, so it cannot be changed.
            customerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mContext, ChooseCustomerActivity.class), REQUEST_CUSTOMER);
                }
            });
        }
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CUSTOMER && resultCode == RESULT_OK && data != null) {
            // ChooseCustomerActivity returns the customer as a Parcelable under "Data". Both its
            // ID and name are taken, and save later sends that name back as CustomerName.
            CustomerInfo.CustomerMessage message = data.getParcelableExtra("Data");
            customerId = message.getID();
            customerText.setText(message.getName());
        }
    }

    /**
     * Checks customer, name and telephone in that order, and the first one missing stops the save
     * with a toast. Every other field is optional and is sent trimmed, possibly as an empty
     * string.
     */
    private void save() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(customerId)) {
            showToast("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The ID is included only when editing a handed-in contact, so the body names the record
        // to change.
        if (isEdit && contact != null) {
            params.put("ID", contact.getID());
        }
        params.put("CustomerID", customerId);
        // The customer name is read back from the label, so it is whatever the chosen customer or
        // the edited contact showed.
        params.put("CustomerName", customerText.getText().toString());
        params.put("Name", name);
        // Example: neither button checked sends 0; male sends 1; female sends 2.
        params.put("Gender", maleButton.isChecked() ? 1 : femaleButton.isChecked() ? 2 : 0);
        params.put("Title", titleEdit.getText().toString().trim());
        params.put("Dial", dialEdit.getText().toString().trim());
        params.put("Telephone", phone);
        params.put("Mail", mailEdit.getText().toString().trim());
        params.put("Area", areaEdit.getText().toString().trim());
        params.put("Address", addressEdit.getText().toString().trim());
        params.put("Remark", remarkEdit.getText().toString().trim());
        params.put("IsMain", mainCheck.isChecked());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());
        // The dialog is hidden again in this request's onFinished.
        showLoadingDialog();
        HttpRequestUtils.postJson(isEdit ? ConstantValue.editCustomerContact : ConstantValue.createCustomerContact, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                // ResultCode 0 shows the create or edit toast and closes the screen. Any other
                // code keeps the form open and shows ErrorMsg.
                if (response.getResultCode() == 0) {
                    showToast(isEdit ? "编辑成功" : "新建成功");
                    finish();
                } else {
                    showToast(response.getErrorMsg());
                }
            }
        });
    }
}
