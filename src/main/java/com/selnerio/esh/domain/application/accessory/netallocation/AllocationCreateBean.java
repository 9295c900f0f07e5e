/*
 * Holds a network transfer request that is being created or edited. Its ResultValueBean mixes
 * three kinds of field. TypeName, TargetNetworkName and WarehouseName can only be read.
 * WorkOrderID, ServiceSpaceID, UserID and RequestNetworkID can only be set. The remaining fields
 * have both getters and setters, except ID, which has neither.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 网点调拨申请（新建、编辑）
 */
public class AllocationCreateBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;
        private String Remark;
        /**
         * Type and ProductType default to 0 in a fresh instance, so an unset value cannot be told
         * apart from an explicit 0.
         */
        private int Type;
        private int ProductType;
        /**
         * The two item lists are typed as ArrayList rather than List, so any setter argument must
         * be an ArrayList. The getters return the stored list itself, so editing it changes this
         * bean.
         */
        private ArrayList<AccessoryItemDetail> AccessoryDetails;
        /**
         * Product lines use ProductNewBean.ResultValueBean.Bean, so this class depends on that
         * nested type's fields.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> ProductDetails;
        private String WarehouseID;
        /**
         * Setting TargetNetworkID or WarehouseID does not update TargetNetworkName or
         * WarehouseName, so the names can go stale after a change.
         */
        private String TargetNetworkID;
        private String TypeName;
        private String TargetNetworkName;
        private String WarehouseName;
        private String WorkOrderID;
        private String ServiceSpaceID;
        private String UserID;
        private String RequestNetworkID;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int productType) {
            ProductType = productType;
        }

        public ArrayList<AccessoryItemDetail> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public void setAccessoryDetails(ArrayList<AccessoryItemDetail> accessoryDetails) {
            AccessoryDetails = accessoryDetails;
        }

        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProductDetails() {
            return ProductDetails;
        }

        public void setProductDetails(ArrayList<ProductNewBean.ResultValueBean.Bean> productDetails) {
            ProductDetails = productDetails;
        }

        public String getWarehouseID() {
            return WarehouseID;
        }

        public void setWarehouseID(String warehouseID) {
            WarehouseID = warehouseID;
        }

        public String getTargetNetworkID() {
            return TargetNetworkID;
        }

        public void setTargetNetworkID(String targetNetworkID) {
            TargetNetworkID = targetNetworkID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getTargetNetworkName() {
            return TargetNetworkName;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWorkOrderID(String workOrderID) {
            WorkOrderID = workOrderID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public void setRequestNetworkID(String requestNetworkID) {
            RequestNetworkID = requestNetworkID;
        }
    }
}
