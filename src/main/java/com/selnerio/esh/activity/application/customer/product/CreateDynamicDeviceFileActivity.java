/*
 * Creates a product file (a customer's device), or edits one (EXTRA_IS_EDIT with the product in
 * "productItemFlag"), through the server-defined form of the customer form: getCustomerProductFildes
 * for a new file, getEditCustomerProductFildes (with its values) for an edit. The save posts each
 * field's ID with its value, and the same values as CustomFields (Key/Value), with the product,
 * customer and project ids, to createCustomerProduct or editCustomerProduct; the product list is
 * then told to reload.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.text.TextUtils;

import com.selnerio.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.domain.workorder.DeviceFidleInfo;
import com.selnerio.esh.view.form.ItemInputViewNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateDynamicDeviceFileActivity extends CreateDynamicCustomerActivity {

    public static final String EXTRA_IS_EDIT = "editDevice";

    protected boolean isEditDevice() {
        return getIntent().getBooleanExtra(EXTRA_IS_EDIT, false) && getEditedProduct() != null;
    }

    private ProductInfo getEditedProduct() {
        return getIntent().getParcelableExtra("productItemFlag");
    }

    @Override
    protected String getTitleText() {
        return isEditDevice() ? "编辑产品档案" : "新建产品档案";
    }

    @Override
    protected String getFieldsUrl() {
        String url = isEditDevice()
                ? ConstantValue.getEditCustomerProductFildes + getPreferences().getServiceSpaceId() + "&productId=" + getEditedProduct().getID()
                : ConstantValue.getCustomerProductFildes + getPreferences().getServiceSpaceId();
        return url + "&userId=" + getPreferences().getUserId();
    }

    @Override
    protected String getSaveUrl() {
        return isEditDevice() ? ConstantValue.editCustomerProduct : ConstantValue.createCustomerProduct;
    }

    /**
     * The customer the new file belongs to; an edited file keeps its own.
     */
    protected String getCustomerId() {
        return isEditDevice() ? getEditedProduct().getCustomerID() : getIntent().getStringExtra("customerId");
    }

    protected String getProjectId() {
        return getIntent().getStringExtra("projectId");
    }

    @Override
    protected void putSaveParams(Map<String, Object> params) {
        List<DeviceFidleInfo.FieldInfo> customFields = new ArrayList<>();
        for (Map.Entry<String, Object> field : params.entrySet()) {
            DeviceFidleInfo.FieldInfo info = new DeviceFidleInfo.FieldInfo();
            info.setKey(field.getKey());
            info.setValue(String.valueOf(field.getValue()));
            customFields.add(info);
        }
        params.put("CustomFields", customFields);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        if (isEditDevice()) {
            params.put("ID", getEditedProduct().getID());
        }
        if (!TextUtils.isEmpty(getCustomerId())) {
            params.put("CustomerID", getCustomerId());
        }
        if (!TextUtils.isEmpty(getProjectId())) {
            params.put("ProjectID", getProjectId());
        }
    }

    @Override
    protected ItemInputViewNew.OnTextLengthChangeListener newTextLengthListener(int index) {
        return new ItemTextLengthListener(this, index);
    }

    @Override
    protected void onSaved() {
        showToast(isEditDevice() ? "编辑成功" : "新建成功");
        getPreferences().setCreateNewProduct(true);
        finish();
    }
}
