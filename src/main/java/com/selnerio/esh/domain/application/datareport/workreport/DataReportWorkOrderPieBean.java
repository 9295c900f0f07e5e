/*
 * Holds one reply for a pie chart: a result code, an error message and one ResultValue object
 * whose DataList carries the slices.
 */
package com.selnerio.esh.domain.application.datareport.workreport;

import java.util.List;

/**
 * 报表饼图：每项一个名称 Key 和一个数值 Value（文本）
 */
public class DataReportWorkOrderPieBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Unlike the card and line beans, ResultValue here is a single object, not a list; the slices
     * sit one level deeper, in DataList.
     */
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {
            private String Key;
            /**
             * Kept as text, so a caller must parse it before working out slice shares.
             */
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }
        }
    }
}
