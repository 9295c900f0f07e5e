/*
 * 新建产品档案 from a project's menu ("projectId", "customerId"): the product form with the fields
 * the server defines for that project (getCustomerProductFildesByProject); the new file belongs to
 * the project and its customer.
 */
package com.selnerio.esh.activity.application.customer.project;

import com.selnerio.esh.activity.application.customer.product.CreateDynamicDeviceFileActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.view.form.ItemInputViewNew;

public class CustomerProjectCreateDeviceActivity extends CreateDynamicDeviceFileActivity {

    @Override
    protected String getFieldsUrl() {
        return ConstantValue.getCustomerProductFildesByProject + getIntent().getStringExtra("projectId")
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId();
    }

    @Override
    protected ItemInputViewNew.OnTextLengthChangeListener newTextLengthListener(int index) {
        return new DeviceTextLengthListener(this, index);
    }
}
