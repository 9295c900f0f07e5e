/*
 * Holds the booking permission reply: a result code and one flag saying whether a booking may be
 * created.
 */
package com.selnerio.esh.domain.application.customerservice.servicebooking;

/**
 * 服务预约权限：接口返回的数据
 */
public class CallCenterBookingPerBean {

    private int ResultCode;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        /**
         * A flag that is never set reads false, the same as a refused permission.
         */
        private boolean CanCreateSubscribe;

        public boolean isCanCreateSubscribe() {
            return CanCreateSubscribe;
        }
    }
}
