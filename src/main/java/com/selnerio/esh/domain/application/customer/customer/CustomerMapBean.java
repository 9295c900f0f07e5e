package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerMapBean extends BaseResponse<List<CustomerMapBean.ResultValueBean>> {


    public static class ResultValueBean implements Serializable {

        private double Latitude;
        private double Longitude;

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

    }
}
