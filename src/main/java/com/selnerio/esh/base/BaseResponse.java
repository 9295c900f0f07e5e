/*
 * Holds a reply's error message, result code and typed result value.
 */
package com.selnerio.esh.base;

public class BaseResponse<T> {

    private String ErrorMsg;
    private int ResultCode;
    private T ResultValue;

    public boolean isSuccess() {
        // Only code 0 counts as success, and a code never set also stays 0 by Java's int default,
        // so it reads as success.
        return ResultCode == 0 ? true : false;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public T getResultValue() {
        return ResultValue;
    }

    public void setResultValue(T resultValue) {
        ResultValue = resultValue;
    }
}
