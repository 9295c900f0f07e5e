/*
 * Wraps the channel list in a reply envelope and exposes its result code and list. Each channel
 * row is read-only, and its text fields are kept as received.
 */
package com.selnerio.esh.domain.msg;

import java.util.List;

/**
 * The user's message channels (message accounts) with their unread counts. Count is text: a
 * number, or a capped value such as "99+".
 */
public class MsgMainBean {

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
        private String MessageAccountID;
        private String Name;
        /**
         * Type is a plain int and is not interpreted in this class.
         */
        private int Type;
        /**
         * Because Count is a String, code that wants a number must handle "99+", which
         * Integer.parseInt rejects with a NumberFormatException.
         */
        private String Count;
        private String Content;
        private String CreateTime;
        /**
         * The mute and pin flags default to false when they are not set.
         */
        private boolean IsDontDisturb;
        private boolean IsTop;

        public String getMessageAccountID() {
            return MessageAccountID;
        }

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }

        public String getCount() {
            return Count;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public boolean isIsDontDisturb() {
            return IsDontDisturb;
        }

        public boolean isIsTop() {
            return IsTop;
        }
    }
}
