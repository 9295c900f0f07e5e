package com.selnerio.esh.domain.mine;

/**
 * Red-dot state of the Me tab: whether a newer version or a new update log is out.
 */
public class MineRedBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private boolean NewVersion;
        private boolean NewUpdateLog;

        public boolean isNewVersion() {
            return NewVersion;
        }

        public boolean isNewUpdateLog() {
            return NewUpdateLog;
        }
    }
}
