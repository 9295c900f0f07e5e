package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerProjectMapBean extends BaseResponse<List<CustomerProjectMapBean.ResultValueBean>> {


    public static class ResultValueBean implements Serializable {

        private String Distance;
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

    }
}
