/*
 * Holds one result envelope made of an error message, an integer result code and a single address
 * record, with setters and getters that store and return values unchanged. Nothing is validated or
 * derived: an unset code reads as 0, an unset message or record as null, and an unset default flag
 * as false. Both the outer and the nested class implement Serializable, and their fields are
 * Strings, an int, a boolean or the nested record, so a filled instance can be written with Java
 * serialization as a whole.
 */
package com.selnerio.esh.domain.application.organization.logisticsaddress;

import java.io.Serializable;

public class OrganizationLogisticsDetailBean implements Serializable {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Address record whose ten fields are independent: no setter checks or adjusts another field,
     * so a caller must fill each field it needs.
     */
    public static class ResultValueBean implements Serializable {
        private String ConsigneeAddress;
        private String ConsigneeArea;
        private String ConsigneeNumber;
        private String CreateTime;
        private String ID;
        private boolean IsDefaulted;
        private String Consignee;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private String UpdateTime;

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsDefaulted(boolean IsDefaulted) {
            this.IsDefaulted = IsDefaulted;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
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

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * getID and setID form a property that JavaBeans introspection names ID, left unchanged
         * because its first two letters are both capitals.
         */
        public String getID() {
            return ID;
        }

        /**
         * The getter name isIsDefaulted gives the bean property isDefaulted under JavaBeans rules:
         * the is prefix is stripped, leaving IsDefaulted, whose first letter is then lowered
         * because the second letter is not a capital.
         */
        public boolean isIsDefaulted() {
            return IsDefaulted;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }
    }
}
