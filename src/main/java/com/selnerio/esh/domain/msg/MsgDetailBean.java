/*
 * Wraps a list of messages in a reply envelope and exposes both the result code and the list; each
 * message is read-only.
 */
package com.selnerio.esh.domain.msg;

import java.util.List;

/**
 * A page of one channel's messages. RelationID names the article the message opens.
 */
public class MsgDetailBean {

    private String ErrorMsg;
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
        /**
         * RelationID is separate from ID, which identifies the message itself.
         */
        private String RelationID;
        private String Content;
        /**
         * CreateTime is text as received; no parsing or time zone handling happens here.
         */
        private String CreateTime;

        public String getID() {
            return ID;
        }

        public String getRelationID() {
            return RelationID;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
