/*
 * Reply of the reported-exception read (getHandlingException): the exception and how it was handled.
 */
package com.selnerio.esh.domain.workorder;


/**
 * Reply envelope with a getter and a setter for the result code, the error message and the value,
 * so it can be read or assembled in code.
 */
public class ExceptionBean {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set or filled; getResultValue returns it unchanged.
     */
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

    /**
     * Replaces the value object as a whole; this envelope no longer holds the previous one.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * All ten fields are Strings with a plain getter and setter, so IDs, types and results are
     * held as text and never parsed here.
     */
    public static class ResultValueBean {
        private String ID;
        private String WorkProcessID;
        private String TypeName;
        private String AbnormalMsg;
        /**
         * HandlingType and HandlingTypeName are stored separately, and setting one does not update
         * the other; both must be set together to stay consistent.
         */
        private String HandlingType;
        private String HandlingTypeName;
        private String HandlingResult;
        /**
         * The same holds for TargetNetworkID and TargetNetworkName: the ID and the displayed name
         * are two independent fields.
         */
        private String TargetNetworkID;
        private String TargetNetworkName;
        /**
         * Remark, like every field of this class, stays null until a setter or the code that fills
         * the object assigns it.
         */
        private String Remark;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getAbnormalMsg() {
            return AbnormalMsg;
        }

        public void setAbnormalMsg(String AbnormalMsg) {
            this.AbnormalMsg = AbnormalMsg;
        }

        public String getHandlingType() {
            return HandlingType;
        }

        public void setHandlingType(String HandlingType) {
            this.HandlingType = HandlingType;
        }

        public String getHandlingTypeName() {
            return HandlingTypeName;
        }

        public void setHandlingTypeName(String HandlingTypeName) {
            this.HandlingTypeName = HandlingTypeName;
        }

        public String getHandlingResult() {
            return HandlingResult;
        }

        public void setHandlingResult(String HandlingResult) {
            this.HandlingResult = HandlingResult;
        }

        public String getTargetNetworkID() {
            return TargetNetworkID;
        }

        public void setTargetNetworkID(String TargetNetworkID) {
            this.TargetNetworkID = TargetNetworkID;
        }

        public String getTargetNetworkName() {
            return TargetNetworkName;
        }

        public void setTargetNetworkName(String TargetNetworkName) {
            this.TargetNetworkName = TargetNetworkName;
        }

        public String getRemark() {
            return Remark;
        }

        /**
         * Setters only assign; empty and null strings are stored exactly as given.
         */
        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
