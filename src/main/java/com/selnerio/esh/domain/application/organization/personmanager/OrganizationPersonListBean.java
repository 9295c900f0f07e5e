/*
 * Plain data holders for a person listing. The outer class carries an error message, an integer
 * result code and a list of per-person records. The nested record class carries one person's
 * contact, organization, role and service network details, plus a selection flag. No method
 * computes anything: every getter returns the field as stored and every setter overwrites it, so
 * callers decide what the code and the list contents mean.
 */
package com.selnerio.esh.domain.application.organization.personmanager;

import java.io.Serializable;
import java.util.List;

public class OrganizationPersonListBean {

    /**
     * Field names keep their capitalized spelling, so anything that maps values onto these objects
     * by field name must use that same spelling, and renaming a field changes that mapping.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * This list is null until setResultValue is called, and it may also be empty, so readers must
     * check both before iterating.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing records through it changes
     * this object's contents.
     */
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
     * A static nested class, so records can be created without an outer instance. Only this record
     * implements Serializable, not the enclosing class, so a single record can go where a
     * Serializable value is required but the whole listing cannot.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Whether the filter popup shows this person as chosen; the popup's reset clears it.
         */
        private boolean isChecked;

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        private String Level;
        /**
         * Typed as Object, like Description, OtherAction and ServiceCapacitys, so it holds
         * whatever value was assigned and callers must check the runtime type before using it.
         */
        private Object OrganizationName;
        /**
         * Gender, RoleType and ServiceNetworkType are ints and read as 0 when never set, so here a
         * 0 cannot be told apart from an absent value.
         */
        private int Gender;
        private Object Description;
        private String OrganizationID;
        private String Name;
        /**
         * CreateTime and WorkYear are kept as text, and nothing here parses or checks their
         * format.
         */
        private String CreateTime;
        private String Email;
        private String CertNumber;
        private String Telephone;
        private String ServiceSpaceID;
        private String ID;
        private String Titile;
        private String RoleID;
        private int RoleType;
        private String ServiceNetworkID;
        private String RoleName;
        private Object OtherAction;
        private Object ServiceCapacitys;
        private String StaffID;
        private String ServiceNetworkName;
        private int ServiceNetworkType;
        private String WorkYear;
        /**
         * Selection state rather than person data: it starts false for every new record and
         * changes only through setCheck.
         */
        private boolean isCheck;

        /**
         * The accessor pair is isCheck/setCheck, so under JavaBeans naming the property is called
         * check, not isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getCertNumber() {
            return CertNumber;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitile() {
            return Titile;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public String getRoleID() {
            return RoleID;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public int getRoleType() {
            return RoleType;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }
    }
}
