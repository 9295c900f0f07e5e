/*
 * Carries one product record between Android components by turning the whole object into a single
 * JSON string with Gson and back. writeToParcel and CREATOR.createFromParcel must stay symmetric:
 * one string goes out and one string comes in, both through this class, so the field names act as
 * the keys on both sides.
 */
package com.selnerio.esh.domain.application.customer.product;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * 产品档案: one product file (a customer's device), as the lists, the map and the detail screen read it.
 */
public class ProductInfo implements Parcelable {

    private String CustomerID;
    private String CustomerName;
    private String Distance;
    private String ID;
    /**
     * Coordinates are primitives, so a record whose JSON lacks them reads back as 0.0 rather than
     * null.
     */
    private double Latitude;
    private double Longitude;
    private String Number;
    private String ProductName;
    private String ProductType;
    private String SerialNumber1;
    private String WarrantyStatus;
    private String WarrantyStatusClass;

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getDistance() {
        return Distance;
    }

    public String getID() {
        return ID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getNumber() {
        return Number;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getSerialNumber1() {
        return SerialNumber1;
    }

    public String getWarrantyStatus() {
        return WarrantyStatus;
    }

    public String getWarrantyStatusClass() {
        return WarrantyStatusClass;
    }

    /**
     * Parcelled as its JSON, the same form the server sends.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static members, so CREATOR is not written. Under default settings, null
        // fields are left out of the JSON and come back as null.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            // Reads exactly the one string written above. Gson returns null for a null string
            // rather than throwing.
            return new Gson().fromJson(in.readString(), ProductInfo.class);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
