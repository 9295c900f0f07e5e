/*
 * Holds a result envelope whose ResultValue is a list of order records, one ResultValueBean per
 * entry. Each record holds identifiers, customer and contact data, an address and coordinates,
 * state codes with display names, and many flags. Values pass in through the setters and out
 * through the matching getters with no checks or conversions. Only the nested ResultValueBean
 * implements Serializable, so a single record can be serialized on its own while the outer
 * envelope cannot. Primitive fields read as 0, 0.0 or false until set, and reference fields read
 * as null.
 */
package com.selnerio.esh.domain.home;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class has no Serializable marker, Java serialization of a HomeNearOrderBean
 * instance throws NotSerializableException, while its individual ResultValueBean records can be
 * written.
 */
public class HomeNearOrderBean {

    /**
     * ResultValue stays null until setResultValue runs, so a reader must check it for null before
     * iterating.
     */
    private String ErrorMsg;
    private int ResultCode;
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
     * Declares no serialVersionUID, so the JVM derives one from the fields, and any field change
     * breaks reading copies serialized earlier. Serialization also walks the five Object-typed
     * fields, so whatever they hold at run time must be serializable, or writing the record throws
     * NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {
        private String ID;
        /**
         * Number is a String rather than a numeric type, so leading zeros and non-digit characters
         * are kept exactly as given.
         */
        private String Number;
        private String GuaranteedState;
        /**
         * CreateTime, CurrentActionTime and SubscribeServiceTime are plain strings with no parsing
         * here. Their format is whatever the setter received, and comparing them is a string
         * comparison unless a caller parses them first.
         */
        private String CreateTime;
        /**
         * State, NextAction and PendState are bare int codes stored beside separate name fields
         * such as PendStateName and PendStateClass, and setting a code never updates any of those
         * companion fields.
         */
        private int State;
        private String ServiceCategory;
        private String ProductType;
        private String Address;
        private String ContactNumber;
        private String ServiceStaffID;
        private String CurrentActionTime;
        /**
         * Distance and DistanceTxt are both strings set independently; neither is recomputed when
         * the other changes or when Lat and Lng change.
         */
        private String Distance;
        private String DistanceTxt;
        private String ProductName;
        private String ServiceCategoryID;
        private int NextAction;
        /**
         * NextActionName, OtherAction, OtherActionList, WorkOrderFildes, ServiceSpaceID and
         * ServiceNetworkID are typed as Object, so a caller must check the run-time type, and
         * null, before casting or iterating.
         */
        private Object NextActionName;
        private Object OtherAction;
        private Object OtherActionList;
        private String SubscribeServiceTime;
        private int PendState;
        private String PendStateName;
        private String Contact;
        /**
         * Only stored; nothing here increments it, so the count changes only when setCallCount is
         * given a new total.
         */
        private int CallCount;
        private String CustomerID;
        private String CustomerName;
        private String CustomerPhone;
        private String Description;
        private String ServiceMode;
        /**
         * Lat and Lng default to 0.0, so an unset position reads as latitude 0, longitude 0 rather
         * than as missing; check for that pair before using them as a position.
         */
        private double Lat;
        private double Lng;
        private Object WorkOrderFildes;
        private Object ServiceSpaceID;
        private Object ServiceNetworkID;
        private String Url;
        /**
         * The Is-prefixed boolean fields get accessors such as isIsRed and setIsRed, so JavaBeans
         * introspection names the property isRed while the field itself is IsRed.
         */
        private boolean IsRed;
        private boolean NeedStatemented;
        private boolean IsAttendant;
        private String PendStateClass;
        /**
         * Unlike its Is-prefixed neighbours, IsCustomerEvaluate is an int, so its getter is
         * getIsCustomerEvaluate and its unset value is 0 rather than false.
         */
        private int IsCustomerEvaluate;
        private boolean IsReaded;
        private boolean IsHasReport;
        private boolean IsTransfered;
        private boolean IsWorkLog;

        /**
         * Every getter returns the stored value unchanged, so an Object-typed field hands out the
         * same instance its setter received.
         */
        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getGuaranteedState() {
            return GuaranteedState;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getState() {
            return State;
        }

        public String getServiceCategory() {
            return ServiceCategory;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getAddress() {
            return Address;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getServiceStaffID() {
            return ServiceStaffID;
        }

        public String getCurrentActionTime() {
            return CurrentActionTime;
        }

        public String getDistance() {
            return Distance;
        }

        public String getDistanceTxt() {
            return DistanceTxt;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public int getNextAction() {
            return NextAction;
        }

        public Object getNextActionName() {
            return NextActionName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public Object getOtherActionList() {
            return OtherActionList;
        }

        public String getSubscribeServiceTime() {
            return SubscribeServiceTime;
        }

        public int getPendState() {
            return PendState;
        }

        public String getPendStateName() {
            return PendStateName;
        }

        public String getContact() {
            return Contact;
        }

        public int getCallCount() {
            return CallCount;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCustomerPhone() {
            return CustomerPhone;
        }

        public String getDescription() {
            return Description;
        }

        public String getServiceMode() {
            return ServiceMode;
        }

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }

        public Object getWorkOrderFildes() {
            return WorkOrderFildes;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getUrl() {
            return Url;
        }

        public boolean isIsRed() {
            return IsRed;
        }

        public boolean isNeedStatemented() {
            return NeedStatemented;
        }

        public boolean isIsAttendant() {
            return IsAttendant;
        }

        public String getPendStateClass() {
            return PendStateClass;
        }

        public int getIsCustomerEvaluate() {
            return IsCustomerEvaluate;
        }

        public boolean isIsReaded() {
            return IsReaded;
        }

        public boolean isIsHasReport() {
            return IsHasReport;
        }

        public boolean isIsTransfered() {
            return IsTransfered;
        }

        public boolean isIsWorkLog() {
            return IsWorkLog;
        }

        /**
         * Setters assign without validation, so null strings, empty strings and out-of-range codes
         * are stored as given.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setGuaranteedState(String GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setServiceCategory(String ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setServiceStaffID(String ServiceStaffID) {
            this.ServiceStaffID = ServiceStaffID;
        }

        public void setCurrentActionTime(String CurrentActionTime) {
            this.CurrentActionTime = CurrentActionTime;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public void setDistanceTxt(String DistanceTxt) {
            this.DistanceTxt = DistanceTxt;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setServiceCategoryID(String ServiceCategoryID) {
            this.ServiceCategoryID = ServiceCategoryID;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public void setNextActionName(Object NextActionName) {
            this.NextActionName = NextActionName;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setOtherActionList(Object OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setSubscribeServiceTime(String SubscribeServiceTime) {
            this.SubscribeServiceTime = SubscribeServiceTime;
        }

        public void setPendState(int PendState) {
            this.PendState = PendState;
        }

        public void setPendStateName(String PendStateName) {
            this.PendStateName = PendStateName;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setCallCount(int CallCount) {
            this.CallCount = CallCount;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerPhone(String CustomerPhone) {
            this.CustomerPhone = CustomerPhone;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setServiceMode(String ServiceMode) {
            this.ServiceMode = ServiceMode;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public void setWorkOrderFildes(Object WorkOrderFildes) {
            this.WorkOrderFildes = WorkOrderFildes;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setIsRed(boolean IsRed) {
            this.IsRed = IsRed;
        }

        public void setNeedStatemented(boolean NeedStatemented) {
            this.NeedStatemented = NeedStatemented;
        }

        public void setIsAttendant(boolean IsAttendant) {
            this.IsAttendant = IsAttendant;
        }

        public void setPendStateClass(String PendStateClass) {
            this.PendStateClass = PendStateClass;
        }

        public void setIsCustomerEvaluate(int IsCustomerEvaluate) {
            this.IsCustomerEvaluate = IsCustomerEvaluate;
        }

        public void setIsReaded(boolean IsReaded) {
            this.IsReaded = IsReaded;
        }

        public void setIsHasReport(boolean IsHasReport) {
            this.IsHasReport = IsHasReport;
        }

        public void setIsTransfered(boolean IsTransfered) {
            this.IsTransfered = IsTransfered;
        }

        public void setIsWorkLog(boolean IsWorkLog) {
            this.IsWorkLog = IsWorkLog;
        }
    }
}
