/*
 * Holds a result envelope whose payload is a list of address records, each with the same ten
 * fields as the single record in OrganizationLogisticsDetailBean. The list is stored and returned
 * by reference, so edits a caller makes to the list from getResultValue show in the bean, and a
 * null or empty list passes through unchanged. Neither class here implements Serializable, unlike
 * the detail bean and its record.
 */
package com.selnerio.esh.domain.application.organization.logisticsaddress;

import java.util.List;

public class OrganizationLogisticsHomeBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the given list itself rather than a copy; null is accepted and later returned by
     * getResultValue as null, so callers must check before iterating.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * A separate type from the detail bean's nested record, so an instance of one cannot be
     * assigned to the other even though their fields match; converting means copying field by
     * field.
     */
    public static class ResultValueBean {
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

        public String getID() {
            return ID;
        }

        /**
         * Under JavaBeans rules this getter exposes a property named isDefaulted, and the field
         * reads false until setIsDefaulted is called.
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
