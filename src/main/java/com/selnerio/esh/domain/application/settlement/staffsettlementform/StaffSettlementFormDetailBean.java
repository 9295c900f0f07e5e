package com.selnerio.esh.domain.application.settlement.staffsettlementform;

import java.util.List;

/**
 * A page of the work orders settled in one staff settlement order: number, customer, time and the
 * amount each brings.
 */
public class StaffSettlementFormDetailBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Number;
        private String CustomerName;
        private String CreateTime;
        private double Amount;

        public String getNumber() {
            return Number;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public double getAmount() {
            return Amount;
        }
    }
}
