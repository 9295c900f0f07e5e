package com.selnerio.esh.domain.application.customerservice.servicebooking;

/**
 * CallCenterBookingFilterBean：接口返回的数据
 */
public class CallCenterBookingFilterBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

    }
}
