/*
 * Holds one work order's details as private fields with getters and setters, plus two nested value
 * types: OtherActionBean pairs an int action code with a name, and WorkOrderFildesBean carries one
 * key/value field entry that can be written to and read back from an Android Parcel. No method
 * computes or checks anything. Each accessor reads or writes exactly one field, so related values
 * such as OverMinute and FormatOverMinute, or OtherAction and OtherActionList, match only if
 * callers set them together. Several flags have two setters or two getters that act on the same
 * field. Only the nested field bean is Parcelable; the outer class is not.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class WorkOrderItemDetail {
    /**
     * Field names start with capitals, and each accessor uses them as written. If these objects
     * are filled by a mapper that binds by field name, renaming a field would stop that field from
     * being filled.
     */
    private String Address;
    /**
     * CallCount is a primitive int, so a detail where it was never set reads 0. Zero and "not
     * provided" cannot be told apart.
     */
    private int CallCount;
    private String Contact;
    private String ContactNumber;
    /**
     * Every time value in this class is a String with no parsing. Ordering, comparing or
     * formatting is up to callers, and null means the value was never set.
     */
    private String CreateTime;
    private String CurrentActionTime;
    private String CustomerID;
    private String CustomerName;
    private String CustomerPhone;
    private String Description;
    private String DispatchTime;
    private String FinishTime;
    /**
     * FormatOverMinute is stored on its own and is not produced from OverMinute anywhere in this
     * class.
     */
    private String FormatOverMinute;
    private String ID;
    private String Number;
    private String ProductName;
    private String ProductType;
    private String ReceivedTime;
    private String ServiceCategory;
    private String ServiceMode;
    private String StartServiceTime;
    private String ServiceCategoryID;
    private String ServiceStaffID;
    private String SourceWorkOrderId;
    private String SourceWorkOrderCode;
    private String Url;
    /**
     * Lng and Lat are declared together and kept as Strings. Coordinates must be parsed before any
     * numeric use, and either one may be null without the other.
     */
    private String Lng, Lat;

    /**
     * NextAction is an int code with a separate NextActionName string. Nothing here keeps the two
     * in step, and an unset code reads 0.
     */
    private int NextAction;
    private String NextActionName;
    private boolean NeedStatemented;//是否需要结算
    /**
     * State and PendState are primitive ints, so an unset value reads 0. PendStateClass and
     * PendStateName are separate strings set independently.
     */
    private int State;
    /**
     * Despite its Is prefix, this is an int, so any code value passes through unchanged. Two
     * setters and two getters all act on this one field.
     */
    private int IsCustomerEvaluate;
    private int PendState;
    private String PendStateClass;
    private String PendStateName;

    /**
     * IsHasTimeOut and IsTimeOut are independent flags, and setting one never changes the other.
     * Both start false.
     */
    private boolean IsHasTimeOut;
    private boolean IsTimeOut;
    /**
     * OverMinute is a double, so fractional minutes are kept as given. A value such as 90.5 stays
     * 90.5 here, while FormatOverMinute keeps whatever text it was given.
     */
    private double OverMinute;
    private boolean IsReaded;//判断该订单是否已读
    private boolean IsRed;//判断是否为红色
    private boolean IsAttendant;//是否是值班订单
    /**
     * OtherAction holds code/name beans and OtherActionList holds bare Integer codes. The two
     * lists are stored separately, and neither is filled from the other.
     */
    private List<OtherActionBean> OtherAction;
    private List<Integer> OtherActionList;
    /**
     * Its concrete ArrayList type matches the parameter of Bundle.putParcelableArrayList, and its
     * elements are Parcelable. The field is null until set.
     */
    private ArrayList<WorkOrderFildesBean> WorkOrderFildes;

    /**
     * NewCreateWorkOrderCode, NewCreateWorkOrderId and IsTransfered are set independently of one
     * another and of SourceWorkOrderId and SourceWorkOrderCode.
     */
    private String NewCreateWorkOrderCode;
    private String NewCreateWorkOrderId;
    private boolean IsTransfered;

    // 保存改订单是否添加了工作记录
    private boolean IsWorkLog;

    public boolean isWorkLog() {
        return IsWorkLog;
    }

    public void setWorkLog(boolean workLog) {
        IsWorkLog = workLog;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        DispatchTime = dispatchTime;
    }


    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public boolean isAttendant() {
        return IsAttendant;
    }

    /**
     * setIsCustomerEvaluate and setCustomerEvaluate both write IsCustomerEvaluate. Either one may
     * be used; the last call wins.
     */
    public void setIsCustomerEvaluate(int customerEvaluate) {
        IsCustomerEvaluate = customerEvaluate;
    }

    public void setCustomerEvaluate(int customerEvaluate) {
        IsCustomerEvaluate = customerEvaluate;
    }

    /**
     * Returns the int field, not a boolean, even though the method name uses the is prefix. It
     * gives the same value as getIsCustomerEvaluate.
     */
    public int isCustomerEvaluate() {
        return IsCustomerEvaluate;
    }

    public int getIsCustomerEvaluate() {
        return IsCustomerEvaluate;
    }

    public void setAttendant(boolean attendant) {
        IsAttendant = attendant;
    }

    /**
     * setIsRed and setRed both write IsRed. Either name may be called, with the same effect.
     */
    public void setIsRed(boolean red) {
        IsRed = red;
    }

    public void setRed(boolean red) {
        IsRed = red;
    }

    public boolean isRed() {
        return IsRed;
    }

    public boolean isReaded() {
        return IsReaded;
    }

    /**
     * setIsReaded and setReaded both write IsReaded, which isReaded and getIsReaded then both
     * return.
     */
    public void setIsReaded(boolean readed) {
        IsReaded = readed;
    }

    public void setReaded(boolean readed) {
        IsReaded = readed;
    }

    public String getServiceCategoryID() {
        return ServiceCategoryID;
    }

    public void setServiceCategoryID(String serviceCategoryID) {
        ServiceCategoryID = serviceCategoryID;
    }

    public String getServiceStaffID() {
        return ServiceStaffID;
    }

    public void setServiceStaffID(String serviceStaffID) {
        ServiceStaffID = serviceStaffID;
    }

    public String getSourceWorkOrderId() {
        return SourceWorkOrderId;
    }

    public void setSourceWorkOrderId(String sourceWorkOrderId) {
        SourceWorkOrderId = sourceWorkOrderId;
    }

    public String getSourceWorkOrderCode() {
        return SourceWorkOrderCode;
    }

    public void setSourceWorkOrderCode(String sourceWorkOrderCode) {
        SourceWorkOrderCode = sourceWorkOrderCode;
    }

    /**
     * Returns the same field as isReaded.
     */
    public boolean getIsReaded() {
        return IsReaded;
    }

    public void setWorkOrderFildes(ArrayList<WorkOrderFildesBean> workOrderFildes) {
        WorkOrderFildes = workOrderFildes;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this detail. It returns null until setWorkOrderFildes is called.
     */
    public ArrayList<WorkOrderFildesBean> getWorkOrderFildes() {
        return WorkOrderFildes;
    }

    /**
     * setIsTransfered and setTransfered both write IsTransfered. isTransfered and getIsTransfered
     * both read it.
     */
    public void setIsTransfered(boolean transfered) {
        IsTransfered = transfered;
    }

    public boolean isTransfered() {
        return IsTransfered;
    }

    public boolean getIsTransfered() {
        return IsTransfered;
    }

    public void setTransfered(boolean transfered) {
        IsTransfered = transfered;
    }

    /**
     * Returns the same field as isRed.
     */
    public boolean getIsRed() {
        return IsRed;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getCallCount() {
        return CallCount;
    }

    public void setCallCount(int CallCount) {
        this.CallCount = CallCount;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCurrentActionTime() {
        return CurrentActionTime;
    }

    public void setCurrentActionTime(String CurrentActionTime) {
        this.CurrentActionTime = CurrentActionTime;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String CustomerPhone) {
        this.CustomerPhone = CustomerPhone;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getReceivedTime() {
        return ReceivedTime;
    }

    public void setReceivedTime(String ReceivedTime) {
        this.ReceivedTime = ReceivedTime;
    }

    public String getServiceCategory() {
        return ServiceCategory;
    }

    public void setServiceCategory(String ServiceCategory) {
        this.ServiceCategory = ServiceCategory;
    }

    public String getServiceMode() {
        return ServiceMode;
    }

    public void setServiceMode(String ServiceMode) {
        this.ServiceMode = ServiceMode;
    }

    public String getStartServiceTime() {
        return StartServiceTime;
    }

    public void setStartServiceTime(String StartServiceTime) {
        this.StartServiceTime = StartServiceTime;
    }

    public int getNextAction() {
        return NextAction;
    }

    public void setNextAction(int NextAction) {
        this.NextAction = NextAction;
    }

    public String getNextActionName() {
        return NextActionName;
    }

    public void setNextActionName(String NextActionName) {
        this.NextActionName = NextActionName;
    }

    /**
     * Reads only IsHasTimeOut. IsTimeOut is separate and read by isTimeOut.
     */
    public boolean isHasTimeOut() {
        return IsHasTimeOut;
    }

    public void setHasTimeOut(boolean hasTimeOut) {
        IsHasTimeOut = hasTimeOut;
    }

    public boolean isTimeOut() {
        return IsTimeOut;
    }

    public void setTimeOut(boolean timeOut) {
        IsTimeOut = timeOut;
    }

    public int getPendState() {
        return PendState;
    }

    public void setPendState(int pendState) {
        PendState = pendState;
    }

    public String getPendStateClass() {
        return PendStateClass;
    }

    public void setPendStateClass(String pendStateClass) {
        PendStateClass = pendStateClass;
    }

    public String getPendStateName() {
        return PendStateName;
    }

    public void setPendStateName(String pendStateName) {
        PendStateName = pendStateName;
    }

    /**
     * Returns the raw double. FormatOverMinute is not derived from it.
     */
    public double getOverMinute() {
        return OverMinute;
    }

    public void setOverMinute(double overMinute) {
        OverMinute = overMinute;
    }

    public String getFormatOverMinute() {
        return FormatOverMinute;
    }

    public void setFormatOverMinute(String formatOverMinute) {
        FormatOverMinute = formatOverMinute;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }


    /**
     * Returns the stored list reference, so changes through it show in this detail. It is null
     * until set, and it is independent of getOtherActionList.
     */
    public List<OtherActionBean> getOtherAction() {
        return OtherAction;
    }

    public void setOtherAction(List<OtherActionBean> OtherAction) {
        this.OtherAction = OtherAction;
    }

    public List<Integer> getOtherActionList() {
        return OtherActionList;
    }

    public void setOtherActionList(List<Integer> otherActionList) {
        OtherActionList = otherActionList;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getNewCreateWorkOrderCode() {
        return NewCreateWorkOrderCode;
    }

    public void setNewCreateWorkOrderCode(String newCreateWorkOrderCode) {
        NewCreateWorkOrderCode = newCreateWorkOrderCode;
    }

    public String getNewCreateWorkOrderId() {
        return NewCreateWorkOrderId;
    }

    public void setNewCreateWorkOrderId(String newCreateWorkOrderId) {
        NewCreateWorkOrderId = newCreateWorkOrderId;
    }

    /**
     * isNeedStatemented and getNeedStatemented return the same field.
     */
    public boolean isNeedStatemented() {
        return NeedStatemented;
    }

    public void setNeedStatemented(boolean needStatemented) {
        NeedStatemented = needStatemented;
    }

    public boolean getNeedStatemented() {
        return NeedStatemented;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    /**
     * A code/name pair. Action defaults to 0 and Name to null when not set.
     */
    public static class OtherActionBean {
        private int Action;
        private String Name;

        public int getAction() {
            return Action;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * One dynamic field entry made of a Key, a Value, two int type codes and an optional string
     * list. The Parcel constructor and writeToParcel must handle the same five values in the same
     * order.
     */
    public static class WorkOrderFildesBean implements Parcelable {
        /**
         * Android finds this public static CREATOR by name to rebuild instances from a Parcel.
         * createFromParcel passes the Parcel to the protected constructor, and newArray only
         * allocates an empty typed array of the requested size.
         */
        public static final Creator<WorkOrderFildesBean> CREATOR = new Creator<WorkOrderFildesBean>() {
            @Override
            public WorkOrderFildesBean createFromParcel(Parcel in) {
                return new WorkOrderFildesBean(in);
            }

            @Override
            public WorkOrderFildesBean[] newArray(int size) {
                return new WorkOrderFildesBean[size];
            }
        };
        private String Key;
        private String Value;
        private int TableType;
        private int FiledType;
        private ArrayList<String> ObjList;

        /**
         * Leaves Key, Value and ObjList null and both ints at 0. Callers fill the entry through
         * the setters.
         */
        public WorkOrderFildesBean() {
        }

        public int getFiledType() {
            return FiledType;
        }

        public void setFiledType(int filedType) {
            FiledType = filedType;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public ArrayList<String> getObjList() {
            return ObjList;
        }

        public void setObjList(ArrayList<String> objList) {
            ObjList = objList;
        }

        public int getTableType() {
            return TableType;
        }

        public void setTableType(int tableType) {
            TableType = tableType;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcelled form holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Write order is Key, Value, TableType, FiledType, ObjList. For example, an entry with
            // Key "a", Value "b", TableType 2 and FiledType 5 is written as string, string, int 2,
            // int 5, list. The constructor below must read back in exactly that order, and
            // swapping any two writes would shift every later read.
            parcel.writeString(Key);
            parcel.writeString(Value);
            parcel.writeInt(TableType);
            parcel.writeInt(FiledType);
            parcel.writeStringList(ObjList);
        }

        /**
         * Reads in the same order as writeToParcel. Each read moves the Parcel's position forward,
         * so every written value must be read exactly once, in sequence.
         */
        protected WorkOrderFildesBean(Parcel in) {
            Key = in.readString();
            Value = in.readString();
            TableType = in.readInt();
            FiledType = in.readInt();
            // createStringArrayList builds a fresh ArrayList from the parcelled strings rather
            // than returning the sender's list.
            ObjList = in.createStringArrayList();
        }
    }
}
