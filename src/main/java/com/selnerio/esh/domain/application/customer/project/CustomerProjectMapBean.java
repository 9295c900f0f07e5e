/*
 * Lists nearby projects, each with the position needed to place a marker and the distance text to
 * show beside it.
 */
package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getNearCustomerProjects: the projects near a position, each with its coordinates and
 * distance.
 */
public class CustomerProjectMapBean extends BaseResponse<List<CustomerProjectMapBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String ID;
        private String ProjectName;
        private String CustomerName;
        private String Address;
        /**
         * Distance is kept as the server's text and is not parsed or recomputed here.
         */
        private String Distance;
        /**
         * Coordinates are primitives, so a project without them reads as 0.0, 0.0. That is a real
         * point, and a caller cannot tell it apart from a missing position.
         */
        private double Latitude;
        private double Longitude;

        public String getDistance() {
            return Distance;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getID() {
            return ID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getAddress() {
            return Address;
        }
    }
}
