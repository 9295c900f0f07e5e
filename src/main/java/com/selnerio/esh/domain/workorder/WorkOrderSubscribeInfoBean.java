/*
 * Holds a reply made of a result code, an error message and one nested ResultValueBean with record
 * IDs, a remark, a service time, a user ID and two handling flags. The class only stores values:
 * nothing here checks ResultCode or fills the fields, so callers decide what a code means. The
 * fields keep their capitalised spelling. This matters when a name-based mapper such as Gson fills
 * the object, because the field name is the key it reads.
 */
package com.selnerio.esh.domain.workorder;

public class WorkOrderSubscribeInfoBean {

    private String ErrorMsg;
    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declared without static, so each instance belongs to an enclosing
     * WorkOrderSubscribeInfoBean, and code outside must write outer.new ResultValueBean() to build
     * one.
     */
    public class ResultValueBean {

        private String ID;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        private String WorkOrderID;
        private String WorkProcessID;
        private String Remark;
        private String ServiceTime;
        private boolean IsHandle;
        private boolean IsHandleStateIsEnabled;
        private String UserID;

        public String getID() {
            return ID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getServiceTime() {
            return ServiceTime;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        /**
         * The boolean getters use the is prefix with the leading Is dropped, so the bean property
         * names are handle and handleStateIsEnabled rather than the field names.
         */
        public boolean isHandle() {
            return IsHandle;
        }

        public boolean isHandleStateIsEnabled() {
            return IsHandleStateIsEnabled;
        }

        public void setHandle(boolean IsHandle) {
            this.IsHandle = IsHandle;
        }

        public void setHandleStateIsEnabled(boolean IsHandleStateIsEnabled) {
            this.IsHandleStateIsEnabled = IsHandleStateIsEnabled;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceTime(String ServiceTime) {
            this.ServiceTime = ServiceTime;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }
    }
}
