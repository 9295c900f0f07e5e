/*
 * Holds one reply for report line charts: a result code, an error message and a list of lines,
 * each with a title and a DataList of points.
 */
package com.selnerio.esh.domain.application.datareport.workreport;

import java.util.List;

/**
 * 报表折线图：每条线一个标题和按顺序的点（横坐标文字 Key，纵坐标 Value）
 */
public class DataReportWorkOrderLineBean {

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
        private String Title;
        private List<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {
            private String Key;
            /**
             * A float, unlike the String values of the card and pie items, so a point can be drawn
             * without parsing; it reads 0.0 when the reply leaves it out.
             */
            private float Value;

            public String getKey() {
                return Key;
            }

            public float getValue() {
                return Value;
            }
        }
    }
}
