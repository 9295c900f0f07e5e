/*
 * Holds one response made of a result code, an error message and ResultValueBean rows of string,
 * int and boolean fields, including a separate set of consignee details. Every accessor only
 * stores or returns a field; nothing validates, converts or combines them. Neither the wrapper nor
 * the row type implements Serializable, so unlike the sibling network beans these rows cannot go
 * through Java serialization.
 */
package com.selnerio.esh.domain.application.settlement.netsettlement;

import java.util.List;

public class NetSettlementDetailBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set and returned without copying, so an absent list shows up as null, not empty.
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
     * Writing a row with ObjectOutputStream throws NotSerializableException, because this class
     * does not implement Serializable.
     */
    public static class ResultValueBean {

        private String ID;
        private String Name;
        private String ShortName;
        private String Number;
        private String ContactNumber;
        private String OrganizationID;
        /**
         * This field is accessed through isIsDeleted() and setIsDeleted(), so under JavaBeans
         * naming the property is isDeleted. NetSettlementChooseNetBean names the same field's
         * property deleted.
         */
        private boolean IsDeleted;
        private String Address;
        private String Area;
        private String CreateTime;
        /**
         * Type is an int that reads 0 when unset and is stored separately from TypeName.
         */
        private int Type;
        private String TypeName;
        /**
         * Consignee, ConsigneeNumber, ConsigneeAddress and ConsigneeArea are independent of Name,
         * ContactNumber, Address and Area. No method copies or falls back from one set to the
         * other, so either set may be null while the other is filled.
         */
        private String Consignee;
        private String ConsigneeNumber;
        private String ConsigneeAddress;
        private String ConsigneeArea;
        private String ServiceSpaceID;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getShortName() {
            return ShortName;
        }

        public String getNumber() {
            return Number;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public String getConsigneeArea() {
            return ConsigneeArea;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
