/*
 * Carries a transfer that is waiting to be shipped out of stock. The candidate warehouses and the
 * item lists can be read, while the shipping choices are written through setters. ServiceSpaceID,
 * ServiceNetworkID, AccessoryType, WarehouseId, Remark and OperatorID can be set but not read
 * here. RecipientName is the only field with both a getter and a setter.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.domain.common.Warehouses;

import java.util.List;

/**
 * 调拨出库：待出库的调拨单，提交时原样带回
 */
public class AllocationOutStorageBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        private String WarehouseId;
        /**
         * AccessoryType is set separately from ProductType, which is read-only, and nothing here
         * keeps the two consistent.
         */
        private int AccessoryType;
        private int ProductType;
        private String RecipientName;
        private String Remark;
        private String OperatorID;
        /**
         * WarehouseList holds the candidate warehouses, and the chosen id is set into WarehouseId.
         * Nothing here checks that the chosen id matches an entry in the list.
         */
        private List<Warehouses> WarehouseList;
        private List<BaseAccessoryBean> AccessoryDetails;
        private List<BaseProductBean> ProductDetails;

        public List<Warehouses> getWarehouseList() {
            return WarehouseList;
        }

        public List<BaseAccessoryBean> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public List<BaseProductBean> getProductDetails() {
            return ProductDetails;
        }

        public int getProductType() {
            return ProductType;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public void setServiceNetworkID(String serviceNetworkID) {
            ServiceNetworkID = serviceNetworkID;
        }

        public void setAccessoryType(int accessoryType) {
            AccessoryType = accessoryType;
        }

        public void setWarehouseId(String warehouseId) {
            WarehouseId = warehouseId;
        }

        public void setRecipientName(String recipientName) {
            RecipientName = recipientName;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setOperatorID(String operatorID) {
            OperatorID = operatorID;
        }
    }
}
