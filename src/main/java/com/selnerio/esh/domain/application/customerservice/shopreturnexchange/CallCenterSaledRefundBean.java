/*
 * Holds a result code, an error message and one refund charge amount as text, all through getters
 * only. The amount is null unless filled.
 */
package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

/**
 * 退款信息：接口返回的数据
 */
public class CallCenterSaledRefundBean {

    private int ResultCode;
    private ResultValueBean ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ResultValueBean {
        private String ChargeAmount;

        public String getChargeAmount() {
            return ChargeAmount;
        }
    }
}
