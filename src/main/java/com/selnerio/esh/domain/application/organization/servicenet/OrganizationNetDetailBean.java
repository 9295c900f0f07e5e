/*
 * Holds the detail of one record inside a result envelope. ErrorMsg and ResultCode report the
 * outcome, and ResultValue carries the payload, which owns a list of OtherActionBean entries.
 * Every member is a plain getter or setter that stores or returns the reference as given, with no
 * copying, validation or defaulting. All three levels implement Serializable, so the whole object
 * graph can be serialized as long as the list stored in OtherAction is a serializable
 * implementation.
 */
package com.selnerio.esh.domain.application.organization.servicenet;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serial version is computed from the class shape. Adding,
 * removing or retyping a field makes earlier serialized copies unreadable.
 */
public class OrganizationNetDetailBean implements Serializable{

    private String ErrorMsg;
    /**
     * This is a primitive int, so it reads 0 until set, and an unset code cannot be told apart
     * from a real code of 0.
     */
    private int ResultCode;
    /**
     * This is null until setResultValue is called, so callers must check for null before reading
     * any nested field.
     */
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
     * Being static and nested, it can be created and serialized without an outer instance. All its
     * fields are strings except Type and OtherAction.
     */
    public static class ResultValueBean implements Serializable{

        private String Address;
        private String Area;
        private String Consignee;
        private String ConsigneeAddress;
        private String ConsigneeArea;
        private String ConsigneeNumber;
        private String ContactNumber;
        private String CreateTime;
        private String ID;
        private String Name;
        private String Number;
        private String OrganizationID;
        private String ServiceSpaceID;
        private String ShortName;
        /**
         * This primitive int defaults to 0 when never set. TypeName is a separate string, and
         * nothing here keeps the two consistent.
         */
        private int Type;
        private String TypeName;
        /**
         * getOtherAction returns the same list instance passed to setOtherAction, so edits made
         * through either reference are shared. It stays null if never set, so iterate it only
         * after a null check.
         */
        private List<OtherActionBean> OtherAction;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public String getConsigneeArea() {
            return ConsigneeArea;
        }

        public String getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getShortName() {
            return ShortName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public List<OtherActionBean> getOtherAction() {
            return OtherAction;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setOtherAction(List<OtherActionBean> OtherAction) {
            this.OtherAction = OtherAction;
        }

        /**
         * Each entry pairs an int Action, which reads 0 when unset, with a Name. Nothing here
         * checks that Action values are distinct within the list.
         */
        public static class OtherActionBean implements Serializable{

            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public String getName() {
                return Name;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
