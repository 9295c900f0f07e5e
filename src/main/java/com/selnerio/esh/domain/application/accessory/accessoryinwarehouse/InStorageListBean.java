/*
 * Describes a list of stock documents as a result code and read-only summary rows. Each row
 * carries the document ID, number, type codes, warehouse names, operator, creation time and state.
 */
package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import java.util.List;

/**
 * InStorageListBean：接口返回的数据
 */
public class InStorageListBean {

    /**
     * ResultCode defaults to 0 when absent, and no meaning is attached to its values here.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;
        /**
         * ProductType, Type and State are bare ints. No constants here say what each number means,
         * and each reads as 0 when missing.
         */
        private int ProductType;
        private String Number;
        private String CategoryName;
        private int Type;
        private String WarehouseName;
        private String TargetWarehouseName;
        private String OperatorName;
        private String CreateTime;
        private int State;

        public String getID() {
            return ID;
        }

        public int getProductType() {
            return ProductType;
        }

        public String getNumber() {
            return Number;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public int getType() {
            return Type;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getState() {
            return State;
        }
    }
}
