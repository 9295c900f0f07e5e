/*
 * Holds a result envelope with an error message, an int result code and a list of rows, where each
 * row carries one settlement record's amount texts, names, state fields and work order references.
 * Every accessor reads or writes its field directly, with no checks, conversion or copying, so
 * whatever is set is exactly what is later read. Int fields start at 0 and the String, Object and
 * List fields start as null until their setters are called.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import java.util.List;

public class NetSettlementFormOverBean {

    /**
     * No rule in this class ties ErrorMsg to ResultCode; each is stored as given, so an envelope
     * may carry a message with any code, or a null message with code 0 if nothing was set.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * The getter returns the same list object the setter received, so changes a caller makes to it
     * are seen by every other holder of this envelope. The field stays null rather than empty
     * until set, so iterating it needs a null check first.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Being a static nested class, a row holds no reference to an enclosing envelope and can be
     * built and passed around on its own.
     */
    public static class ResultValueBean {

        /**
         * Amounts here are kept as text, not numbers, so any sum or comparison needs parsing
         * first, and text that is not a number fails at that step.
         */
        private String Amount;
        private String CustomerName;
        /**
         * GuaranteedState and State are int codes stored beside name strings; nothing here keeps a
         * code and its name in step, so setting one never updates the other.
         */
        private int GuaranteedState;
        private String GuaranteedStateName;
        /**
         * Fields typed as Object accept a value of any type, so readers must check or cast before
         * use, and a null cannot be told apart from a value that was never set.
         */
        private Object ID;
        private String NetWorkName;
        private String NetworkAccessoryAmount;
        private String NetworkFeeItemAmount;
        private String NetworkOtherFeeItemAmount;
        private String Number;
        private String OperatorName;
        private Object ProductCategoryName;
        private String ServiceCategoryName;
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * StatementDate is an Object while StatementTime is a String; they are separate fields and
         * neither is derived from the other.
         */
        private Object StatementDate;
        private String StatementRuleName;
        private String StatementTime;
        private Object UserName;
        private Object WorkOrderID;
        private String WorkOrderNumber;

        public String getAmount() {
            return Amount;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public int getGuaranteedState() {
            return GuaranteedState;
        }

        public String getGuaranteedStateName() {
            return GuaranteedStateName;
        }

        public Object getID() {
            return ID;
        }

        public String getNetWorkName() {
            return NetWorkName;
        }

        public String getNetworkAccessoryAmount() {
            return NetworkAccessoryAmount;
        }

        public String getNetworkFeeItemAmount() {
            return NetworkFeeItemAmount;
        }

        public String getNetworkOtherFeeItemAmount() {
            return NetworkOtherFeeItemAmount;
        }

        public String getNumber() {
            return Number;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public Object getProductCategoryName() {
            return ProductCategoryName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public Object getStatementDate() {
            return StatementDate;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public String getStatementTime() {
            return StatementTime;
        }

        public Object getUserName() {
            return UserName;
        }

        public Object getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        /**
         * Stores the text unchanged with no format or sign check, so both "12.50" and "-3" are
         * accepted as they are.
         */
        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        /**
         * Any int is accepted, including negatives; no range check exists for the state codes.
         */
        public void setGuaranteedState(int GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setGuaranteedStateName(String GuaranteedStateName) {
            this.GuaranteedStateName = GuaranteedStateName;
        }

        /**
         * Because the parameter is Object, one row may hold a String ID and another a number, and
         * readers must handle both.
         */
        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setNetWorkName(String NetWorkName) {
            this.NetWorkName = NetWorkName;
        }

        public void setNetworkAccessoryAmount(String NetworkAccessoryAmount) {
            this.NetworkAccessoryAmount = NetworkAccessoryAmount;
        }

        public void setNetworkFeeItemAmount(String NetworkFeeItemAmount) {
            this.NetworkFeeItemAmount = NetworkFeeItemAmount;
        }

        public void setNetworkOtherFeeItemAmount(String NetworkOtherFeeItemAmount) {
            this.NetworkOtherFeeItemAmount = NetworkOtherFeeItemAmount;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setProductCategoryName(Object ProductCategoryName) {
            this.ProductCategoryName = ProductCategoryName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStatementDate(Object StatementDate) {
            this.StatementDate = StatementDate;
        }

        public void setStatementRuleName(String StatementRuleName) {
            this.StatementRuleName = StatementRuleName;
        }

        public void setStatementTime(String StatementTime) {
            this.StatementTime = StatementTime;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public void setWorkOrderID(Object WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }
    }
}
