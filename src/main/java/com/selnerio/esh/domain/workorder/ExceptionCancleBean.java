/*
 * Reply of the abnormal-cancel read (getAbnormalCancel), also posted back with the transport flag and remark.
 */
package com.selnerio.esh.domain.workorder;


/**
 * Holds a result code, an error message and one nested cancel record in plain mutable fields, each
 * reached through an unchecked getter and setter pair, so strings and the record stay null,
 * numbers 0 and flags false until a setter runs.
 */
public class ExceptionCancleBean {
    /**
     * An int, so it reads 0 both when set to 0 and when never set.
     */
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
     * Same shape as ExceptionChangeBean's nested record, except that CustomerName takes the place
     * of TargetNetworkName.
     */
    public static class ResultValueBean {
        private String ID;
        private String WorkOrderID;
        private String CustomerName;
        /**
         * A primitive, so it is false until set; the accessors keep the field's Is prefix, giving
         * isIsTransport and setIsTransport.
         */
        private boolean IsTransport;
        private String Remark;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public boolean isIsTransport() {
            return IsTransport;
        }

        public void setIsTransport(boolean IsTransport) {
            this.IsTransport = IsTransport;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
