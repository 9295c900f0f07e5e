/*
 * Holds one response made of a result code, an error message and a list of ResultValueBean rows,
 * where each row is a flat set of fields with plain getters and setters. Nothing here validates,
 * converts or computes: every getter returns exactly what its setter stored, and unset fields keep
 * Java defaults (null, 0). No method ties ResultCode to ResultValue, so a caller has to check both
 * itself. The rows implement Serializable, so a single row can go through Java serialization; the
 * wrapper does not.
 */
package com.selnerio.esh.domain.application.settlement.customersettlementform;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper is not Serializable; only the nested rows are. Writing a whole
 * CustomerSettlementFormBean with ObjectOutputStream throws NotSerializableException, while one
 * ResultValueBean on its own can be written.
 */
public class CustomerSettlementFormBean {

    private String ErrorMsg;
    /**
     * Left unset, ResultCode reads 0, so a response that never set the code cannot be told apart
     * from one that set it to 0.
     */
    private int ResultCode;
    /**
     * Stays null until set, and no empty list is put in its place, so callers must null-check
     * before iterating.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it is seen by every
     * holder of this bean.
     */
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
     * A static nested class, so it holds no reference to an outer bean and can be built and
     * serialized alone. It declares no serialVersionUID, so the JVM derives one from the class
     * shape; adding, removing or retyping a field makes rows serialized earlier unreadable.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * This field is an Object, as are FeeItemAmount and OtherFeeItemAmount, so its runtime
         * type depends on whatever set it. Test it with instanceof before doing arithmetic, and
         * note that serializing the row fails if the stored value is not Serializable.
         */
        private Object AccessoryAmount;
        /**
         * CustomerAmount and TotalAmount are kept as text. Nothing here parses them or checks that
         * TotalAmount agrees with the other amounts, so a caller that sums them must convert them
         * and handle null or malformed strings itself.
         */
        private String CustomerAmount;
        private String CustomerName;
        private Object FeeItemAmount;
        private String GuaranteedName;
        private String ID;
        private String OperatorID;
        private Object OperatorName;
        private Object OtherFeeItemAmount;
        private String ProductName;
        private Object ProductType;
        private String Remark;
        private Object ServiceCategory;
        /**
         * StatementState is a raw int that reads 0 when unset. StatementStateClass and
         * StatementStateName are separate strings, and no method derives them from the code, so
         * all three must be set together to stay consistent.
         */
        private int StatementState;
        private String StatementStateClass;
        private String StatementStateName;
        private Object StatementTime;
        private String TotalAmount;
        /**
         * Type and TypeName work the same way: the int and its text are stored independently, and
         * TypeList is an untyped Object.
         */
        private int Type;
        private Object TypeList;
        private String TypeName;
        private String WorkOrderID;
        private String WorkOrderNumber;
        /**
         * These wildcard lists yield their elements as Object, so readers must cast them. Java
         * serialization of the row succeeds only if each list and every element in it are
         * Serializable at runtime.
         */
        private List<?> Accessorys;
        private List<?> FeeItems;
        private List<?> OtherFeeItems;

        public Object getAccessoryAmount() {
            return AccessoryAmount;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public Object getFeeItemAmount() {
            return FeeItemAmount;
        }

        public String getGuaranteedName() {
            return GuaranteedName;
        }

        public String getID() {
            return ID;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public Object getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        public String getProductName() {
            return ProductName;
        }

        public Object getProductType() {
            return ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getServiceCategory() {
            return ServiceCategory;
        }

        public int getStatementState() {
            return StatementState;
        }

        public String getStatementStateClass() {
            return StatementStateClass;
        }

        public String getStatementStateName() {
            return StatementStateName;
        }

        public Object getStatementTime() {
            return StatementTime;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public int getType() {
            return Type;
        }

        public Object getTypeList() {
            return TypeList;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public List<?> getAccessorys() {
            return Accessorys;
        }

        public List<?> getFeeItems() {
            return FeeItems;
        }

        public List<?> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setAccessoryAmount(Object AccessoryAmount) {
            this.AccessoryAmount = AccessoryAmount;
        }

        public void setCustomerAmount(String CustomerAmount) {
            this.CustomerAmount = CustomerAmount;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setFeeItemAmount(Object FeeItemAmount) {
            this.FeeItemAmount = FeeItemAmount;
        }

        public void setGuaranteedName(String GuaranteedName) {
            this.GuaranteedName = GuaranteedName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setOtherFeeItemAmount(Object OtherFeeItemAmount) {
            this.OtherFeeItemAmount = OtherFeeItemAmount;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductType(Object ProductType) {
            this.ProductType = ProductType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceCategory(Object ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public void setStatementState(int StatementState) {
            this.StatementState = StatementState;
        }

        public void setStatementStateClass(String StatementStateClass) {
            this.StatementStateClass = StatementStateClass;
        }

        public void setStatementStateName(String StatementStateName) {
            this.StatementStateName = StatementStateName;
        }

        public void setStatementTime(Object StatementTime) {
            this.StatementTime = StatementTime;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeList(Object TypeList) {
            this.TypeList = TypeList;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        public void setAccessorys(List<?> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public void setFeeItems(List<?> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setOtherFeeItems(List<?> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }
    }
}
