/*
 * Describes one work order's statement as plain data: three charge lists, a deduction list, four
 * float subtotals, two String amounts, state codes, and the editability flags in
 * ModifyExpenseBean. The class computes nothing. Each subtotal is a separate field, so replacing a
 * list through its setter leaves the matching amount unchanged, and keeping them in step is up to
 * the caller. ServiceNetworkId, StatementPay and TotalAmount have setters but no getters here, and
 * most other fields can only be read. This limits which values a caller can change before passing
 * the statement on.
 */
package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseProcessBean;
import com.selnerio.esh.domain.workorder.ChooseDeductionBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 结算单: reply whose ResultValue is one work order's statement.
 */
public class OrderStatementBean extends BaseResponse<OrderStatementBean.JieSuanInfo> {

    /**
     * The statement: charged accessories, service and other fee items with their totals, the deductions, the amount the customer pays and the state.
     */
    public static class JieSuanInfo {

        private String WorkOrderID;
        private String ServiceNetworkId;
        /**
         * Type is the only int code with a setter; Action and StatementState can only be read.
         */
        private int Type;
        private String TypeName;
        private String GuaranteedName;
        private int Action;
        private int StatementState;
        private boolean IsCollection;
        private boolean IsOnlinePay;
        private boolean StatementPay;
        /**
         * The list getters return these list objects themselves, not copies, so adding or removing
         * items through a returned list changes this statement directly.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        private ArrayList<OtherServiceItem.ServiceItem> FeeItems;
        private ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems;
        private List<ChooseDeductionBean.ResultValueBean> DeductionFeeItems;
        /**
         * Float amounts cannot hold most decimal cents exactly; 0.1f, for example, is stored as
         * about 0.10000000149, so these are not exact decimal amounts.
         */
        private float AccessoryAmount;
        private float FeeItemAmount;
        private float OtherFeeItemAmount;
        private float DeductionAmount;
        /**
         * CustomerAmount and TotalAmount are Strings rather than numbers, so they carry whatever
         * text is set and need parsing before any arithmetic; a null or non-numeric value cannot
         * be parsed.
         */
        private String CustomerAmount;
        private String TotalAmount;
        private String Remark;
        private List<KeyValueBean> TypeList;
        private List<BaseProcessBean> Processes;
        private ModifyExpenseBean ModifyExpense;

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setServiceNetworkId(String serviceNetworkId) {
            ServiceNetworkId = serviceNetworkId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getGuaranteedName() {
            return GuaranteedName;
        }

        public int getAction() {
            return Action;
        }

        public int getStatementState() {
            return StatementState;
        }

        public boolean isCollection() {
            return IsCollection;
        }

        public boolean isOnlinePay() {
            return IsOnlinePay;
        }

        public void setStatementPay(boolean statementPay) {
            StatementPay = statementPay;
        }

        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> accessorys) {
            Accessorys = accessorys;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getFeeItems() {
            return FeeItems;
        }

        public void setFeeItems(ArrayList<OtherServiceItem.ServiceItem> feeItems) {
            FeeItems = feeItems;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setOtherFeeItems(ArrayList<OtherServiceItem.ServiceItem> otherFeeItems) {
            OtherFeeItems = otherFeeItems;
        }

        public List<ChooseDeductionBean.ResultValueBean> getDeductionFeeItems() {
            return DeductionFeeItems;
        }

        /**
         * Replacing the deduction list does not touch DeductionAmount, so setDeductionAmount has
         * to be called as well if the total is to match the new list.
         */
        public void setDeductionFeeItems(List<ChooseDeductionBean.ResultValueBean> deductionFeeItems) {
            DeductionFeeItems = deductionFeeItems;
        }

        public float getAccessoryAmount() {
            return AccessoryAmount;
        }

        public float getFeeItemAmount() {
            return FeeItemAmount;
        }

        public float getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        public float getDeductionAmount() {
            return DeductionAmount;
        }

        public void setDeductionAmount(float deductionAmount) {
            DeductionAmount = deductionAmount;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public void setCustomerAmount(String customerAmount) {
            CustomerAmount = customerAmount;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        /**
         * TypeList and Processes have no setters, so this class never changes them, and they read
         * null if never assigned.
         */
        public List<KeyValueBean> getTypeList() {
            return TypeList;
        }

        public List<BaseProcessBean> getProcesses() {
            return Processes;
        }

        /**
         * Returns null if ModifyExpense was never assigned, so check it before reading its flags.
         */
        public ModifyExpenseBean getModifyExpense() {
            return ModifyExpense;
        }

        /**
         * Which of the three fee lists may still be changed.
         */
        public static class ModifyExpenseBean {

            /**
             * Each flag is false unless assigned, so a statement without these values reports all
             * three lists as not enabled.
             */
            private boolean AccIsEnabled;
            private boolean FeeIsEnabled;
            private boolean OtherIsEnabled;

            public boolean isAccIsEnabled() {
                return AccIsEnabled;
            }

            public boolean isFeeIsEnabled() {
                return FeeIsEnabled;
            }

            public boolean isOtherIsEnabled() {
                return OtherIsEnabled;
            }
        }
    }
}
