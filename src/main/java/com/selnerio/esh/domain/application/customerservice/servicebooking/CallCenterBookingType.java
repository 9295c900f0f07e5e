package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;
import java.io.Serializable;

/**
 * CallCenterBookingType：接口返回的数据
 */
public class CallCenterBookingType implements Serializable {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean implements Serializable {

    }
}
