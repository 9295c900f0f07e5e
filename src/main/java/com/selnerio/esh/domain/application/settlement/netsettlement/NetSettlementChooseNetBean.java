/*
 * Holds one response made of a result code, an error message and a list of records describing
 * service networks, where each record also carries an isChecked flag. The getters return stored
 * values directly, and every setter overwrites one field without checks. A single record is
 * Serializable on its own; the wrapper is not.
 */
package com.selnerio.esh.domain.application.settlement.netsettlement;

import java.io.Serializable;
import java.util.List;

public class NetSettlementChooseNetBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set. The list is returned as is, so toggling isChecked on an element through it
     * changes that element for every holder.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * No serialVersionUID is declared, so any change to the field list changes the JVM-computed
     * one, and records serialized earlier no longer read back.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Name;
        private String ShortName;
        private String Number;
        private String ContactNumber;
        private String Contact;
        private String OrganizationID;
        /**
         * This field is read by isDeleted() and written by setDeleted(), so under JavaBeans naming
         * the property is called deleted while the field is IsDeleted. Field-based name matching
         * sees IsDeleted; property-based matching sees deleted.
         */
        private boolean IsDeleted;
        private String Address;
        private String Area;
        private String CreateTime;
        /**
         * Type is a raw int that reads 0 when unset and is stored apart from TypeName; no method
         * derives one from the other.
         */
        private int Type;
        private String TypeName;
        private String ServiceSpaceID;
        /**
         * isChecked starts false in every new record and changes only through setChecked, and
         * under bean naming its property is checked.
         */
        private boolean isChecked;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getShortName() {
            return ShortName;
        }

        public String getNumber() {
            return Number;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getContact() {
            return Contact;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
