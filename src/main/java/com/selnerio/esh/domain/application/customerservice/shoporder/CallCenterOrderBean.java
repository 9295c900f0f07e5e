/*
 * Holds the customer order list reply: a result code and one entry per order. Each entry has an
 * ID, order number, customer, state name, pay amount and creation time.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * 客户订单列表：接口返回的数据
 */
public class CallCenterOrderBean {

    /**
     * ResultCode reads 0 and the list reads null when unset.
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
        private String Number;          //订单编号
        private String CustomerName;
        private String StateName;
        /**
         * PayAmount is a string, not a number, so the reader has to parse it before any
         * arithmetic.
         */
        private String PayAmount;
        private String CreateTime;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getStateName() {
            return StateName;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
