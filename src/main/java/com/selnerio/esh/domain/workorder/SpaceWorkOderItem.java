/*
 * Wraps a single WorkOrderItemDetail in a response with error text and an integer result code; the
 * detail is null until set, and the result code reads 0 when never assigned.
 */
package com.selnerio.esh.domain.workorder;

public class SpaceWorkOderItem {
    private String ErrorMsg;
    private int ResultCode;
    private WorkOrderItemDetail ResultValue;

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

    public WorkOrderItemDetail getResultValue() {
        return ResultValue;
    }

    public void setResultValue(WorkOrderItemDetail ResultValue) {
        this.ResultValue = ResultValue;
    }

}
