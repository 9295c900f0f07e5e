/*
 * Holds a response with error text, an integer result code and one result object. That object's
 * fields tie a sign action to a staff member, a work order, a work process and a service network,
 * together with an address, a creation time, a title, a sign type and a count. Values are stored
 * and returned as given, with no validation or conversion.
 */
package com.selnerio.esh.domain.workorder;

public class SignInitializeBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so nested reads need a check first.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        private String Address;
        /**
         * Kept as a string; any date parsing is left to callers.
         */
        private String CreateTime;
        private String ServiceNetworkID;
        /**
         * Plain int with no allowed set checked here; an unset value reads 0.
         */
        private int SignType;
        /**
         * Primitive int, so it reads 0 both when never set and when explicitly set to 0. Its
         * accessors keep the same spelling, getSingInCount and setSingInCount, so callers must use
         * that exact name.
         */
        private int SingInCount;
        private String StaffID;
        private String Title;
        private String WorkOrderID;
        private String WorkProcessID;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public int getSignType() {
            return SignType;
        }

        public void setSignType(int SignType) {
            this.SignType = SignType;
        }

        public int getSingInCount() {
            return SingInCount;
        }

        public void setSingInCount(int SingInCount) {
            this.SingInCount = SingInCount;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }
    }
}
