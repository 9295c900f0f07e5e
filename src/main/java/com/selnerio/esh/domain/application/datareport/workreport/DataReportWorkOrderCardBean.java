/*
 * Holds one reply for report cards: a result code, an error message and a list of cards, each read
 * as a Key title with its Value kept as text, so any number formatting is left to whoever shows
 * it.
 */
package com.selnerio.esh.domain.application.datareport.workreport;

import java.util.List;

/**
 * 报表卡片：每张卡片一个标题和一个数值
 */
public class DataReportWorkOrderCardBean {

    private int ResultCode;
    private String ErrorMsg;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }
    }
}
