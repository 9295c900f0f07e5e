/*
 * 新建工单 from a customer e-mail ("MailID"): the work-order form whose fields the server defines
 * for that mail (getWorkOrderFildesByCustomerMailId), filled and saved like the customer form; the
 * save posts the fields with the mail and the chosen service type to createWorkOrderByCustomerMailId
 * and closes on success.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import com.selnerio.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.selnerio.esh.common.ConstantValue;

import java.util.Map;

public class CallCenterEmailCreateOrderActivity extends CreateDynamicCustomerActivity {

    @Override
    protected String getTitleText() {
        return "新建工单";
    }

    @Override
    protected String getFieldsUrl() {
        return ConstantValue.getWorkOrderFildesByCustomerMailId + getPreferences().getUserId()
                + "&customerMailId=" + getIntent().getStringExtra("MailID")
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
    }

    @Override
    protected String getSaveUrl() {
        return ConstantValue.createWorkOrderByCustomerMailId;
    }

    @Override
    protected void putSaveParams(Map<String, Object> params) {
        super.putSaveParams(params);
        params.put("MailID", getIntent().getStringExtra("MailID"));
        params.put("ServicePattern", getIntent().getStringExtra("ServicePattern"));
        params.put("ServiceCategoryName", getIntent().getStringExtra("ServiceCategoryName"));
    }

    @Override
    protected void onSaved() {
        showToast("工单创建成功");
        finish();
    }
}
