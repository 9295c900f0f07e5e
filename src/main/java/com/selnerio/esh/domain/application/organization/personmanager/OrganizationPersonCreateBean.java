/*
 * Holds a result envelope with an error message, an integer code and one staff record, which adds
 * leader, skill tag and several service network fields to the personal and role data. The record
 * keeps skill tags in two forms, a list of BaseFilter items and the Strings SkillTagIDs and
 * SkillTagsName, and nothing in these classes keeps them in step. Every accessor stores or returns
 * its value unchanged, and none of the classes here implements Serializable.
 */
package com.selnerio.esh.domain.application.organization.personmanager;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.ArrayList;

public class OrganizationPersonCreateBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single record rather than a list; it reads null until setResultValue is called.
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

    public static class ResultValueBean {
        private String Name;
        private String CertNumber;
        private int Gender;
        private String WorkYear;
        private String Telephone;
        private String Email;
        /**
         * getTitile and setTitile expose the bean property titile, so any name-based mapping must
         * use that exact spelling.
         */
        private String Titile;
        private String Level;
        /**
         * Leader and LeaderName are independent Strings; setting one leaves the other untouched,
         * so a caller changing the leader must set both if both are read.
         */
        private String Leader;
        private Object Description;
        private String RoleID;
        private String ServiceSpaceID;
        private Object ServiceCapacitys;
        /**
         * getID and setID give a JavaBeans property named ID, left unchanged because both leading
         * letters are capitals.
         */
        private String ID;
        private String OrganizationID;
        private String StaffID;
        private String CreateTime;
        /**
         * ServiceNetworkID, ServiceNetworkIDs, ServiceNetworkName and ServiceNetworkListName are
         * four separate Strings with no link in code; none is derived from another when set.
         */
        private String ServiceNetworkID;
        private String ServiceNetworkIDs;
        /**
         * An int, so an unset value reads 0, as do Gender and RoleType.
         */
        private int ServiceNetworkType;
        /**
         * SkillTagIDs is a single String kept alongside SkillTagList; changing the list does not
         * update this field or SkillTagsName.
         */
        private String SkillTagIDs;
        private String LeaderName;
        private String RoleName;
        private int RoleType;
        private String ServiceNetworkListName;
        /**
         * OrganizationName, Description, ServiceCapacitys and OtherAction are typed Object, so any
         * runtime type may be stored and a reader must check it before casting.
         */
        private Object OrganizationName;
        private String SkillTagsName;
        private Object OtherAction;
        private String ServiceNetworkName;
        /**
         * Declared as the concrete ArrayList type, so setSkillTagList accepts only an ArrayList; a
         * LinkedList or a List from List.of cannot be passed without first copying it into a new
         * ArrayList.
         */
        private ArrayList<BaseFilter> SkillTagList;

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

        public void setLeader(String Leader) {
            this.Leader = Leader;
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

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkIDs(String ServiceNetworkIDs) {
            this.ServiceNetworkIDs = ServiceNetworkIDs;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setSkillTagIDs(String SkillTagIDs) {
            this.SkillTagIDs = SkillTagIDs;
        }

        public void setLeaderName(String LeaderName) {
            this.LeaderName = LeaderName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public void setServiceNetworkListName(String ServiceNetworkListName) {
            this.ServiceNetworkListName = ServiceNetworkListName;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setSkillTagsName(String SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        /**
         * Stores the given list itself; later additions through either reference are seen by both
         * the caller and getSkillTagList.
         */
        public void setSkillTagList(ArrayList<BaseFilter> SkillTagList) {
            this.SkillTagList = SkillTagList;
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

        public String getLeader() {
            return Leader;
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

        public String getID() {
            return ID;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkIDs() {
            return ServiceNetworkIDs;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public String getSkillTagIDs() {
            return SkillTagIDs;
        }

        public String getLeaderName() {
            return LeaderName;
        }

        public String getRoleName() {
            return RoleName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public String getServiceNetworkListName() {
            return ServiceNetworkListName;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public String getSkillTagsName() {
            return SkillTagsName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        /**
         * Returns the stored list, or null if none was set, not an empty default.
         */
        public ArrayList<BaseFilter> getSkillTagList() {
            return SkillTagList;
        }

        /**
         * Holds an ID, a Name and a ServiceSpaceID typed Object rather than String, unlike the
         * record's own ServiceSpaceID; it extends no class and implements no interface, so it is
         * not a BaseFilter and its instances cannot be put into SkillTagList.
         */
        public static class SkillTagListBean {
            private String ID;
            private String Name;
            private Object ServiceSpaceID;

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Takes Object, so a String, a number or null may be stored; getServiceSpaceID returns
             * it with no conversion.
             */
            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }
        }
    }
}
