/*
 * Serves as the form for a new receivables plan. The reply fills the amounts and limits, the
 * client sets the rest, and the same object goes back out with a nested bill bean inside it.
 */
package com.selnerio.esh.domain.application.customer.returnmanager;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getReceivableAmountAndNumber: the new receivables plan form for a contract; the same
 * bean is posted to create the plan.
 */
public class CreateReturnPlanBean extends BaseResponse<CreateReturnPlanBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * MaxPlanedAmount has no setter, and PlanedAmount is a string. Nothing here compares the
         * two.
         */
        private String MaxPlanedAmount;
        private String PlanedAmount;
        private String PlanedDate;
        /**
         * Starts as an empty bill rather than null, so a bean built by its constructor can have
         * its bill filled through getReceivablesBill without a null check. Parsing that supplies
         * this key replaces the instance.
         */
        private CreateReturnOrderBean.ResultValueBean ReceivablesBill = new CreateReturnOrderBean.ResultValueBean();
        private String ReceivablesNum;
        private String Remark;
        /**
         * Status and StatusStr are set separately, and nothing keeps the number and its text in
         * step.
         */
        private int Status;
        private String StatusStr;
        /**
         * This field spells Id, unlike CustomerID just below. Keep each name as it is, because
         * under default Gson naming the field name is the key.
         */
        private String CustomerContractId;
        private String CustomerID;
        private String CustomerName;
        private String ServiceSpaceID;

        public String getMaxPlanedAmount() {
            return MaxPlanedAmount;
        }

        public String getPlanedAmount() {
            return PlanedAmount;
        }

        public void setPlanedAmount(String value) {
            this.PlanedAmount = value;
        }

        public String getPlanedDate() {
            return PlanedDate;
        }

        public void setPlanedDate(String value) {
            this.PlanedDate = value;
        }

        public CreateReturnOrderBean.ResultValueBean getReceivablesBill() {
            return ReceivablesBill;
        }

        public String getReceivablesNum() {
            return ReceivablesNum;
        }

        public void setReceivablesNum(String value) {
            this.ReceivablesNum = value;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int value) {
            this.Status = value;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public void setStatusStr(String value) {
            this.StatusStr = value;
        }

        /**
         * These four setters have no getters; their values are only written for the post.
         */
        public void setCustomerContractId(String value) {
            this.CustomerContractId = value;
        }

        public void setCustomerID(String value) {
            this.CustomerID = value;
        }

        public void setCustomerName(String value) {
            this.CustomerName = value;
        }

        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

    }
}
