package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;

/**
 * CallCenterBookingBean：接口返回的数据
 */
public class CallCenterBookingBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;

        public String getID() {
            return ID;
        }
    }
}
