/*
 * Wraps an accessory sales order list response: a result code and rows holding ID, number, state
 * name, customer, goods name and creation time.
 */
package com.selnerio.esh.domain.application.accessory.accessorysell;

import java.util.List;

/**
 * 配件销售订单列表
 */
public class AccessorySellBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        /**
         * Every row field is a String, so a missing value reads as null rather than a default, and
         * display code must handle null.
         */
        private String ID;
        private String Number;
        private String StateName;
        private String CustomerName;
        private String GoodsName;
        private String CreateTime;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getStateName() {
            return StateName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
