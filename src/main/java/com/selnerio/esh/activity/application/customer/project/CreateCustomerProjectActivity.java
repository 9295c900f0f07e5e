/*
 * Creates a customer project, or edits one (IS_EDIT with the project's "projectId"), through the
 * server-defined form of the customer form: getCustomerProjectFildes for a new project,
 * getEditCustomerProjectFildes (with its values) for an edit. The save posts each field's ID with
 * its value to createCustomerProject or editCustomerProject.
 */
package com.selnerio.esh.activity.application.customer.project;

import android.text.TextUtils;

import com.selnerio.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.view.form.ItemInputViewNew;

import java.util.Map;

/**
 * These overrides never read the parent's isEdit or customer; project mode comes only from
 * IS_EDIT, and an edit needs "projectId" in the intent.
 */
public class CreateCustomerProjectActivity extends CreateDynamicCustomerActivity {

    public static final String IS_EDIT = "isEdit";

    /**
     * Read from the intent on every call, so the title, both addresses and the save parameters all
     * see the same mode.
     */
    protected boolean isEditProject() {
        return getIntent().getBooleanExtra(IS_EDIT, false);
    }

    @Override
    protected String getTitleText() {
        return isEditProject() ? "编辑客户项目" : "新建客户项目";
    }

    @Override
    protected String getFieldsUrl() {
        String url = isEditProject()
                ? ConstantValue.getEditCustomerProjectFildes + getPreferences().getServiceSpaceId() + "&projectId=" + getIntent().getStringExtra("projectId")
                : ConstantValue.getCustomerProjectFildes + getPreferences().getServiceSpaceId();
        return url + "&userId=" + getPreferences().getUserId();
    }

    @Override
    protected String getSaveUrl() {
        return isEditProject() ? ConstantValue.editCustomerProject : ConstantValue.createCustomerProject;
    }

    @Override
    protected void putSaveParams(Map<String, Object> params) {
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        if (isEditProject()) {
            // An edit sends the project's id from the intent as ID.
            params.put("ID", getIntent().getStringExtra("projectId"));
        }
        String customerId = getIntent().getStringExtra("customerId");
        if (!TextUtils.isEmpty(customerId)) {
            params.put("CustomerID", customerId);
        }
    }

    @Override
    protected ItemInputViewNew.OnTextLengthChangeListener newTextLengthListener(int index) {
        return new CreateProjectTextLengthListener(this, index);
    }

    @Override
    protected void onSaved() {
        showToast(isEditProject() ? "编辑成功" : "新建成功");
        finish();
    }
}
