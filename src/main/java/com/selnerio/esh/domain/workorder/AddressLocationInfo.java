/*
 * Carries a customer name and address, a destination name, a map type and a location (longitude
 * and latitude as strings, plus a city) between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must write and read the seven fields in the same order, and the
 * CREATOR field is how the platform rebuilds instances, so any field added or reordered has to
 * change both places together.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressLocationInfo  implements Parcelable {

    /**
     * 客户姓名
     */
    private String CustomerName;
    /**
     * 客户地址
     */
    private String customerAddress;
    /**
     * 目的地名
     */
    private String destinationName;
    /**
     * 地图类型
     */
    private int mapType;

    /**
     * Coordinates are kept as strings, so parsing and range checks are left to whoever reads them;
     * they may be null.
     */
    private String Longitude;
    private String Latitude;
    private String city;

    public AddressLocationInfo() {
    }

    public String getCity() {
        return city;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getMapType() {
        return mapType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CustomerName);
        dest.writeString(customerAddress);
        dest.writeString(destinationName);
        dest.writeInt(mapType);
        dest.writeString(Longitude);
        dest.writeString(Latitude);
        dest.writeString(city);
    }

    public static final Parcelable.Creator<AddressLocationInfo> CREATOR = new Creator<AddressLocationInfo>() {
        @Override
        public AddressLocationInfo createFromParcel(Parcel source) {
            return new AddressLocationInfo(source);
        }

        @Override
        public AddressLocationInfo[] newArray(int size) {
            return new AddressLocationInfo[size];
        }
    };

    protected AddressLocationInfo(Parcel in) {
        CustomerName = in.readString();
        customerAddress = in.readString();
        destinationName = in.readString();
        mapType = in.readInt();
        Longitude = in.readString();
        Latitude = in.readString();
        city = in.readString();
    }
}
