/*
 * Wraps one channel's settings in a reply envelope and exposes only the value, whose fields are
 * read-only.
 */
package com.selnerio.esh.domain.msg;

/**
 * One message channel's settings: its name, type, and whether it is pinned or muted.
 */
public class MsgSettingBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Name;
        private int Type;
        /**
         * Both flags default to false; changing them takes a new object, since there are no
         * setters.
         */
        private boolean IsDontDisturb;
        private boolean IsTop;

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }

        public boolean isIsDontDisturb() {
            return IsDontDisturb;
        }

        public boolean isIsTop() {
            return IsTop;
        }
    }
}
