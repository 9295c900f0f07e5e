/*
 * Holds a page of staff settlement orders with a result code; each order has an ID, a number, the
 * staff name, the rule name, an amount and a state name, all as text.
 */
package com.selnerio.esh.domain.application.settlement.staffsettlementform;

import java.io.Serializable;
import java.util.List;

/**
 * StaffSettlementFormBean：接口返回的数据
 */
public class StaffSettlementFormBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * Only the row class is Serializable, so a single row can be serialized on its own while the
     * outer reply cannot; its fields are all Strings, which serialize as they are.
     */
    public static class ResultValueBean implements Serializable {
        private String Number;
        private String StaffName;
        private String StatementRuleName;
        private String Amount;
        private String StateName;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public String getAmount() {
            return Amount;
        }

        public String getStateName() {
            return StateName;
        }
    }
}
