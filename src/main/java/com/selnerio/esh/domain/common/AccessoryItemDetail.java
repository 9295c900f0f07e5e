/*
 * Holds one accessory row, or a category node told apart by TypeInt, with its amounts, price and
 * flags. The same rows also carry stock orders through Number, State and CreateTime. It moves
 * between screens as a Parcelable: the Parcel constructor reads back, one by one, the 25 values
 * writeToParcel writes, and CREATOR rebuilds instances from them. The screen flags isChecked and
 * isNewAdd are part of that Parcel, so a selection or a newly added mark made on one screen
 * reaches the next.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配件: one accessory (or a category node, by TypeInt) as the server lists it; Count is the amount
 * chosen, isChecked and isNewAdd are kept by the screens.
 */
public class AccessoryItemDetail implements Parcelable {

    private String ID;
    private String ParentID;
    private String Name;
    private String Code;
    private String Brand;
    private String Type;
    private String Spec;
    private int TypeInt;
    private String ImgUrl;
    private String CategoryName;
    private String AccessoryID;
    private String AccessoryName;
    /**
     * AccessoryCount, Count, HoldenCount and BackCount are separate ints. Only Count and
     * HoldenCount have setters, so the other two change only when the object is filled or rebuilt
     * from a Parcel.
     */
    private int AccessoryCount;
    private int Count;
    private int HoldenCount;
    private int BackCount;
    private double Price;
    /**
     * IsCharge is an int, not a boolean, and isCharge returns that int unchanged.
     */
    private int IsCharge;
    private boolean IsReceive;
    private boolean IsReturn;
    private boolean isChecked;
    private boolean isNewAdd;
    /**
     * A stock order listed in these rows (my requisitions): its number, state (2 audited) and time.
     */
    private String Number;
    private int State;
    private String CreateTime;

    public AccessoryItemDetail() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A Parcel holds no field names,
     * so adding, removing or reordering a field in one method without the other shifts every later
     * value into the wrong field.
     */
    protected AccessoryItemDetail(Parcel in) {
        ID = in.readString();
        ParentID = in.readString();
        Name = in.readString();
        Code = in.readString();
        Brand = in.readString();
        Type = in.readString();
        Spec = in.readString();
        TypeInt = in.readInt();
        ImgUrl = in.readString();
        CategoryName = in.readString();
        AccessoryID = in.readString();
        AccessoryName = in.readString();
        AccessoryCount = in.readInt();
        Count = in.readInt();
        HoldenCount = in.readInt();
        BackCount = in.readInt();
        Price = in.readDouble();
        IsCharge = in.readInt();
        // Booleans travel as one byte each. For example, true is written as 1 and read back as 1
        // != 0, which gives true. Any non-zero byte counts as true.
        IsReceive = in.readByte() != 0;
        IsReturn = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        isNewAdd = in.readByte() != 0;
        // The three stock-order fields come last in both methods, after the four boolean bytes.
        Number = in.readString();
        State = in.readInt();
        CreateTime = in.readString();
    }

    /**
     * Keep this sequence identical to the Parcel constructor, including the int/double/byte type
     * of each value. Price, for example, must be written with writeDouble and read with
     * readDouble.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(ParentID);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeString(Brand);
        dest.writeString(Type);
        dest.writeString(Spec);
        dest.writeInt(TypeInt);
        dest.writeString(ImgUrl);
        dest.writeString(CategoryName);
        dest.writeString(AccessoryID);
        dest.writeString(AccessoryName);
        dest.writeInt(AccessoryCount);
        dest.writeInt(Count);
        dest.writeInt(HoldenCount);
        dest.writeInt(BackCount);
        dest.writeDouble(Price);
        dest.writeInt(IsCharge);
        dest.writeByte((byte) (IsReceive ? 1 : 0));
        dest.writeByte((byte) (IsReturn ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isNewAdd ? 1 : 0));
        dest.writeString(Number);
        dest.writeInt(State);
        dest.writeString(CreateTime);
    }

    /**
     * Returns 0 because no value written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray only allocates an array of
     * the given size, filled with nulls.
     */
    public static final Creator<AccessoryItemDetail> CREATOR = new Creator<AccessoryItemDetail>() {
        @Override
        public AccessoryItemDetail createFromParcel(Parcel in) {
            return new AccessoryItemDetail(in);
        }

        @Override
        public AccessoryItemDetail[] newArray(int size) {
            return new AccessoryItemDetail[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public String getBrand() {
        return Brand;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSpec() {
        return Spec;
    }

    public int getTypeInt() {
        return TypeInt;
    }

    public void setTypeInt(int typeInt) {
        TypeInt = typeInt;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getAccessoryID() {
        return AccessoryID;
    }

    public String getAccessoryName() {
        return AccessoryName;
    }

    public int getAccessoryCount() {
        return AccessoryCount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getHoldenCount() {
        return HoldenCount;
    }

    public void setHoldenCount(int holdenCount) {
        HoldenCount = holdenCount;
    }

    public int getBackCount() {
        return BackCount;
    }

    public double getPrice() {
        return Price;
    }

    /**
     * 1 when the accessory is charged to the customer.
     */
    public int isCharge() {
        return IsCharge;
    }

    public boolean isReceive() {
        return IsReceive;
    }

    public boolean isReturn() {
        return IsReturn;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    public String getNumber() {
        return Number;
    }

    public int getState() {
        return State;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
