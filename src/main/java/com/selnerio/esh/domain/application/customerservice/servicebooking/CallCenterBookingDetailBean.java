/*
 * Holds one service booking in detail, wrapped with a result code and an error message. The
 * payload mixes values read for display, such as names, status text, number, channel and creation
 * time, with IDs and booking inputs that have setters. One instance can therefore be filled from a
 * reply and then changed field by field. Images come both as a JSON string and as a list of file
 * entries, and actions come as two Key and Value lists.
 */
package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;

/**
 * 服务预约详情：接口返回的数据
 */
public class CallCenterBookingDetailBean {

    private int ResultCode;
    private ResultValueBean ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Several fields have a setter but no getter: CategoryID, ContactID, CustomerProductID,
     * UploadImgJson, ServiceSpaceID, SubscribeStartTime and SubscribeEndTime. A value put there
     * leaves the object only through field access, such as serializing the whole instance.
     */
    public static class ResultValueBean {
        private String CategoryID;
        private String CustomerID;
        private String ContactID;
        private String ContactName;
        private String ContactTelephone;
        /**
         * SubscribeTime has both accessors, while SubscribeStartTime and SubscribeEndTime below
         * can only be set. None of the three is derived from another, and setting one leaves the
         * others as they were.
         */
        private String SubscribeTime;
        private String ProductID;
        private String CustomerProductID;
        private String ServiceArea;
        private String ServiceAddress;
        private String Description;
        /**
         * UploadImgJson and UploadImg both describe images but are separate fields. Setting the
         * JSON string leaves the UploadImg list as it was.
         */
        private String UploadImgJson;
        private String Remark;
        /**
         * CategoryName, CustomerName, ProductName and ProductType can only be read here. Changing
         * CategoryID or CustomerID through a setter does not update them, so the names can go
         * stale after an edit.
         */
        private String CategoryName;
        private String CustomerName;
        private String ProductName;
        private String ProductType;
        private List<UploadImgBean> UploadImg;
        private List<ActionBean> ActionList;
        private List<OtherActionBean> OtherActionList;
        private String StatusText;
        /**
         * StatusClass sits beside StatusText as a second string, and no link between the two is
         * checked here.
         */
        private String StatusClass;
        private String ID;
        private String Number;
        private String ChannelText;
        private String CreateTime;
        private String ServiceSpaceID;
        private String SubscribeStartTime;
        private String SubscribeEndTime;

        /**
         * The setters assign the string as given, so null and empty values are accepted.
         */
        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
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

        public String getSubscribeTime() {
            return SubscribeTime;
        }

        public void setSubscribeTime(String subscribeTime) {
            SubscribeTime = subscribeTime;
        }

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String productID) {
            ProductID = productID;
        }

        public void setCustomerProductID(String customerProductID) {
            CustomerProductID = customerProductID;
        }

        public String getServiceArea() {
            return ServiceArea;
        }

        public void setServiceArea(String serviceArea) {
            ServiceArea = serviceArea;
        }

        public String getServiceAddress() {
            return ServiceAddress;
        }

        public void setServiceAddress(String serviceAddress) {
            ServiceAddress = serviceAddress;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setUploadImgJson(String uploadImgJson) {
            UploadImgJson = uploadImgJson;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductType() {
            return ProductType;
        }

        public List<UploadImgBean> getUploadImg() {
            return UploadImg;
        }

        public List<ActionBean> getActionList() {
            return ActionList;
        }

        public List<OtherActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getStatusClass() {
            return StatusClass;
        }

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getChannelText() {
            return ChannelText;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public void setSubscribeStartTime(String subscribeStartTime) {
            SubscribeStartTime = subscribeStartTime;
        }

        public void setSubscribeEndTime(String subscribeEndTime) {
            SubscribeEndTime = subscribeEndTime;
        }

        /**
         * UploadImgBean carries only a file URL per image.
         */
        public static class UploadImgBean {
            private String FileUrl;

            public String getFileUrl() {
                return FileUrl;
            }
        }

        /**
         * ActionBean and OtherActionBean have the same Key and Value shape but are distinct types.
         * Entries from one list cannot be put into the other without converting them.
         */
        public static class ActionBean {
            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }
        }

        public static class OtherActionBean {
            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }
        }
    }
}
