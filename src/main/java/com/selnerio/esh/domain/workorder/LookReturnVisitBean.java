/*
 * Reply of a return-visit step's details: one row per question, its name and answer.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * Each reply pairs ResultCode and ErrorMsg with ResultValue, which holds one ResultValueBean per
 * question in the order the list was given.
 */
public class LookReturnVisitBean {
    /**
     * An int field, so a code that was never set reads as 0.
     */
    private int ResultCode;
    private String ErrorMsg;
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Name holds the question and Value its answer, both plain strings; either is null when not
     * set.
     */
    public static class ResultValueBean {
        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
