/*
 * Reply of a quality-check step's details.
 */
package com.selnerio.esh.domain.workorder;


/**
 * Carries a result code, an error message and one detail record of operator name, qualified flag
 * and remark, all through plain accessors.
 */
public class LookDealInspectionReportDetailBean {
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

    public static class ResultValueBean {
        private String OperatorName;
        /**
         * A primitive that starts false, so a record whose flag was never set reads as not
         * qualified.
         */
        private boolean IsQualified;
        /**
         * Free text stored as given; null until set.
         */
        private String Remark;

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        /**
         * The accessor keeps the field's Is prefix, giving isIsQualified.
         */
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
