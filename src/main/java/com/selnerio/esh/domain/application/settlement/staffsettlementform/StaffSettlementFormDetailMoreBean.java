/*
 * Wraps one staff settlement order as a single ResultValue object, not a list, read through
 * getResultValue; inside it the amount is a double and the progress steps are a list of
 * BaseProcessBean.
 */
package com.selnerio.esh.domain.application.settlement.staffsettlementform;

import com.selnerio.esh.domain.base.BaseProcessBean;

import java.util.List;

/**
 * One staff settlement order: its number, staff, period, rule, operator, time, remark, amount,
 * state (name and colour) and its progress steps.
 */
public class StaffSettlementFormDetailMoreBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Number;
        private String StaffName;
        private String StartDate;
        private String EndDate;
        private String StatementRuleName;
        private String OperatorName;
        private String CreateTime;
        /**
         * Remark can be null, as can every String field here, since nothing sets a default.
         */
        private String Remark;
        /**
         * A double, unlike the text amounts of the list beans, so it can be formatted or compared
         * without parsing; it reads 0.0 when the reply omits it.
         */
        private double Amount;
        private String StateName;
        private String StateClass;
        /**
         * The steps keep the order of the list in the reply; the list is null, not empty, if the
         * reply has none.
         */
        private List<BaseProcessBean> Processes;

        public String getNumber() {
            return Number;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getRemark() {
            return Remark;
        }

        public double getAmount() {
            return Amount;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public List<BaseProcessBean> getProcesses() {
            return Processes;
        }
    }
}
