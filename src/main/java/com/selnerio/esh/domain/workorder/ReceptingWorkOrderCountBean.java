/*
 * Reply of the count of work orders waiting to be taken.
 */
package com.selnerio.esh.domain.workorder;


/**
 * ResultValue here is a bare int count rather than an object or a list.
 */
public class ReceptingWorkOrderCountBean {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * 0 when never set, so a missing count reads the same as an empty queue.
     */
    private int ResultValue;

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

    public int getResultValue() {
        return ResultValue;
    }

    public void setResultValue(int ResultValue) {
        this.ResultValue = ResultValue;
    }
}
