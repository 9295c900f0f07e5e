/*
 * Holds a result code, an error message and the sign-for exception details. These are an int
 * SignState, its display name SignStateName, a sign remark and a charge amount as text, all
 * read-only.
 */
package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

/**
 * 签收异常信息：接口返回的数据
 */
public class CallCenterSaledExceptionBean {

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
        private String SignStateName;
        private String SignRemark;
        private String ChargeAmount;
        /**
         * The code and the name are separate fields. Nothing here maps a SignState value to a
         * SignStateName.
         */
        private int SignState;

        public String getSignStateName() {
            return SignStateName;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public int getSignState() {
            return SignState;
        }
    }
}
