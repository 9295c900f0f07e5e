/*
 * Lists chargeable service items. Each ServiceItem moves between Android components as a
 * Parcelable: it is written as one Gson JSON string, and CREATOR rebuilds it from that string.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;

/**
 * 服务项目: reply whose ResultValue is the service and fee items that can be charged.
 */
public class OtherServiceItem extends BaseResponse<ArrayList<OtherServiceItem.ServiceItem>> {

    /**
     * One service item with its price; Count is how many are charged, isChecked marks the chosen ones.
     */
    public static class ServiceItem implements Parcelable {

        private String ID;
        private String Name;
        private String Type;
        private double Price;
        /**
         * Count has a setter while Price and IsCharged can only be read, so code here can change
         * how many are charged but not the price.
         */
        private int Count;
        private int IsCharged;
        /**
         * Gson writes every non-transient, non-static field, so isChecked and Count survive the
         * parcel round trip along with the other fields, and any field added later is carried
         * automatically.
         */
        private boolean isChecked;

        public String getID() {
            return ID;
        }

        public void setID(String id) {
            ID = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public double getPrice() {
            return Price;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getIsCharged() {
            return IsCharged;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public ServiceItem() {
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

        public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
            @Override
            public ServiceItem createFromParcel(Parcel in) {
                // Gson builds the object through the no-arg constructor and then sets the fields
                // present in the JSON; a field missing from the string keeps its default, such as
                // 0 for Price.
                return new Gson().fromJson(in.readString(), ServiceItem.class);
            }

            @Override
            public ServiceItem[] newArray(int size) {
                return new ServiceItem[size];
            }
        };
    }
}
