/*
 * Wraps a reply listing order types: ResultCode and ErrorMsg report the outcome and ResultValue
 * holds the entries as KeyValueBean objects, null until set.
 */
package com.selnerio.esh.domain.common;

import java.util.ArrayList;

/***
 * 工单类型
 */
public class WordOrderType {

    private int ResultCode;
    private String ErrorMsg;
    private ArrayList<KeyValueBean> ResultValue;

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
     * Returns the stored ArrayList itself, so caller edits change this object.
     */
    public ArrayList<KeyValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ArrayList<KeyValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }



    /**
     * Pair of Key and Value strings, both null until set; it is a distinct type from the
     * KeyValueBean that ResultValue holds.
     */
    public static class WordOrderTypeItem {

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
