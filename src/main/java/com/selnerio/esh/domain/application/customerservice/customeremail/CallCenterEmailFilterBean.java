package com.selnerio.esh.domain.application.customerservice.customeremail;

/**
 * CallCenterEmailFilterBean：接口返回的数据
 */
public class CallCenterEmailFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

    }
}
