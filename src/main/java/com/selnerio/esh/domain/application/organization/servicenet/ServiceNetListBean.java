/*
 * Holds a list result in the same envelope shape of ErrorMsg, ResultCode and ResultValue, where
 * ResultValue is a list of per-item records. Accessors only store and return references, so
 * setResultValue's list is the one later returned, and a null or empty list passes through
 * unchanged. Unlike OrganizationNetDetailBean, neither this class nor its nested type implements
 * Serializable, so instances cannot be written with Java serialization.
 */
package com.selnerio.esh.domain.application.organization.servicenet;

import java.util.List;

public class ServiceNetListBean {

    private String ErrorMsg;
    /**
     * This is a primitive int, so it reads 0 until set.
     */
    private int ResultCode;
    /**
     * This is null until set, so a caller iterating it must check for null as well as for an empty
     * list.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * It has the same fields as the nested record of OrganizationNetDetailBean, except that
     * OtherAction is typed as Object here. A value cannot be moved between the two types without
     * converting that field.
     */
    public static class ResultValueBean {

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
        /**
         * Declared as Object, it holds whatever was assigned, including null. Readers must test
         * its runtime type with instanceof before casting, or the cast throws a
         * ClassCastException.
         */
        private Object OtherAction;
        private String ServiceSpaceID;
        private String ShortName;
        /**
         * This is a primitive int, so an unset value reads as 0.
         */
        private int Type;
        private String TypeName;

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

        /**
         * Returns the stored reference unchanged; no conversion to a typed list happens here.
         */
        public Object getOtherAction() {
            return OtherAction;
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

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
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
    }
}
