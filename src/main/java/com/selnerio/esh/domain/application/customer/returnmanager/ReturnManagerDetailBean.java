/*
 * Read-only view of one plan: every field has a getter and none has a setter, so the values stay
 * as parsed.
 */
package com.selnerio.esh.domain.application.customer.returnmanager;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getReceivablesPlan: one receivables plan with its amounts, dates and status; its
 * element is also the row of the plan lists.
 */
public class ReturnManagerDetailBean extends BaseResponse<ReturnManagerDetailBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        private String ID;
        /**
         * Amounts are double here but strings in the create beans. A value such as 1234.5 needs
         * formatting before display, and an absent amount reads as 0.0, the same as a real zero.
         */
        private double ActualAmount;
        /**
         * ActualDate, PlanedDate and CreateTime are strings as sent; nothing here parses them.
         */
        private String ActualDate;
        private String CreateTime;
        private String CustomerContractName;
        private String CustomerName;
        private double PlanedAmount;
        private String PlanedDate;
        private String ReceivablesNum;
        private String Remark;
        /**
         * Status gives the number, StatusStr the text and StatusClass a separate string. All three
         * come from the server, and none is derived from the others here.
         */
        private int Status;
        private String StatusClass;
        private String StatusStr;

        public double getActualAmount() {
            return ActualAmount;
        }

        public String getActualDate() {
            return ActualDate;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerContractName() {
            return CustomerContractName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public double getPlanedAmount() {
            return PlanedAmount;
        }

        public String getPlanedDate() {
            return PlanedDate;
        }

        public String getReceivablesNum() {
            return ReceivablesNum;
        }

        public String getRemark() {
            return Remark;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusClass() {
            return StatusClass;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public String getID() {
            return ID;
        }
    }
}
