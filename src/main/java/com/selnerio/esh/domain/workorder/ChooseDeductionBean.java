/*
 * Holds a response envelope with a result code, an error message and a list of rows, each with
 * counts, an ID, a name, a charged flag, a price and several optional values. Rows are
 * Serializable and add a local isChecked flag beyond the sample fields, so a caller can mark
 * chosen rows on the received objects and serialize them with that mark.
 */
package com.selnerio.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

public class ChooseDeductionBean {
    /**
     * Primitive int, so it reads 0 when unset.
     */
    private int ResultCode;
    private String ErrorMsg;


    /**
     * Count : 0
     * EnabledCount : 0
     * HasCount : 0
     * ID : string
     * IsCharged : 0
     * Name : string
     * NetworkPrice : int or null
     * Price : 0
     * StaffPrice : int or null
     * Type : string or null
     * TypeId : string or null
     */

    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean implements Serializable {
        private int Count;
        private int EnabledCount;
        private int HasCount;
        private String ID;
        /**
         * An int rather than a boolean; the code gives no meaning to particular values.
         */
        private int IsCharged;
        private String Name;
        /**
         * Object because the sample allows an int or null; callers must null-check it and check
         * its runtime type before treating it as a number. StaffPrice, Type and TypeId work the
         * same way.
         */
        private Object NetworkPrice;
        /**
         * A float, so decimal prices such as 0.1 are held only approximately, and sums of many
         * prices can drift by small amounts.
         */
        private float Price;
        private Object StaffPrice;
        private Object Type;
        private Object TypeId;

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getEnabledCount() {
            return EnabledCount;
        }

        public void setEnabledCount(int enabledCount) {
            EnabledCount = enabledCount;
        }

        public int getHasCount() {
            return HasCount;
        }

        public void setHasCount(int hasCount) {
            HasCount = hasCount;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getIsCharged() {
            return IsCharged;
        }

        public void setIsCharged(int isCharged) {
            IsCharged = isCharged;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public Object getNetworkPrice() {
            return NetworkPrice;
        }

        public void setNetworkPrice(Object networkPrice) {
            NetworkPrice = networkPrice;
        }

        public float getPrice() {
            return Price;
        }

        public void setPrice(float price) {
            Price = price;
        }

        public Object getStaffPrice() {
            return StaffPrice;
        }

        public void setStaffPrice(Object staffPrice) {
            StaffPrice = staffPrice;
        }

        public Object getType() {
            return Type;
        }

        public void setType(Object type) {
            Type = type;
        }

        public Object getTypeId() {
            return TypeId;
        }

        public void setTypeId(Object typeId) {
            TypeId = typeId;
        }

        /**
         * Named isIsChecked with setIsChecked, so accessor-based tools see a property called
         * isChecked.
         */
        public boolean isIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Local selection flag outside the sample payload; false for every new row, and kept when
         * the row is serialized since it is not transient.
         */
        private boolean isChecked;

    }
}
