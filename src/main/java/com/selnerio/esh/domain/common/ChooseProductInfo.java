/*
 * Represents one customer product that can be picked: its name, type, brand, picture, serial
 * number, warranty state and a chosen flag. Its Parcelable form is the whole object written by
 * Gson as a single JSON string and parsed back by Gson. Every non-transient field therefore
 * crosses the Parcel without a hand-kept field order. It is also Serializable.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * 客户产品: one product (device) of a customer to pick for a plan; isChecked marks the chosen ones.
 */
public class ChooseProductInfo implements Parcelable, Serializable {

    private String ID;
    private String CustomerID;
    private String ProductName;
    private String ProductType;
    private String ProductBrand;
    private String ProductImgUrl;
    private String SerialNumber1;
    /**
     * GuaranteedState is an int code with no setter here.
     */
    private int GuaranteedState;
    /**
     * isChecked is serialized with the rest, so a selection made before parcelling survives the
     * round trip.
     */
    private boolean isChecked;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProductBrand() {
        return ProductBrand;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public String getSerialNumber1() {
        return SerialNumber1;
    }

    public int getGuaranteedState() {
        return GuaranteedState;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Gson uses this no-argument constructor when createFromParcel rebuilds an instance. It also
     * lets a product be built empty and filled through the setters.
     */
    public ChooseProductInfo() {
    }

    /**
     * Parcelled as its JSON, the same form the server sends.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChooseProductInfo> CREATOR = new Creator<ChooseProductInfo>() {
        @Override
        public ChooseProductInfo createFromParcel(Parcel in) {
            // Parses the single string writeToParcel wrote. Because the JSON carries field names,
            // a field added later is carried without changing either method.
            return new Gson().fromJson(in.readString(), ChooseProductInfo.class);
        }

        @Override
        public ChooseProductInfo[] newArray(int size) {
            return new ChooseProductInfo[size];
        }
    };
}
