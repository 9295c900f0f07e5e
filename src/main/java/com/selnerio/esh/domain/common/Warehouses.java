/*
 * Describes one warehouse and lets it travel between Android components as a Parcelable. Besides
 * its data fields it carries isSelected, a flag that is parcelled with everything else, so a
 * selection survives the hand-off. writeToParcel and the protected Parcel constructor handle the
 * same thirteen values in the same order, and CREATOR links the framework to that constructor.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 仓库类
 */

public class Warehouses implements Parcelable {
    private String Address;
    private String ID;
    private boolean IsDefaulted;
    private boolean IsDeleted;
    private String Name;
    private String Number;
    private String ServiceNetworkID;
    private String ServiceSpaceID;

    private String ServiceNetworkName;
    private int Type;
    /**
     * Count and the other int fields are 0 until set; this class only stores the value and never
     * derives it.
     */
    private int Count;


    /**
     * Starts false; only setSelected changes it, and the parcel keeps its value.
     */
    private boolean isSelected;
    private int ProductType;

    public Warehouses() {
    }

    public String getAddress() {
        return Address;
    }

    public int getCount() {
        return Count;
    }

    public String getID() {
        return ID;
    }

    /**
     * The boolean getters use the getIs prefix to match the field names, while isSelected uses the
     * plain is form.
     */
    public boolean getIsDefaulted() {
        return IsDefaulted;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public int getProductType() {
        return ProductType;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceNetworkName() {
        return ServiceNetworkName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public int getType() {
        return Type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsDefaulted(boolean IsDefaulted) {
        this.IsDefaulted = IsDefaulted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceNetworkName(String ServiceNetworkName) {
        this.ServiceNetworkName = ServiceNetworkName;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as single bytes, 1 or 0, between the strings and ints; the constructor
        // reads each byte at the same position and treats anything non-zero as true.
        dest.writeString(this.Address);
        dest.writeString(this.ID);
        dest.writeByte(this.IsDefaulted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.Name);
        dest.writeString(this.Number);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.ServiceNetworkName);
        dest.writeInt(this.Type);
        dest.writeInt(this.Count);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ProductType);
    }

    /**
     * Reads the thirteen values back in write order; the first two strings are Address then ID, so
     * swapping either side would put the address into ID.
     */
    protected Warehouses(Parcel in) {
        this.Address = in.readString();
        this.ID = in.readString();
        this.IsDefaulted = in.readByte() != 0;
        this.IsDeleted = in.readByte() != 0;
        this.Name = in.readString();
        this.Number = in.readString();
        this.ServiceNetworkID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.ServiceNetworkName = in.readString();
        this.Type = in.readInt();
        this.Count = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.ProductType = in.readInt();
    }

    /**
     * Framework entry point for rebuilding a Warehouses from a Parcel; it must keep the name
     * CREATOR.
     */
    public static final Parcelable.Creator<Warehouses> CREATOR = new Parcelable.Creator<Warehouses>() {
        @Override
        public Warehouses createFromParcel(Parcel source) {
            return new Warehouses(source);
        }

        @Override
        public Warehouses[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new Warehouses[size];
        }
    };
}
