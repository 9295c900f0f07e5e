package com.selnerio.esh.domain.application.customerservice.customeremail;

import java.util.List;

/**
 * CallCenterEmailFilterBean：接口返回的数据
 */
public class CallCenterEmailFilterBean {

    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

    }
}
