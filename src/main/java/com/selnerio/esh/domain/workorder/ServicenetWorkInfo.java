/*
 * Holds a response with error text, an integer result code and a single result object. That object
 * describes one record with an ID, a name, an integer type, a deleted flag and several further
 * attributes. The result is one object, not a list, and most of its attributes are typed as
 * Object, so they carry whatever value is assigned without any typing or conversion here.
 */
package com.selnerio.esh.domain.workorder;

public class ServicenetWorkInfo {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so reading any nested attribute first needs a null check.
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
        private String ID;
        /**
         * Object-typed, like Area, OrganizationID, CreateTime, Address, ShortName, ContactNumber
         * and Number: a caller must check the runtime type before casting, and a wrong cast fails
         * at run time with ClassCastException rather than at compile time.
         */
        private Object ServiceSpaceID;
        /**
         * Primitive int, so an unset value reads as 0; no set of allowed values is checked here.
         */
        private int Type;
        private String Name;
        private Object Area;
        private Object OrganizationID;
        /**
         * Primitive boolean, false when never set; its accessor is isIsDeleted because the field
         * name already begins with Is.
         */
        private boolean IsDeleted;
        private Object CreateTime;
        private Object Address;
        private Object ShortName;
        private Object ContactNumber;
        private Object Number;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getArea() {
            return Area;
        }

        public void setArea(Object Area) {
            this.Area = Area;
        }

        public Object getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(Object OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getShortName() {
            return ShortName;
        }

        public void setShortName(Object ShortName) {
            this.ShortName = ShortName;
        }

        public Object getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public Object getNumber() {
            return Number;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }
    }
}
