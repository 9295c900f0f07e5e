/*
 * Wraps a reply whose value is one page of customers. Each CustomerMessage holds a customer's
 * number and name; its main contact with the contact's id, phone and dial number; mail, area and
 * address; label ids and names; coordinates; and a chosen flag. The class is both Parcelable and
 * Serializable. Its Parcelable form is the whole Gson JSON written as one string and parsed back,
 * so every field, isChecked included, crosses screens without a field list to maintain.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 客户档案: reply whose ResultValue is one page of customers.
 */
public class CustomerInfo extends BaseResponse<List<CustomerInfo.CustomerMessage>> {

    /**
     * One customer with its main contact and address; isChecked marks the chosen ones.
     */
    public static class CustomerMessage implements Parcelable, Serializable {

        private String ID;
        /**
         * Number, Mail, LabelIDs and LabelNames have setters but no getters, so this class never
         * reads them. They still travel in the JSON when parcelled.
         */
        private String Number;
        private String Name;
        private String Contact;
        /**
         * ContactID has no setter, so changing Contact or Telephone through their setters leaves
         * the contact id unchanged.
         */
        private String ContactID;
        private String Telephone;
        private String Dial;
        private String Mail;
        private String Area;
        private String Address;
        /**
         * AreaAddress is stored apart from Area and Address, and nothing here joins them. Setting
         * one leaves the others as they were.
         */
        private String AreaAddress;
        /**
         * Labels are held as two plain strings, not lists. This class neither splits nor checks
         * them, so keeping ids and names in step is up to the caller.
         */
        private String LabelIDs;
        private String LabelNames;
        /**
         * Latitude and Longitude are strings with no parsing or range check here. A caller needing
         * numbers must convert them and handle null or malformed text.
         */
        private String Latitude;
        private String Longitude;
        private boolean isChecked;

        public String getID() {
            return ID;
        }

        public void setID(String id) {
            ID = id;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String contact) {
            Contact = contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public String getDial() {
            return Dial;
        }

        public void setDial(String dial) {
            Dial = dial;
        }

        public void setMail(String mail) {
            Mail = mail;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public void setAreaAddress(String areaAddress) {
            AreaAddress = areaAddress;
        }

        public void setLabelIDs(String labelIDs) {
            LabelIDs = labelIDs;
        }

        public void setLabelNames(String labelNames) {
            LabelNames = labelNames;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Gson uses this no-argument constructor when createFromParcel rebuilds a customer from
         * its JSON.
         */
        public CustomerMessage() {
        }

        /**
         * Parcelled as its JSON, the same form the server sends.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all sixteen fields as a single JSON string.
            dest.writeString(new Gson().toJson(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomerMessage> CREATOR = new Creator<CustomerMessage>() {
            @Override
            public CustomerMessage createFromParcel(Parcel in) {
                // Reads back exactly the one string writeToParcel wrote. For example, a customer
                // parcelled with isChecked true comes back with isChecked true.
                return new Gson().fromJson(in.readString(), CustomerMessage.class);
            }

            @Override
            public CustomerMessage[] newArray(int size) {
                return new CustomerMessage[size];
            }
        };
    }
}
