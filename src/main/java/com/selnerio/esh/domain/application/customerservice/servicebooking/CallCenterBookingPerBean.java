package com.selnerio.esh.domain.application.customerservice.servicebooking;

/**
 * CallCenterBookingPerBean：接口返回的数据
 */
public class CallCenterBookingPerBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }
}
