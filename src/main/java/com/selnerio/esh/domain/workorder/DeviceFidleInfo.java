/*
 * Holds one device record keyed by its ID, together with the project, customer, service network,
 * user and service space IDs it belongs to. It also carries a list of custom fields, each a
 * FieldInfo holding a key, a value and an Exception flag. Nothing is validated, and the values and
 * the list are stored and returned as given.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class DeviceFidleInfo {

    private String ID;
    private String ProjectID;
    private String CustomerID;
    private String ServiceNetworkID;
    /**
     * An int code with no matching name field, unlike the String IDs around it; it is zero until
     * set.
     */
    private int ServiceNetworkType;
    private String UserID;
    private String ServiceSpaceID;
    private List<FieldInfo> CustomFields;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<FieldInfo> getCustomFields() {
        return CustomFields;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getID() {
        return ID;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public int getServiceNetworkType() {
        return ServiceNetworkType;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCustomFields(List<FieldInfo> customFields) {
        CustomFields = customFields;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceNetworkType(int serviceNetworkType) {
        ServiceNetworkType = serviceNetworkType;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public static class FieldInfo {
        private String Key;
        private String Value;
        /**
         * A per-field boolean that is false until set; nothing in this class derives it from Key
         * or Value.
         */
        private boolean Exception;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public boolean isException() {
            return Exception;
        }

        public void setException(boolean exception) {
            Exception = exception;
        }

        public void setKey(String key) {
            Key = key;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
