/*
 * Carries one service plan both ways. Parsing fills every field, and a form edits the fields that
 * have setters before the same object is posted. Fields without setters, such as the three state
 * fields, ID, PlanTypeName and ServiceCategoryName, keep whatever parsing gave them, so an object
 * built by its constructor posts them as null or zero.
 */
package com.selnerio.esh.domain.application.customer.serviceplan;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.common.ChooseProductInfo;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getServicePlan: one service plan; the same bean is posted to create, edit or adjust one.
 */
public class ServicePlanDetailBean extends BaseResponse<ServicePlanDetailBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * A concrete ArrayList. The setter keeps the caller's list, not a copy, so later edits to
         * that list change what is posted.
         */
        private ArrayList<ChooseProductInfo> CustomerProducts;
        private String Description;
        /**
         * ExecutionCycle and ReminderTime are primitive ints, so an unset or missing value is 0,
         * not null.
         */
        private int ExecutionCycle;
        /**
         * ID has no setter. A bean read from the server carries its ID into the post, while a
         * newly constructed bean has null.
         */
        private String ID;
        private String PlanEnd;
        private String PlanName;
        private String PlanNumber;
        private String PlanStart;
        private int PlanState;
        private String PlanStateClass;
        private String PlanStateName;
        /**
         * Setting PlanType does not update PlanTypeName, which has no setter, so the number and
         * the text can disagree.
         */
        private int PlanType;
        private String PlanTypeName;
        private String Remark;
        private int ReminderTime;
        /**
         * Likewise, setServiceCategoryID leaves ServiceCategoryName unchanged, so a category
         * picked in the form is sent by ID only.
         */
        private String ServiceCategoryID;
        private String ServiceCategoryName;
        /**
         * ServiceSpaceID is write-only: it is set before posting and never read back here.
         */
        private String ServiceSpaceID;

        public ArrayList<ChooseProductInfo> getCustomerProducts() {
            return CustomerProducts;
        }

        public void setCustomerProducts(ArrayList<ChooseProductInfo> value) {
            this.CustomerProducts = value;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String value) {
            this.Description = value;
        }

        public int getExecutionCycle() {
            return ExecutionCycle;
        }

        public void setExecutionCycle(int value) {
            this.ExecutionCycle = value;
        }

        public String getID() {
            return ID;
        }

        public String getPlanEnd() {
            return PlanEnd;
        }

        public void setPlanEnd(String value) {
            this.PlanEnd = value;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String value) {
            this.PlanName = value;
        }

        public String getPlanNumber() {
            return PlanNumber;
        }

        public void setPlanNumber(String value) {
            this.PlanNumber = value;
        }

        public String getPlanStart() {
            return PlanStart;
        }

        public void setPlanStart(String value) {
            this.PlanStart = value;
        }

        public int getPlanState() {
            return PlanState;
        }

        public String getPlanStateClass() {
            return PlanStateClass;
        }

        public String getPlanStateName() {
            return PlanStateName;
        }

        public int getPlanType() {
            return PlanType;
        }

        public void setPlanType(int value) {
            this.PlanType = value;
        }

        public String getPlanTypeName() {
            return PlanTypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        public int getReminderTime() {
            return ReminderTime;
        }

        public void setReminderTime(int value) {
            this.ReminderTime = value;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public void setServiceCategoryID(String value) {
            this.ServiceCategoryID = value;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

    }
}
