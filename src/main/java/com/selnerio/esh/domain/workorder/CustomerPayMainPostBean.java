/*
 * Holds the reply envelope for a payment request: a result code, an error value and a payload with
 * an int pay type, a payment URL string and a payment order number. Like CustomerPayMainBean it
 * only stores values. ErrorMsg here is typed Object, so read it with a type check or
 * String.valueOf.
 */
package com.selnerio.esh.domain.workorder;

public class CustomerPayMainPostBean {

    private Object ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private int PayType;
        private String PayUrl;
        private String PayOrderNo;

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public String getPayUrl() {
            return PayUrl;
        }

        public void setPayUrl(String PayUrl) {
            this.PayUrl = PayUrl;
        }

        public String getPayOrderNo() {
            return PayOrderNo;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field without needing
         * this.
         */
        public void setPayOrderNo(String payOrderNo) {
            PayOrderNo = payOrderNo;
        }
    }
}
