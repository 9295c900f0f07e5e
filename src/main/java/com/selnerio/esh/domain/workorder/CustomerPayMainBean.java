/*
 * Holds a payment summary for one work order inside an envelope that pairs an integer result code
 * and an error message with a single ResultValueBean payload. The class has no logic: each getter
 * returns the stored field and each setter overwrites it. Unset fields keep Java defaults, which
 * are null for references, 0 for ints and false for booleans. Money amounts are kept as Strings,
 * so any sum or comparison needs parsing first, and nothing here checks that TotalAmount agrees
 * with the part amounts. Lists are handed out by reference, so changing a returned list changes
 * the bean.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class CustomerPayMainBean {

    /**
     * Typed String here but Object in CustomerPayMainPostBean, so copying a value from that class
     * into this one needs a cast or a conversion such as String.valueOf.
     */
    private String ErrorMsg;
    /**
     * Stays 0 until set; nothing in this class interprets it, so the test for success belongs to
     * the caller.
     */
    private int ResultCode;
    /**
     * Null until set, so callers must check it before reading any payment detail.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Payload holding the work order link, the fee breakdown, the statement state and the payment
     * options; every value is stored exactly as given, with no cross-field checks.
     */
    public static class ResultValueBean {

        private String ID;
        private String WorkOrderID;
        private String WorkOrderNumber;
        /**
         * Type is an int code and TypeName a separate string; setting one never updates the other,
         * so both must be set together to stay consistent.
         */
        private int Type;
        private String TypeName;
        /**
         * ProductName, ServiceCategory, ProductType, OperatorName and StatementTime are typed
         * Object, so readers must check the runtime type before casting, because a wrong cast
         * throws ClassCastException.
         */
        private Object ProductName;
        private Object ServiceCategory;
        private String GuaranteedName;
        /**
         * Amount fields are Strings, so "12.50" + "7.50" concatenates to "12.507.50" instead of
         * adding up to 20.00. Parse them, for example with BigDecimal, before doing arithmetic,
         * and expect null when a value was never set.
         */
        private String OtherFeeItemAmount;
        private String ChargeAmount;
        private Object ProductType;
        /**
         * These wildcard lists give no element type, so elements read from them come out as Object
         * and nothing except null can be added through the List<?> reference.
         */
        private List<?> OtherFeeItems;
        private List<?> FeeItems;
        private String FeeItemAmount;
        private String CustomerAmount;
        private List<?> Accessorys;
        private String AccessoryAmount;
        private String TotalAmount;
        private String OperatorID;
        private Object OperatorName;
        /**
         * The getter is isIsOnlinePay, which keeps the field's own name; the value is false until
         * set.
         */
        private boolean IsOnlinePay;
        /**
         * Same pairing as Type: a numeric StatementState, with display text in StatementStateName
         * and StatementStateClass, each set independently of the others.
         */
        private int StatementState;
        private String StatementStateName;
        private String StatementStateClass;
        private Object StatementTime;
        private String Remark;
        private String CustomerName;
        /**
         * The only typed list in the payload; its elements are PayTypeBean instances.
         */
        private List<PayTypeBean> TypeList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public Object getProductName() {
            return ProductName;
        }

        public void setProductName(Object ProductName) {
            this.ProductName = ProductName;
        }

        public Object getServiceCategory() {
            return ServiceCategory;
        }

        public void setServiceCategory(Object ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public String getGuaranteedName() {
            return GuaranteedName;
        }

        public void setGuaranteedName(String GuaranteedName) {
            this.GuaranteedName = GuaranteedName;
        }

        public String getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        public void setOtherFeeItemAmount(String OtherFeeItemAmount) {
            this.OtherFeeItemAmount = OtherFeeItemAmount;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public void setChargeAmount(String ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public Object getProductType() {
            return ProductType;
        }

        public void setProductType(Object ProductType) {
            this.ProductType = ProductType;
        }

        public List<?> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setOtherFeeItems(List<?> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }

        public List<?> getFeeItems() {
            return FeeItems;
        }

        public void setFeeItems(List<?> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public String getFeeItemAmount() {
            return FeeItemAmount;
        }

        public void setFeeItemAmount(String FeeItemAmount) {
            this.FeeItemAmount = FeeItemAmount;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public void setCustomerAmount(String CustomerAmount) {
            this.CustomerAmount = CustomerAmount;
        }

        public List<?> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(List<?> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public String getAccessoryAmount() {
            return AccessoryAmount;
        }

        public void setAccessoryAmount(String AccessoryAmount) {
            this.AccessoryAmount = AccessoryAmount;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public boolean isIsOnlinePay() {
            return IsOnlinePay;
        }

        public void setIsOnlinePay(boolean IsOnlinePay) {
            this.IsOnlinePay = IsOnlinePay;
        }

        public int getStatementState() {
            return StatementState;
        }

        public void setStatementState(int StatementState) {
            this.StatementState = StatementState;
        }

        public String getStatementStateName() {
            return StatementStateName;
        }

        public void setStatementStateName(String StatementStateName) {
            this.StatementStateName = StatementStateName;
        }

        public String getStatementStateClass() {
            return StatementStateClass;
        }

        public void setStatementStateClass(String StatementStateClass) {
            this.StatementStateClass = StatementStateClass;
        }

        public Object getStatementTime() {
            return StatementTime;
        }

        public void setStatementTime(Object StatementTime) {
            this.StatementTime = StatementTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits made by the caller are
         * visible through this bean.
         */
        public List<PayTypeBean> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<PayTypeBean> TypeList) {
            this.TypeList = TypeList;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

    }
}
