/*
 * A reverse-geocoded point: its location, the nearby description and the address parts.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

/**
 * The whole point, including the nested AddressComponent and the LatLng, crosses a Parcel as one
 * JSON string, so adding a field needs no change to the parcelling code.
 */
public class MapGeoResultInfo implements Parcelable {
    /**
     * A LatLng from the Baidu map SDK; Gson writes and reads it by reflection like the other
     * fields.
     */
    private LatLng location;
    private String sematicDescription;
    private AddressComponent addressDetail;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Parcelled as its JSON, so the address picker can hand the point back in an Intent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string and ignores flags, so createFromParcel must read exactly one
        // string back.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // 0 because nothing here carries a file descriptor.
        return 0;
    }

    public static final Creator<MapGeoResultInfo> CREATOR = new Creator<MapGeoResultInfo>() {
        @Override
        public MapGeoResultInfo createFromParcel(Parcel in) {
            // Gson builds a new instance from the string; any field missing from the JSON stays
            // null, or 0 for countryCode.
            return new Gson().fromJson(in.readString(), MapGeoResultInfo.class);
        }

        @Override
        public MapGeoResultInfo[] newArray(int size) {
            // The array comes back filled with nulls, as the Parcelable contract expects.
            return new MapGeoResultInfo[size];
        }
    };

    /**
     * Its fields are public and also have getters and setters; countryCode is an int, so it reads
     * 0 when absent.
     */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public int countryCode;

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

        public int getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(int countryCode) {
            this.countryCode = countryCode;
        }
    }
}
