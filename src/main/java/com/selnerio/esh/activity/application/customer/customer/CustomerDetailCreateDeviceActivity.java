/*
 * 新建产品档案 from a customer's menu ("customerId"): the product form with the fields the server
 * defines for that customer (getCustomerProductFildesByCustomer); the new file belongs to the
 * customer.
 */
package com.selnerio.esh.activity.application.customer.customer;

import com.selnerio.esh.activity.application.customer.product.CreateDynamicDeviceFileActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.view.form.ItemInputViewNew;

public class CustomerDetailCreateDeviceActivity extends CreateDynamicDeviceFileActivity {

    @Override
    protected String getFieldsUrl() {
        return ConstantValue.getCustomerProductFildesByCustomer + getIntent().getStringExtra("customerId")
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId();
    }

    @Override
    protected ItemInputViewNew.OnTextLengthChangeListener newTextLengthListener(int index) {
        return new DeviceTextLengthListener(this, index);
    }
}
