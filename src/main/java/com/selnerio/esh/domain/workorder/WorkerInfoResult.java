/*
 * Wraps a reply carrying one DispatchOrderInfo as ResultValue, next to a result code. ErrorMsg is
 * typed Object here rather than String as in the sibling replies, so readers must check its
 * runtime type before using it as text.
 */
package com.selnerio.esh.domain.workorder;

public class WorkerInfoResult {

    private DispatchOrderInfo ResultValue;
    private int ResultCode;
    private Object ErrorMsg;

    public DispatchOrderInfo getResultValue() {
        return ResultValue;
    }

    public void setResultValue(DispatchOrderInfo ResultValue) {
        this.ResultValue = ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

}
