/*
 * Holds a customer settlement's payment records with a result code; each record has a payment type
 * name, payment time, operator name and amount, all as text.
 */
package com.selnerio.esh.domain.application.settlement.customersettlement;

import java.util.List;

/**
 * CustomerSettlementPayDetailBean：接口返回的数据
 */
public class CustomerSettlementPayDetailBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String PayTypeName;
        private String PayTime;
        private String OperatorName;
        /**
         * Amount is a String, so totals across records need parsing; any missing field stays null.
         */
        private String Amount;

        public String getPayTypeName() {
            return PayTypeName;
        }

        public String getPayTime() {
            return PayTime;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getAmount() {
            return Amount;
        }
    }
}
