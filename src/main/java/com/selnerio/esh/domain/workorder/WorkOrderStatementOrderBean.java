/*
 * Models the settlement reply for a work order: an envelope of ErrorMsg, ResultCode and
 * ResultValueBean. ResultValueBean lists the order's charges as accessory items, fee items and
 * other fee items, along with their amounts, statement state and payment flags. Every method is a
 * plain field accessor, so no total is computed or checked here. The amount fields are stored
 * strings that callers must parse and reconcile themselves. FeeItemsBean and OtherFeeItemsBean
 * describe single charge lines with count and price fields. Lists are stored and returned by
 * reference, so a change made by any holder is seen by all.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OtherServiceItem;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderStatementOrderBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so check it before reading amounts or items.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * Every money field in this bean is a String, so its format and precision are whatever was
         * stored. Summing them needs parsing; BigDecimal keeps values such as "0.10" exact,
         * whereas binary doubles do not.
         */
        private String AccessoryAmount;
        /**
         * Action is an int code with no name field beside it. It reads 0 when unset.
         */
        private int Action;
        private String ChargeAmount;
        private String CustomerAmount;
        /**
         * CustomerName, GuaranteedName, OperatorID, OperatorName, ProductName, ProductType,
         * ServiceCategory, StatementTime, TypeList and WorkOrderNumber are typed Object, so
         * callers must check the runtime type before casting.
         */
        private Object CustomerName;
        private String DeductionAmount;
        /**
         * Declared as List<?>, so elements can only be read as Object, and nothing except null can
         * be added through this reference.
         */
        private List<?> DeductionFeeItems;
        private String FeeItemAmount;
        private Object GuaranteedName;
        private String ID;
        /**
         * IsCollection and IsOnlinePay are independent flags that both start false.
         */
        private boolean IsCollection;
        private boolean IsOnlinePay;
        private Object OperatorID;
        private Object OperatorName;
        private String OtherFeeItemAmount;
        /**
         * OtherFeeItems and FeeItems use the same element type, OtherServiceItem.ServiceItem, so
         * only the list an item sits in tells the two kinds apart.
         */
        private ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems;
        private Object ProductName;
        private Object ProductType;
        private String Remark;
        private Object ServiceCategory;
        /**
         * StatementState is an int code, and StatementStateClass and StatementStateName are
         * separate strings. Nothing here keeps the three consistent, and an unset state reads 0.
         */
        private int StatementState;
        private String StatementStateClass;
        private String StatementStateName;
        private Object StatementTime;
        /**
         * TotalAmount is stored, not computed. It is not checked against the part amounts such as
         * AccessoryAmount, FeeItemAmount, OtherFeeItemAmount or DeductionAmount.
         */
        private String TotalAmount;
        /**
         * Type is an int code that reads 0 when unset. TypeName and TypeList are held separately.
         */
        private int Type;
        private Object TypeList;
        private String TypeName;
        private String WorkOrderID;
        private Object WorkOrderNumber;
        private ArrayList<AccessoryItemDetail> Accessorys;
        private ArrayList<OtherServiceItem.ServiceItem> FeeItems;

        public String getAccessoryAmount() {
            return AccessoryAmount;
        }

        /**
         * Returns the stored list itself, so changes through it show in this bean. It is null
         * until setAccessorys is called.
         */
        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> accessorys) {
            Accessorys = accessorys;
        }

        public int getAction() {
            return Action;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public Object getCustomerName() {
            return CustomerName;
        }

        public String getDeductionAmount() {
            return DeductionAmount;
        }

        /**
         * Callers get the wildcard list and can read its elements only as Object.
         */
        public List<?> getDeductionFeeItems() {
            return DeductionFeeItems;
        }

        public String getFeeItemAmount() {
            return FeeItemAmount;
        }

        /**
         * Returns the stored list reference, or null if none was set.
         */
        public ArrayList<OtherServiceItem.ServiceItem> getFeeItems() {
            return this.FeeItems;
        }

        public Object getGuaranteedName() {
            return GuaranteedName;
        }

        public String getID() {
            return ID;
        }

        /**
         * The isIs prefix mirrors the IsCollection field name. The property maps to isCollection
         * under JavaBeans naming.
         */
        public boolean isIsCollection() {
            return IsCollection;
        }

        public boolean isIsOnlinePay() {
            return IsOnlinePay;
        }

        public Object getOperatorID() {
            return OperatorID;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public String getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        /**
         * Returns the stored list reference. It is separate from getFeeItems even though both hold
         * the same element type.
         */
        public ArrayList<OtherServiceItem.ServiceItem> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public Object getProductName() {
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

        public Object getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        /**
         * Setters store strings as given. An empty or non-numeric amount is kept unchanged, and
         * any failure appears only when a caller parses it.
         */
        public void setAccessoryAmount(String AccessoryAmount) {
            this.AccessoryAmount = AccessoryAmount;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setChargeAmount(String ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setCustomerAmount(String CustomerAmount) {
            this.CustomerAmount = CustomerAmount;
        }

        public void setCustomerName(Object CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setDeductionAmount(String DeductionAmount) {
            this.DeductionAmount = DeductionAmount;
        }

        public void setDeductionFeeItems(List<?> DeductionFeeItems) {
            this.DeductionFeeItems = DeductionFeeItems;
        }

        public void setFeeItemAmount(String FeeItemAmount) {
            this.FeeItemAmount = FeeItemAmount;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list are seen
         * through getFeeItems.
         */
        public void setFeeItems(ArrayList<OtherServiceItem.ServiceItem> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setGuaranteedName(Object GuaranteedName) {
            this.GuaranteedName = GuaranteedName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }

        public void setIsOnlinePay(boolean IsOnlinePay) {
            this.IsOnlinePay = IsOnlinePay;
        }

        public void setOperatorID(Object OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setOtherFeeItemAmount(String OtherFeeItemAmount) {
            this.OtherFeeItemAmount = OtherFeeItemAmount;
        }

        /**
         * Stores the given list reference as is. A null argument clears the field.
         */
        public void setOtherFeeItems(ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }

        public void setProductName(Object ProductName) {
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

        public void setWorkOrderNumber(Object WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        /**
         * One priced charge line. Count, EnabledCount and HasCount are separate ints, and Amount
         * and Price are strings. None is derived from another here, so setting Count to 2 with
         * Price "30" leaves Amount as it was rather than making it "60".
         */
        public static class FeeItemsBean {
            private String Amount;
            private int Count;
            private int EnabledCount;
            private int HasCount;
            private String ID;
            /**
             * IsCharged is an int rather than a boolean, so any code value passes through
             * unchanged. It reads 0 when unset.
             */
            private int IsCharged;
            private String Name;
            /**
             * NetworkPrice and StaffPrice are typed Object while Price is a String. Callers must
             * check the runtime type before treating them as numbers.
             */
            private Object NetworkPrice;
            private String Price;
            private Object StaffPrice;
            private String Type;
            private Object TypeId;
            /**
             * isChecked is the only field named in lower camel case. It starts false and changes
             * only through setIsChecked.
             */
            private boolean isChecked;

            public String getAmount() {
                return Amount;
            }

            public int getCount() {
                return Count;
            }

            public int getEnabledCount() {
                return EnabledCount;
            }

            public int getHasCount() {
                return HasCount;
            }

            public String getID() {
                return ID;
            }

            public int getIsCharged() {
                return IsCharged;
            }

            /**
             * JavaBeans naming maps isIsChecked to a property called isChecked. The field itself
             * is isChecked, so name-based binding sees the field and the property under the same
             * word.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }

            public String getName() {
                return Name;
            }

            public Object getNetworkPrice() {
                return NetworkPrice;
            }

            public String getPrice() {
                return Price;
            }

            public Object getStaffPrice() {
                return StaffPrice;
            }

            public String getType() {
                return Type;
            }

            public Object getTypeId() {
                return TypeId;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setEnabledCount(int EnabledCount) {
                this.EnabledCount = EnabledCount;
            }

            public void setHasCount(int HasCount) {
                this.HasCount = HasCount;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsCharged(int IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetworkPrice(Object NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setStaffPrice(Object StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setTypeId(Object TypeId) {
                this.TypeId = TypeId;
            }

        }

        /**
         * A charge line like FeeItemsBean, but without EnabledCount, HasCount or a checked flag.
         * Here ID and Type are typed Object rather than String, so callers must check their
         * runtime type before use.
         */
        public static class OtherFeeItemsBean {
            private String Amount;
            private int Count;
            private Object ID;
            private int IsCharged;
            private String Name;
            private Object NetworkPrice;
            private String Price;
            private Object StaffPrice;
            private Object Type;

            public String getAmount() {
                return Amount;
            }

            public int getCount() {
                return Count;
            }

            /**
             * Returns whatever object was stored as ID, which may be null or of any type.
             */
            public Object getID() {
                return ID;
            }

            public int getIsCharged() {
                return IsCharged;
            }

            public String getName() {
                return Name;
            }

            public Object getNetworkPrice() {
                return NetworkPrice;
            }

            public String getPrice() {
                return Price;
            }

            public Object getStaffPrice() {
                return StaffPrice;
            }

            public Object getType() {
                return Type;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setIsCharged(int IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetworkPrice(Object NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setStaffPrice(Object StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            /**
             * Accepts any Object and does no conversion, so reading Type later returns exactly the
             * object given here.
             */
            public void setType(Object Type) {
                this.Type = Type;
            }
        }
    }
}
