/*
 * 新建工单 from a service booking ("customerSubscribeId"): the work-order form whose fields the
 * server defines for that booking (getWorkOrderFildesByCustomerSubscribeId), filled and saved like
 * the customer form; the save posts the fields with the booking and the chosen service type to
 * createWorkOrderByCustomerSubscribeId and closes on success.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import com.selnerio.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.selnerio.esh.common.ConstantValue;

import java.util.Map;

public class CallCenterBookingCreateOrderActivity extends CreateDynamicCustomerActivity {

    @Override
    protected String getTitleText() {
        return "新建工单";
    }

    @Override
    protected String getFieldsUrl() {
        return ConstantValue.getWorkOrderFildesByCustomerSubscribeId + getPreferences().getUserId()
                + "&customerSubscribeId=" + getIntent().getStringExtra("customerSubscribeId")
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
    }

    @Override
    protected String getSaveUrl() {
        return ConstantValue.createWorkOrderByCustomerSubscribeId;
    }

    @Override
    protected void putSaveParams(Map<String, Object> params) {
        super.putSaveParams(params);
        params.put("CustomerSubscribeID", getIntent().getStringExtra("customerSubscribeId"));
        params.put("ServicePattern", getIntent().getStringExtra("ServicePattern"));
        params.put("ServiceCategoryName", getIntent().getStringExtra("ServiceCategoryName"));
    }

    @Override
    protected void onSaved() {
        showToast("工单创建成功");
        finish();
    }
}
