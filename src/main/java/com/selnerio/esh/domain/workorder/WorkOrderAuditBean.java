/*
 * Holds a response with error text, an integer result code and one result object about a work
 * order. That object carries identifiers, a user, a title, a label, a reason, a service mode, a
 * service space and three boolean flags. Several identifiers and the creation time are typed
 * Object while others are strings, so callers must check runtime types on the Object ones before
 * casting. Values are stored and returned as given; nothing here validates or links them.
 */
package com.selnerio.esh.domain.workorder;

public class WorkOrderAuditBean {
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
        /**
         * Object-typed, like ID, FounderID and CreateTime: a cast to the wrong type fails only at
         * run time with ClassCastException.
         */
        private Object EditorID;
        private Object ID;
        private Object FounderID;
        private Object CreateTime;
        private String WorkOrderID;
        private String WorkProcessID;
        private String UserID;
        private String Title;
        private String Label;
        private String Reason;
        /**
         * Primitive boolean, false until set. Its accessors are isRepair and setRepair, unlike the
         * isIs pattern used for Isvalid and IsAuto, so a JavaBeans-style property lookup names it
         * repair.
         */
        private boolean IsRepair;
        /**
         * A string, while ServiceModeName below is typed Object; this class does not keep the two
         * in step.
         */
        private String ServiceModeId;
        private Object ServiceModeName;
        /**
         * Its accessors are isIsvalid and setIsvalid, keeping the field's own spelling, so callers
         * must use that exact name.
         */
        private boolean Isvalid;
        private String ServiceSpaceID;
        /**
         * Primitive boolean, false when never set, so an absent value cannot be told apart from an
         * explicit false.
         */
        private boolean IsAuto;

        public Object getEditorID() {
            return EditorID;
        }

        public void setEditorID(Object EditorID) {
            this.EditorID = EditorID;
        }

        public Object getID() {
            return ID;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public Object getFounderID() {
            return FounderID;
        }

        public void setFounderID(Object FounderID) {
            this.FounderID = FounderID;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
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

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public boolean isRepair() {
            return IsRepair;
        }

        public void setRepair(boolean repair) {
            IsRepair = repair;
        }

        public String getServiceModeId() {
            return ServiceModeId;
        }

        public void setServiceModeId(String ServiceModeId) {
            this.ServiceModeId = ServiceModeId;
        }

        public Object getServiceModeName() {
            return ServiceModeName;
        }

        public void setServiceModeName(Object ServiceModeName) {
            this.ServiceModeName = ServiceModeName;
        }

        public boolean isIsvalid() {
            return Isvalid;
        }

        public void setIsvalid(boolean Isvalid) {
            this.Isvalid = Isvalid;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public boolean isIsAuto() {
            return IsAuto;
        }

        public void setIsAuto(boolean IsAuto) {
            this.IsAuto = IsAuto;
        }
    }
}
