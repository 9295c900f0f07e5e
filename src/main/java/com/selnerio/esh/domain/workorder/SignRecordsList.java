/*
 * Holds a response with an untyped error value, an integer result code and a list of sign records.
 * Each record has a creation time, identifiers for the record, work order and staff member, a
 * title, an address and a sign type name. Each getter returns the stored reference itself, so
 * changes a caller makes to the list are seen by this object.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class SignRecordsList {
    /**
     * Object rather than String, so callers must check its runtime type before treating it as
     * text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private List<SignRecord> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<SignRecord> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<SignRecord> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class SignRecord {
        /**
         * A raw string; no date parsing happens here.
         */
        private String CreateTime;
        /**
         * Typed Object while the other record fields are strings, so reading it as text needs a
         * type check or toString, and calling toString on a null value throws
         * NullPointerException.
         */
        private Object StaffName;
        private String ID;
        private String WorkOrderID;
        private String Title;
        private String StaffID;
        private String Address;
        private String SignTypeName;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getStaffName() {
            return StaffName;
        }

        public void setStaffName(Object StaffName) {
            this.StaffName = StaffName;
        }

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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getSignTypeName() {
            return SignTypeName;
        }

        public void setSignTypeName(String SignTypeName) {
            this.SignTypeName = SignTypeName;
        }
    }
}
