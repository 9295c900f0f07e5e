package com.selnerio.esh.domain.application.customerservice.complaintadvice;

import java.util.List;

/**
 * CallCenterAdviceDetailBean：接口返回的数据
 */
public class CallCenterAdviceDetailBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ResultValueBean {
        private String ID;
        private boolean HandlerID;
        private String FeedbackRaterName;
        private String SourceName;
        private String TelNumber;
        private String Content;
        private String HandleResult;
        private String HandlerName;
        private String HandleTime;
        private List<OtherActionBean> OtherActionList;
        private List<ActionBean> ActionList;

        public String getID() {
            return ID;
        }

        public boolean getHandlerID() {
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

        public List<OtherActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public List<ActionBean> getActionList() {
            return ActionList;
        }

        public static class OtherActionBean {

        }

        public static class ActionBean {

        }
    }
}
