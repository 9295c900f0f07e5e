/*
 * Holds a complaint and suggestion list reply: a numeric result code and a list of entries. Each
 * entry carries an ID, feedback giver, source, content, state name and creation time, all as
 * strings.
 */
package com.selnerio.esh.domain.application.customerservice.complaintadvice;

import java.util.List;

/**
 * 投诉建议列表：接口返回的数据
 */
public class CallCenterAdviceBean {

    /**
     * ResultCode is a primitive int and reads 0 if never set. ResultValue stays null in that case,
     * so iterating it without a check throws NullPointerException.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;
        private String FeedbackRaterName;   //反馈人
        private String SourceName;          //来源
        private String Content;
        private String StateName;
        private String CreateTime;

        public String getID() {
            return ID;
        }

        public String getFeedbackRaterName() {
            return FeedbackRaterName;
        }

        public String getSourceName() {
            return SourceName;
        }

        public String getContent() {
            return Content;
        }

        public String getStateName() {
            return StateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
