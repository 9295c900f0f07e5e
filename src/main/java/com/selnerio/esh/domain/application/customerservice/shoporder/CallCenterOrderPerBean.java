package com.selnerio.esh.domain.application.customerservice.shoporder;

/**
 * CallCenterOrderPerBean：接口返回的数据
 */
public class CallCenterOrderPerBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }
}
