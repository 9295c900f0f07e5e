/*
 * Holds a result envelope with an error message, an integer code and one staff record carrying
 * role, service network, organization, contact, leader and skill tag names plus a list of action
 * entries. Each action entry pairs an int Action with a Name. The record and the action entry
 * implement Serializable but the envelope does not, so Java serialization works only from the
 * record down, and only when the Object-typed fields and the action list hold serializable values
 * or null. Accessors store and return values unchanged.
 */
package com.selnerio.esh.domain.application.organization.personmanager;

import java.io.Serializable;
import java.util.List;

public class OrganizationPersonDetailBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called; getResultValue does not create a default record.
     */
    private ResultValueBean ResultValue;

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Its OtherAction field is a typed list of OtherActionBean entries rather than a raw Object,
     * so code reading the actions can iterate without casting once it has checked the list is not
     * null.
     */
    public static class ResultValueBean implements Serializable {
        private String RoleName;
        private String RoleID;
        private String ServiceNetworkID;
        private int ServiceNetworkType;
        private String ServiceNetworkName;
        private String CreateTime;
        /**
         * OrganizationName, Description and ServiceCapacitys are typed Object, so readers must
         * check the runtime type before casting, and serializing the record fails with
         * NotSerializableException if one of them holds a non-serializable value.
         */
        private Object OrganizationName;
        private String OrganizationID;
        /**
         * getID and setID give the JavaBeans property ID, unchanged because its first two letters
         * are capitals; StaffID and OrganizationID are separate fields.
         */
        private String ID;
        private String Name;
        private String CertNumber;
        /**
         * Gender, ServiceNetworkType and RoleType are ints; each reads 0 until set, so an unset
         * field and an explicit 0 look the same.
         */
        private int Gender;
        private String WorkYear;
        private String Telephone;
        private String Email;
        /**
         * getTitile and setTitile yield the bean property titile; any mapping by property name
         * must use that spelling.
         */
        private String Titile;
        private String Level;
        private Object Description;
        private int RoleType;
        private String ServiceSpaceID;
        private Object ServiceCapacitys;
        private String StaffID;
        /**
         * LeaderName, ServiceNetworkListName and SkillTagsName are plain Strings set
         * independently; no code here builds them from RoleID, ServiceNetworkID or any other ID
         * field.
         */
        private String LeaderName;
        private String ServiceNetworkListName;
        private String SkillTagsName;
        /**
         * Stored by reference, so serializing the record writes the list through its runtime
         * class, which must itself be serializable, as ArrayList is.
         */
        private List<OtherActionBean> OtherAction;

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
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

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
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

        public void setLeaderName(String LeaderName) {
            this.LeaderName = LeaderName;
        }

        public void setServiceNetworkListName(String ServiceNetworkListName) {
            this.ServiceNetworkListName = ServiceNetworkListName;
        }

        public void setSkillTagsName(String SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
        }

        /**
         * Keeps the caller's list, not a copy, so entries added to that list afterwards also
         * appear through getOtherAction.
         */
        public void setOtherAction(List<OtherActionBean> OtherAction) {
            this.OtherAction = OtherAction;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getRoleID() {
            return RoleID;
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

        public int getRoleType() {
            return RoleType;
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

        public String getLeaderName() {
            return LeaderName;
        }

        public String getServiceNetworkListName() {
            return ServiceNetworkListName;
        }

        public String getSkillTagsName() {
            return SkillTagsName;
        }

        public List<OtherActionBean> getOtherAction() {
            return OtherAction;
        }

        /**
         * Action entry: Action is an int that reads 0 until set, and Name is a String returned as
         * given, with no mapping in code between the number and the name.
         */
        public static class OtherActionBean implements Serializable {
            private int Action;
            private String Name;

            /**
             * Stores any int, including negatives, without a range check.
             */
            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getAction() {
                return Action;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
