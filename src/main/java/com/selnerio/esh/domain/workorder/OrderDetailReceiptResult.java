/*
 * Reply of the receipt read (getRecept): key/value rows.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * It has the same ResultCode, ErrorMsg and ResultValue shape as the other replies, with the rows
 * as SelectValue pairs.
 */
public class OrderDetailReceiptResult {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * The rows stay in the order given and are null when the reply carries none.
     */
    private List<SelectValue> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<SelectValue> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<SelectValue> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
