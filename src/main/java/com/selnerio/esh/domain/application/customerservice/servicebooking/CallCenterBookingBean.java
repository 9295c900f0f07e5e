/*
 * Holds the service booking list reply: a result code and one entry per booking. Each entry has an
 * ID, booking number, customer, booking type name, status text and subscribe time.
 */
package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;

/**
 * 服务预约列表：接口返回的数据
 */
public class CallCenterBookingBean {

    /**
     * ResultCode reads 0 and ResultValue reads null when nothing sets them, since neither has a
     * setter or an initializer.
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
        private String Number;          //预约单号
        private String CustomerName;
        private String CategoryName;    //预约类型
        /**
         * StatusText is display text; list entries carry no numeric status.
         */
        private String StatusText;
        /**
         * SubscribeTime is kept as the raw string.
         */
        private String SubscribeTime;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getSubscribeTime() {
            return SubscribeTime;
        }
    }
}
