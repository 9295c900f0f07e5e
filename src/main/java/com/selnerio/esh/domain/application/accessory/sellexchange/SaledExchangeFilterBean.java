/*
 * Holds a response of an error message, an integer result code and a nested value with two lists
 * of BaseFilter; all members are plain getters and setters with no checks.
 */
package com.selnerio.esh.domain.application.accessory.sellexchange;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

public class SaledExchangeFilterBean {

    private String ErrorMsg;
    /**
     * As a primitive int this reads 0 until set, so an unset code looks the same as an explicit 0.
     */
    private int ResultCode;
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

    /**
     * Static, so it needs no outer instance; both lists start null and the setters keep the given
     * list itself.
     */
    public static class ResultValueBean {
        private List<BaseFilter> StateList;
        private List<BaseFilter> TypeList;

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }

    }
}
