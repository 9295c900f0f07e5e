/*
 * Holds a list of work order rows from a staff settlement reply, with a result code; each row has
 * a work order number, staff name, customer name, amount and state name, all as text.
 */
package com.selnerio.esh.domain.application.settlement.staffsettlementform;

import java.util.List;

/**
 * StaffSettlementFormOverBean：接口返回的数据
 */
public class StaffSettlementFormOverBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * Rows carry no ID, so only the work order number tells them apart, and any of the five
     * Strings is null if the reply omits it.
     */
    public static class ResultValueBean {
        private String WorkOrderNumber;
        private String StaffName;
        private String CustomerName;
        private String Amount;
        private String StateName;

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getAmount() {
            return Amount;
        }

        public String getStateName() {
            return StateName;
        }
    }
}
