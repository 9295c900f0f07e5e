/*
 * Reply of the goods-receipt read, and the receipt that is posted: sender, receiver, goods and their state.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.AccessoryItemDetail;
import java.util.ArrayList;

/**
 * Wraps one goods-receipt record in a result code and error message. The record ties the receipt
 * to a work order, user, service space and network, gives the network a numeric type, and records
 * the goods type and status, sender and receiver contacts and addresses, a remark, and the
 * accessory and product lists. Every member is a plain accessor pair with no checks, so strings
 * and lists are null and numbers 0 until set.
 */
public class LogisticsReceiverBean {
    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * The ID fields are opaque strings; none is checked, and null and empty values are both
         * kept.
         */
        private String ID;
        private String WorkOrderID;
        private String UserID;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        /**
         * An int code with no name field beside it; 0 is also its unset value.
         */
        private int ServiceNetworkType;
        /**
         * Matches LogisticsBean's GoodsType by name and type; nothing here limits its range.
         */
        private int GoodsType;
        /**
         * A numeric status kept beside GoodsStatusName; setting one leaves the other as it was, so
         * both must be set for them to stay in step.
         */
        private int GoodsStatus;
        private String GoodsStatusName;
        /**
         * Sender and receiver each keep name, mobile, area and street as separate strings with no
         * format checks, matching the blocks in LogisticsBean.
         */
        private String SendManName;
        private String SendManMobile;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        private String RecManName;
        private String RecManMobile;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        /**
         * A single free-text remark for the receipt, stored as given.
         */
        private String Remark;
        /**
         * Typed as ArrayList, so the setter takes only ArrayList instances; null until set.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        /**
         * Shares ProductNewBean's nested Bean type with LogisticsBean's product list, so the same
         * product objects fit in both.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> Products;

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

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        /**
         * Returns 0 both for an explicit 0 and for a record whose type was never set.
         */
        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        /**
         * Returns the stored code as it is; no mapping to GoodsStatusName happens here.
         */
        public int getGoodsStatus() {
            return GoodsStatus;
        }

        public void setGoodsStatus(int GoodsStatus) {
            this.GoodsStatus = GoodsStatus;
        }

        public String getGoodsStatusName() {
            return GoodsStatusName;
        }

        /**
         * Stores text only; it is not derived from GoodsStatus.
         */
        public void setGoodsStatusName(String GoodsStatusName) {
            this.GoodsStatusName = GoodsStatusName;
        }

        public String getSendManName() {
            return SendManName;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public String getRecManName() {
            return RecManName;
        }

        public void setRecManName(String RecManName) {
            this.RecManName = RecManName;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public void setRecManMobile(String RecManMobile) {
            this.RecManMobile = RecManMobile;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public void setRecManPrintArea(String RecManPrintArea) {
            this.RecManPrintArea = RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public void setRecManPrintStreet(String RecManPrintStreet) {
            this.RecManPrintStreet = RecManPrintStreet;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * Hands out the stored list itself, so edits made through it change this record.
         */
        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProducts() {
            return Products;
        }

        /**
         * Keeps the caller's reference, so later changes to that list show up here.
         */
        public void setProducts(ArrayList<ProductNewBean.ResultValueBean.Bean> Products) {
            this.Products = Products;
        }
    }
}
