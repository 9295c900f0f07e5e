/*
 * Wraps a warehouse list reply: ResultCode and ErrorMsg report the outcome and ResultValue holds
 * the Warehouses items, or null when never set.
 */
package com.selnerio.esh.domain.common;

import java.util.List;

public class WarehousesResult {
    private int ResultCode;
    private String ErrorMsg;
    private List<Warehouses> ResultValue;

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

    /**
     * Returns the stored list itself, so edits by the caller change this result.
     */
    public List<Warehouses> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<Warehouses> ResultValue) {
        this.ResultValue = ResultValue;
    }


}
