/*
 * Groups a user ID, a service network ID, a work order ID and a list of custom field entries in
 * one object; values are stored as given, with no checks.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class SubmitReceiptOrder {
    private String UserID;
    private String ServiceNetworkID;
    private String WorkOrderID;
    /**
     * Elements are ReceiptData.CustomFields, a type declared outside this file, not the nested
     * CustomFields class below; the two are distinct types, so one cannot be added to this list in
     * place of the other.
     */
    private List<ReceiptData.CustomFields> CustomFields;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public void setWorkOrderID(String WorkOrderID) {
        this.WorkOrderID = WorkOrderID;
    }

    public List<ReceiptData.CustomFields> getCustomFields() {
        return CustomFields;
    }

    public void setCustomFields(List<ReceiptData.CustomFields> CustomFields) {
        this.CustomFields = CustomFields;
    }

    /**
     * A string triple of key, value and exception text, each null until set.
     */
    public static class CustomFields{
        private String Exception;
        private String Key;
        private String Value;

        public String getException() {
            return Exception;
        }

        public void setException(String Exception) {
            this.Exception = Exception;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
