/*
 * Holds a picked province, city, district and street address as four strings that can travel in a
 * Parcel between screens; every field starts null and is set one at a time through the setters.
 */
package com.selnerio.esh.view.citypicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked area: province, city and district, with the street address under it. */
public class DistrictInfo implements Parcelable {

    private String province;
    private String city;
    private String district;
    private String address;

    public DistrictInfo() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; the two must change
     * together, or values land in the wrong field.
     */
    protected DistrictInfo(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel; newArray lets it
     * build typed arrays.
     */
    public static final Creator<DistrictInfo> CREATOR = new Creator<DistrictInfo>() {
        @Override
        public DistrictInfo createFromParcel(Parcel in) {
            return new DistrictInfo(in);
        }

        @Override
        public DistrictInfo[] newArray(int size) {
            return new DistrictInfo[size];
        }
    };
}
