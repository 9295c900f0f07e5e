/*
 * Models a response that lists document line items: a result code plus a list of ResultValueBean
 * rows. Each row joins document header text (number, warehouses, people, time, state name) with a
 * count and two GoodsBean item descriptions. The row and goods types implement Serializable but
 * the outer class does not, so single rows can go through java.io serialisation while the whole
 * response would fail with NotSerializableException.
 */
package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import java.io.Serializable;
import java.util.List;

/**
 * 出入库、调拨明细：每条为单据中的一个配件或产品
 */
public class AccessoryInStorageInfoBean {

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
        private String WarehouseName;
        private String TargetWarehouseName;
        private String CategoryName;
        private String RecipientName;
        private String OperatorName;
        private String CreateTime;
        private String StateName;
        /**
         * AccessoryCount is an int, so a missing count reads as 0.
         */
        private int AccessoryCount;
        /**
         * Accessory and AccessoryProduct share the GoodsBean type. A row describes one accessory
         * or one product, and the unfilled field stays null, so callers must null-check both.
         */
        private GoodsBean Accessory;
        private GoodsBean AccessoryProduct;

        public String getNumber() {
            return Number;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getStateName() {
            return StateName;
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

        /**
         * GoodsBean holds only display strings, and any of them may be null. It declares no
         * serialVersionUID, so Java serialisation derives one from the class shape, and adding or
         * removing fields makes previously serialised instances unreadable.
         */
        public static class GoodsBean implements Serializable {
            private String Code;
            private String Name;
            private String Brand;
            private String Type;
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

            public String getUnit() {
                return Unit;
            }
        }
    }
}
