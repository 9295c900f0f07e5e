/*
 * Holds a result code and one flag, CanCreateOrder. The flag is false unless filled, so an absent
 * value reads as not allowed.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

/**
 * 客户订单权限：接口返回的数据
 */
public class CallCenterOrderPerBean {

    private int ResultCode;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private boolean CanCreateOrder;

        public boolean isCanCreateOrder() {
            return CanCreateOrder;
        }
    }
}
