/*
 * Holds a response with error text, an integer result code and one result object about a work
 * order. That object carries a creation time, a deleted value, identifiers, an image string, a
 * reason, a service space and a user. Values are stored and returned as given, with no validation.
 */
package com.selnerio.esh.domain.workorder;

public class WorkOrderBreachBean {
    private String ErrorMsg;
    private int ResultCode;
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
        private String CreateTime;
        /**
         * An int, not a boolean like the IsDeleted fields in the other beans, so callers compare
         * it numerically; an unset value reads 0.
         */
        private int Deleted;
        /**
         * Object-typed, like ID and WorkProcessID: a cast to the wrong type fails only at run time
         * with ClassCastException.
         */
        private Object FounderID;
        private Object ID;
        /**
         * Its accessors are getImgageUr and setImgageUr, keeping the field's spelling, so callers
         * must use that exact name.
         */
        private String ImgageUr;
        private String Reason;
        private String ServiceSpaceID;
        private String UserID;
        private String WorkOrderID;
        /**
         * Object here while WorkOrderAuditBean types its WorkProcessID as String, so values cannot
         * be passed between the two without a type check.
         */
        private Object WorkProcessID;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getDeleted() {
            return Deleted;
        }

        public void setDeleted(int Deleted) {
            this.Deleted = Deleted;
        }

        public Object getFounderID() {
            return FounderID;
        }

        public void setFounderID(Object FounderID) {
            this.FounderID = FounderID;
        }

        public Object getID() {
            return ID;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public String getImgageUr() {
            return ImgageUr;
        }

        public void setImgageUr(String ImgageUr) {
            this.ImgageUr = ImgageUr;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public Object getWorkProcessID() {
            return WorkProcessID;
        }

        public void setWorkProcessID(Object WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }
    }
}
