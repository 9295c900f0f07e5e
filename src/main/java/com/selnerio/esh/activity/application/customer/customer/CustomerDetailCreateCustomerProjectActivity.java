/*
 * 新建客户项目 from a customer's menu ("customerId"): the project form with the fields the server
 * defines for that customer (getCustomerProjectFildesByCustomer); the new project belongs to the
 * customer. EXTRA_EDITABLE marks the fields as editable.
 */
package com.selnerio.esh.activity.application.customer.customer;

import com.selnerio.esh.activity.application.customer.project.CreateCustomerProjectActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.view.form.ItemInputViewNew;

public class CustomerDetailCreateCustomerProjectActivity extends CreateCustomerProjectActivity {

    public static final String EXTRA_EDITABLE = "editable";

    @Override
    protected String getFieldsUrl() {
        return ConstantValue.getCustomerProjectFildesByCustomer + getPreferences().getServiceSpaceId()
                + "&customerId=" + getIntent().getStringExtra("customerId") + "&userId=" + getPreferences().getUserId();
    }

    @Override
    protected ItemInputViewNew.OnTextLengthChangeListener newTextLengthListener(int index) {
        return new ProjectTextLengthListener(this, index);
    }
}
