/*
 * Holds a result code and a list of return and exchange orders. Each entry has an ID, number, type
 * name, state name, customer name and creation time, all as read-only text.
 */
package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

import java.util.List;

/**
 * 退换货单列表：接口返回的数据
 */
public class CallCenterSaledBean {

    private int ResultCode;
    /**
     * Null when never filled, so a caller iterating it needs a null check. An empty list means no
     * entries.
     */
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;
        private String Number;          //退换货单号
        private String TypeName;        //退货、换货
        private String StateName;
        private String CustomerName;
        private String CreateTime;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getStateName() {
            return StateName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
