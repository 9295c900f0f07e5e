/*
 * Models a listing of network transfer line items: a result code and rows that pair transfer
 * header text (number, type, state, requesting network, time) with a product type, a count and two
 * GoodsBean item descriptions. The rows and goods types are Serializable, but the outer response
 * is not.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import java.io.Serializable;
import java.util.List;

/**
 * 网点调拨明细：每条为调拨单中的一个配件或产品
 */
public class NetAllocationInfoBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean implements Serializable {
        private String Number;
        private String TypeName;
        private String StateName;
        /**
         * StateClass is held as text beside StateName and is not interpreted here.
         */
        private String StateClass;
        private String RequestNetworkName;
        private String CreateTime;
        /**
         * ProductType is an int, and no constants here say which value means Accessory or
         * AccessoryProduct is filled, so null-check both.
         */
        private int ProductType;
        private int AccessoryCount;
        private GoodsBean Accessory;
        private GoodsBean AccessoryProduct;

        public String getNumber() {
            return Number;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getRequestNetworkName() {
            return RequestNetworkName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getProductType() {
            return ProductType;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public GoodsBean getAccessory() {
            return Accessory;
        }

        public GoodsBean getAccessoryProduct() {
            return AccessoryProduct;
        }

        public static class GoodsBean implements Serializable {
            private String Code;
            private String Name;
            private String Brand;
            private String Type;
            /**
             * This GoodsBean has a Spec field that the GoodsBean in AccessoryInStorageInfoBean
             * lacks, so the two types are not interchangeable despite sharing a name.
             */
            private String Spec;
            private String Unit;

            public String getCode() {
                return Code;
            }

            public String getName() {
                return Name;
            }

            public String getBrand() {
                return Brand;
            }

            public String getType() {
                return Type;
            }

            public String getSpec() {
                return Spec;
            }

            public String getUnit() {
                return Unit;
            }
        }
    }
}
