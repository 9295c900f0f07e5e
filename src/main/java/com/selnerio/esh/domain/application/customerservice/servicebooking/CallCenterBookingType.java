/*
 * Holds the booking type list reply as ID and name pairs with a result code; both levels are
 * Serializable.
 */
package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;
import java.io.Serializable;

/**
 * CallCenterBookingType：接口返回的数据
 */
public class CallCenterBookingType implements Serializable {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * Also Serializable, so a single chosen type can go through Java serialization on its own.
     */
    public static class ResultValueBean implements Serializable {
        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
