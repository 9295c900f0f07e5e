/*
 * Holds a response with error text, an integer result code and a list of AccessoryItemDetail
 * entries; the getter returns the stored list itself, so a caller's edits to it change this
 * object.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.List;

public class UserKeepAccessory {
    private String ErrorMsg;
    private int ResultCode;
    private List<AccessoryItemDetail> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<AccessoryItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<AccessoryItemDetail> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
