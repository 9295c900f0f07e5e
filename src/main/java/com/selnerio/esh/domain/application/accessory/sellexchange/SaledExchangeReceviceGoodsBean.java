/*
 * Holds one receipt record for a return or exchange: sender and receiver contact and address text,
 * product and accessory lists, and sign-off state. Unlike the read-only beans nearby, the sign
 * state, its name, the remark and three IDs can be set, so the same object can be read and then
 * altered. ID, UserID, ServiceNetworkID and ServiceSpaceID have no getter.
 */
package com.selnerio.esh.domain.application.accessory.sellexchange;

import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货收货信息
 */
public class SaledExchangeReceviceGoodsBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        /**
         * ID has neither a getter nor a setter, so only direct field access reads or fills it.
         */
        private String ID;
        private String SendManName;
        private String SendManMobile;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        private String RecManName;
        private String RecManMobile;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        /**
         * Declared as ArrayList rather than List, and it reuses the product item type nested in
         * ProductNewBean.ResultValueBean; the getter hands out this same list.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> Products;
        private List<AccessoryItemDetail> Accessorys;
        private String SignStateName;
        private String SignRemark;
        private String Remark;
        /**
         * SignState and SignStateName have separate setters, and nothing keeps them in step, so a
         * caller changing one has to change the other as well.
         */
        private int SignState;
        /**
         * These three IDs are write-only here; with no getters, they can only be read by code that
         * accesses the fields directly.
         */
        private String UserID;
        private String ServiceNetworkID;
        private String ServiceSpaceID;

        public String getSendManName() {
            return SendManName;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public String getRecManName() {
            return RecManName;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProducts() {
            return Products;
        }

        public List<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public String getSignStateName() {
            return SignStateName;
        }

        public void setSignStateName(String signStateName) {
            SignStateName = signStateName;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getSignState() {
            return SignState;
        }

        public void setSignState(int signState) {
            SignState = signState;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public void setServiceNetworkID(String serviceNetworkID) {
            ServiceNetworkID = serviceNetworkID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }
    }
}
