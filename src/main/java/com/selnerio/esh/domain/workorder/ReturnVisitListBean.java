/*
 * Reply of the return-visit form read (getReturnVisit).
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * A reply envelope whose ResultValue is the list of ReturnVisitBean form fields.
 */
public class ReturnVisitListBean {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * The fields stay in the order given; the list is null when the reply carries none.
     */
    private List<ReturnVisitBean> ResultValue;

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

    public List<ReturnVisitBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ReturnVisitBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
