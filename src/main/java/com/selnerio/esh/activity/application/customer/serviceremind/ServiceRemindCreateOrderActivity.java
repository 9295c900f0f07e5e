/*
 * 新建工单 from a service reminder ("serviceReminderId"): the work-order form whose fields the
 * server defines for that reminder (getWorkOrderFildesByServiceReminderId), filled and saved like
 * the customer form; the save posts the fields with the reminder and its service type to
 * createWorkOrderByServiceReminderId and closes on success.
 */
package com.selnerio.esh.activity.application.customer.serviceremind;

import com.selnerio.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.selnerio.esh.common.ConstantValue;

import java.util.Map;

public class ServiceRemindCreateOrderActivity extends CreateDynamicCustomerActivity {

    @Override
    protected String getTitleText() {
        return "新建工单";
    }

    @Override
    protected String getFieldsUrl() {
        return ConstantValue.getWorkOrderFildesByServiceReminderId + getPreferences().getUserId()
                + "&serviceReminderId=" + getIntent().getStringExtra("serviceReminderId")
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
    }

    @Override
    protected String getSaveUrl() {
        return ConstantValue.createWorkOrderByServiceReminderId;
    }

    @Override
    protected void putSaveParams(Map<String, Object> params) {
        super.putSaveParams(params);
        params.put("ServiceReminderID", getIntent().getStringExtra("serviceReminderId"));
        params.put("ServicePattern", getIntent().getStringExtra("ServicePattern"));
        params.put("ServiceCategoryName", getIntent().getStringExtra("ServiceCategoryName"));
    }

    @Override
    protected void onSaved() {
        showToast("工单创建成功");
        finish();
    }
}
