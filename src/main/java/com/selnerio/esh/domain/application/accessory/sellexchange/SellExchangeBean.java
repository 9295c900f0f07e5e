/*
 * One list of return or exchange documents: a ResultCode plus summary rows, each holding ID,
 * number, type, state, customer and creation time as strings, all read-only.
 */
package com.selnerio.esh.domain.application.accessory.sellexchange;

import java.util.List;

/**
 * 销售退换货单列表
 */
public class SellExchangeBean {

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
        private String Number;
        private String TypeName;
        private String StateName;
        private String CustomerName;
        /**
         * CreateTime is text, so sorting rows by it compares characters, not points in time.
         */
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
