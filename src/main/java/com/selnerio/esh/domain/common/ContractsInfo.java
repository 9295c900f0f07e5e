/*
 * Wraps a reply whose value is a list of contacts. Each ResultValueEntity holds the contact's id,
 * owning customer id, name, title, gender, phone, mail, area and address. The entity moves between
 * screens as a Parcelable by writing its Gson JSON as one string and parsing it back. Values
 * changed through the setters are carried along without a hand-kept field order.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 联系人: reply whose ResultValue is a customer's contacts.
 */
public class ContractsInfo extends BaseResponse<List<ContractsInfo.ResultValueEntity>> {

    /**
     * One contact of a customer.
     */
    public static class ResultValueEntity implements Parcelable {

        /**
         * ID has a getter but no setter, so within this class it comes only from the parsed JSON.
         */
        private String ID;
        private String CustomerID;
        private String Name;
        private String Title;
        private String Gender;
        private String Telephone;
        private String Mail;
        private String Area;
        /**
         * Area and Address are stored separately, and nothing here joins them.
         */
        private String Address;

        public String getID() {
            return ID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getName() {
            return Name;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public String getMail() {
            return Mail;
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

        /**
         * The no-argument constructor lets an empty contact be built and filled through the
         * setters. Gson also uses it when createFromParcel rebuilds a contact.
         */
        public ResultValueEntity() {
        }

        /**
         * Parcelled as its JSON, the same form the server sends.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // All nine fields go into this one string, including any changed through setters
            // before parcelling.
            dest.writeString(new Gson().toJson(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultValueEntity> CREATOR = new Creator<ResultValueEntity>() {
            @Override
            public ResultValueEntity createFromParcel(Parcel in) {
                // Reads exactly the one string writeToParcel wrote, so the two methods must stay
                // paired. If writeToParcel wrote any other value first, this would parse the wrong
                // string.
                return new Gson().fromJson(in.readString(), ResultValueEntity.class);
            }

            @Override
            public ResultValueEntity[] newArray(int size) {
                return new ResultValueEntity[size];
            }
        };
    }
}
