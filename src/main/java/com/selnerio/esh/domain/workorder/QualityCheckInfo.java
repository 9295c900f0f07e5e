/*
 * Reply of the quality check read (getQualityCheckInfo).
 */
package com.selnerio.esh.domain.workorder;


/**
 * A reply envelope whose ResultValue is one check record, not a list.
 */
public class QualityCheckInfo {
    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * A single quality check, tied to a work step by WorkProcessID.
     */
    public static class ResultValueBean {
        private String QualityCheckID;
        private String WorkProcessID;
        /**
         * A boolean, so it reads false when never set; the getter is named isIsQualified after the
         * field name.
         */
        private boolean IsQualified;
        /**
         * Free text, null when not given.
         */
        private String Remark;

        public String getQualityCheckID() {
            return QualityCheckID;
        }

        public void setQualityCheckID(String QualityCheckID) {
            this.QualityCheckID = QualityCheckID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public boolean isIsQualified() {
            return IsQualified;
        }

        public void setIsQualified(boolean IsQualified) {
            this.IsQualified = IsQualified;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
