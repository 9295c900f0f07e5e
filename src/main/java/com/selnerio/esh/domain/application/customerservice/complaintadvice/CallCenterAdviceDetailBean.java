/*
 * Holds one complaint or suggestion in detail, wrapped with a result code and an error message.
 * The payload adds the phone number, the handling result, the handler and the handling time, plus
 * two separate lists of BaseActionBean entries.
 */
package com.selnerio.esh.domain.application.customerservice.complaintadvice;

import com.selnerio.esh.domain.base.BaseActionBean;

import java.util.List;

/**
 * 投诉建议详情：接口返回的数据
 */
public class CallCenterAdviceDetailBean {

    private int ResultCode;
    private ResultValueBean ResultValue;
    /**
     * ErrorMsg sits beside ResultCode in the same wrapper. This class does not tie the two
     * together, so the caller reads and interprets both.
     */
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ResultValueBean {
        private String ID;
        private String HandlerID;           //处理人，未处理时为空
        private String FeedbackRaterName;   //反馈人
        private String SourceName;          //来源
        private String TelNumber;
        private String Content;
        /**
         * HandleResult, HandlerName and HandleTime are plain strings with no link to HandlerID
         * enforced here, so each may be null on its own.
         */
        private String HandleResult;
        private String HandlerName;
        private String HandleTime;
        /**
         * Both action lists use BaseActionBean but are kept apart, and either one reads null when
         * absent.
         */
        private List<BaseActionBean> OtherActionList;
        private List<BaseActionBean> ActionList;

        public String getID() {
            return ID;
        }

        public String getHandlerID() {
            return HandlerID;
        }

        public String getFeedbackRaterName() {
            return FeedbackRaterName;
        }

        public String getSourceName() {
            return SourceName;
        }

        public String getTelNumber() {
            return TelNumber;
        }

        public String getContent() {
            return Content;
        }

        public String getHandleResult() {
            return HandleResult;
        }

        public String getHandlerName() {
            return HandlerName;
        }

        public String getHandleTime() {
            return HandleTime;
        }

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public List<BaseActionBean> getActionList() {
            return ActionList;
        }
    }
}
