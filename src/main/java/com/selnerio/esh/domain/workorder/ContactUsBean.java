/*
 * Holds a response envelope whose result is a single Key and Value pair of strings, alongside an
 * error message and an integer result code, with plain accessors and no checks.
 */
package com.selnerio.esh.domain.workorder;

public class ContactUsBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : {"Key":"string","Value":"string"}
     */

    private String ErrorMsg;
    /**
     * Reads 0 when never set, being a primitive int.
     */
    private int ResultCode;
    /**
     * Null until set; callers must check it before reading Key or Value.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * Key : string
         * Value : string
         */

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
