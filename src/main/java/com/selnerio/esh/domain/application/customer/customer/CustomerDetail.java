/*
 * Holds one customer's details as the nested ResultValueEntity inside BaseResponse. All fourteen
 * fields are strings with getters only, so any parsing of numbers, coordinates or lists is left to
 * the caller.
 */
package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getCustomer: one customer with its main contact, address, position and labels.
 */
public class CustomerDetail extends BaseResponse<CustomerDetail.ResultValueEntity> {

    public static class ResultValueEntity implements Serializable {

        private String Address;
        private String Area;
        private String AreaAddress;
        private String Contact;
        private String Dial;
        private String ID;
        /**
         * Label IDs and names each arrive as a single string rather than a list. Pairing an ID
         * with its name depends on how a caller splits both strings, which this class does not do.
         */
        private String LabelIDs;
        private String LabelNames;
        /**
         * Latitude and Longitude are strings here, unlike CustomerMapBean where they are doubles.
         * Code moving a position between the two must convert it and handle a blank or non-numeric
         * value.
         */
        private String Latitude;
        private String Longitude;
        private String Mail;
        private String Name;
        private String Number;
        private String Telephone;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public String getContact() {
            return Contact;
        }

        public String getDial() {
            return Dial;
        }

        public String getID() {
            return ID;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public String getLabelNames() {
            return LabelNames;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getMail() {
            return Mail;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }

        public String getTelephone() {
            return Telephone;
        }

    }
}
