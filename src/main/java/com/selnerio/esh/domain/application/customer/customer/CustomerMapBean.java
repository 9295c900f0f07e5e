/*
 * Wraps a list of customer position rows in BaseResponse. Each row is the nested ResultValueBean
 * and is read-only through its getters.
 */
package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getNearCustomers: the customers near a position, each with its coordinates and distance.
 */
public class CustomerMapBean extends BaseResponse<List<CustomerMapBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Name;
        private String AreaAddress;
        /**
         * Distance is a string, so sorting rows by it as text would put "10" before "9". Numeric
         * ordering needs parsing first.
         */
        private String Distance;
        private String Telephone;
        /**
         * Coordinates are primitive doubles, so a missing value reads as 0.0, which is also a
         * valid position on the equator and prime meridian.
         */
        private double Latitude;
        private double Longitude;

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public String getDistance() {
            return Distance;
        }

        public String getTelephone() {
            return Telephone;
        }
    }
}
