/*
 * Holds a result envelope with an error message, an integer code and a list of staff records, each
 * carrying role, service network, organization and personal contact fields plus a Checked flag.
 * The setters and getters only store and return values, and no field is computed from another, so
 * for example RoleID and RoleName must be kept consistent by whoever sets them. The outer class is
 * not Serializable while the record class is, so a single record can be written with Java
 * serialization but the envelope as a whole cannot.
 */
package com.selnerio.esh.domain.application.organization.personmanager;

import java.io.Serializable;
import java.util.List;

public class OrganizationImportListBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Kept by reference; an unset list reads as null, not as an empty list.
     */
    private List<ResultValueBean> ResultValue;

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * Java serialization of an instance succeeds only if each of the four Object-typed fields
     * holds null or a Serializable value at write time; otherwise it throws
     * NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {
        private int RoleType;
        private String RoleName;
        private String ServiceNetworkID;
        private int ServiceNetworkType;
        private String ServiceNetworkName;
        private String CreateTime;
        /**
         * Typed as Object, so any value type may be stored and a reader must check its runtime
         * type before casting; the same holds for OtherAction, Description and ServiceCapacitys.
         */
        private Object OrganizationName;
        private String OrganizationID;
        private Object OtherAction;
        /**
         * getID and setID map to a JavaBeans property named ID, since both leading letters are
         * capitals; StaffID, RoleID and OrganizationID are separate fields and are not derived
         * from it.
         */
        private String ID;
        private String Name;
        private String CertNumber;
        /**
         * Gender, RoleType and ServiceNetworkType are ints, so a record whose value was never set
         * reads 0 and cannot be told apart from one explicitly set to 0.
         */
        private int Gender;
        private String WorkYear;
        private String Telephone;
        private String Email;
        /**
         * The accessors getTitile and setTitile give the bean property titile, so anything
         * matching by property name must use that exact spelling.
         */
        private String Titile;
        private String Level;
        private Object Description;
        private String RoleID;
        private String ServiceSpaceID;
        private Object ServiceCapacitys;
        private String StaffID;
        /**
         * A boolean that defaults to false; it is exposed through isChecked rather than a get
         * accessor, giving the JavaBeans property checked.
         */
        private boolean Checked;

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }

        public int getRoleType() {
            return RoleType;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getCertNumber() {
            return CertNumber;
        }

        public int getGender() {
            return Gender;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getEmail() {
            return Email;
        }

        public String getTitile() {
            return Titile;
        }

        public String getLevel() {
            return Level;
        }

        public Object getDescription() {
            return Description;
        }

        public String getRoleID() {
            return RoleID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public String getStaffID() {
            return StaffID;
        }

        public boolean isChecked() {
            return Checked;
        }
    }
}
