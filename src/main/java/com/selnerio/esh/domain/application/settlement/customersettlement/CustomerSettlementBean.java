/*
 * Holds a page of customer settlement entries with a result code; each entry pairs a work order
 * number, customer and product with a total amount and a settlement state given both as an int and
 * as a display name.
 */
package com.selnerio.esh.domain.application.settlement.customersettlement;

import java.util.List;

/**
 * CustomerSettlementBean：接口返回的数据
 */
public class CustomerSettlementBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String WorkOrderNumber;
        private String CustomerName;
        private String ProductName;
        /**
         * The total is text, not a number, so any sum or comparison needs parsing first;
         * StatementState is an int code kept beside the text StatementStateName.
         */
        private String TotalAmount;
        private int StatementState;
        private String StatementStateName;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public int getStatementState() {
            return StatementState;
        }

        public String getStatementStateName() {
            return StatementStateName;
        }
    }
}
