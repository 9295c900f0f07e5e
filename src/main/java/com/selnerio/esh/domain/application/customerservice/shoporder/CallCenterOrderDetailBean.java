package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;

/**
 * CallCenterOrderDetailBean：接口返回的数据
 */
public class CallCenterOrderDetailBean implements Serializable {

    private int ResultCode;
    private String ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public String getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ResultValueBean implements Serializable {
        private String Remark;
        private String ContactID;
        private String ContactName;
        private String ContactTelephone;
        private String Area;
        private String Address;
        private String CustomerID;
        private String CustomerName;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getContactID() {
            return ContactID;
        }

        public void setContactID(String contactID) {
            ContactID = contactID;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String contactName) {
            ContactName = contactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public void setContactTelephone(String contactTelephone) {
            ContactTelephone = contactTelephone;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public static class SaledOrdersBean implements Serializable {

        }
    }
}
