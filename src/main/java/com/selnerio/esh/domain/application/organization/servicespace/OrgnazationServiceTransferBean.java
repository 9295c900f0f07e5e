/*
 * Holds a result inside the ErrorMsg, ResultCode and ResultValue envelope. ResultValue carries the
 * IsTransferExit flag plus two ArrayList fields, RoleList and ServicePersonList, and both hold
 * ServicePersonListBean entries. A separate RoleListBean type is declared alongside them. Every
 * accessor stores or returns references exactly as given, with no copying or validation. All types
 * implement Serializable, so the graph can be written as long as the values held in its Object
 * fields are serializable too.
 */
package com.selnerio.esh.domain.application.organization.servicespace;

import java.io.Serializable;
import java.util.ArrayList;

public class OrgnazationServiceTransferBean implements Serializable{

    private String ErrorMsg;
    /**
     * This primitive int reads 0 until set.
     */
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean implements Serializable{

        /**
         * This primitive boolean is false until set. Its accessors are isIsTransferExit and
         * setIsTransferExit.
         */
        private boolean IsTransferExit;
        /**
         * It is typed as ArrayList of ServicePersonListBean, the same element type as
         * ServicePersonList. Entries in either list carry the same person fields, such as Name,
         * check and NeedLocation.
         */
        private ArrayList<ServicePersonListBean> RoleList;
        /**
         * The ArrayList passed to the setter is the one returned later. A caller that changes an
         * entry's check flag through this list therefore changes the stored entry.
         */
        private ArrayList<ServicePersonListBean> ServicePersonList;

        public boolean isIsTransferExit() {
            return IsTransferExit;
        }

        public ArrayList<ServicePersonListBean> getRoleList() {
            return RoleList;
        }

        public ArrayList<ServicePersonListBean> getServicePersonList() {
            return ServicePersonList;
        }

        public void setIsTransferExit(boolean IsTransferExit) {
            this.IsTransferExit = IsTransferExit;
        }

        public void setRoleList(ArrayList<ServicePersonListBean> RoleList) {
            this.RoleList = RoleList;
        }

        public void setServicePersonList(ArrayList<ServicePersonListBean> ServicePersonList) {
            this.ServicePersonList = ServicePersonList;
        }

        /**
         * Most fields are Object and hold whatever value was assigned, so callers must check the
         * runtime type before casting. Type is a primitive int that reads 0 when unset.
         */
        public static class RoleListBean implements Serializable{

            private String Description;
            private String ID;
            private String Name;
            private Object OtherAction;
            private Object PermissionGroupList;
            private Object ServiceSpaceID;
            private int Type;

            public String getDescription() {
                return Description;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public Object getOtherAction() {
                return OtherAction;
            }

            public Object getPermissionGroupList() {
                return PermissionGroupList;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getType() {
                return Type;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOtherAction(Object OtherAction) {
                this.OtherAction = OtherAction;
            }

            public void setPermissionGroupList(Object PermissionGroupList) {
                this.PermissionGroupList = PermissionGroupList;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

        /**
         * Only ID and Name are strings, and only NeedLocation and check are booleans. Every other
         * field is Object and holds whatever was assigned, so readers must test its runtime type
         * before casting.
         */
        public static class ServicePersonListBean implements Serializable{

            private Object Description;
            private Object Gender;
            private Object HeadImg;
            private String ID;
            private Object Mail;
            private String Name;
            /**
             * This primitive boolean reads false until setNeedLocation is called.
             */
            private boolean NeedLocation;
            private Object OrganizationID;
            private Object RoleName;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            private Object Speciality;
            private Object TelNumber;
            /**
             * Titile keeps that spelling in the field and its accessors alike, so any code or
             * mapping that refers to it must use the same spelling.
             */
            private Object Titile;
            private Object WeChat;
            /**
             * Unlike the other fields it is lower-case. It is a primitive boolean, false until
             * setCheck is called, with isCheck as its getter.
             */
            private boolean   check;

            public Object getDescription() {
                return Description;
            }

            public Object getGender() {
                return Gender;
            }

            public Object getHeadImg() {
                return HeadImg;
            }

            public String getID() {
                return ID;
            }

            public Object getMail() {
                return Mail;
            }

            public String getName() {
                return Name;
            }

            public Object getOrganizationID() {
                return OrganizationID;
            }

            public Object getRoleName() {
                return RoleName;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getSpeciality() {
                return Speciality;
            }

            public Object getTelNumber() {
                return TelNumber;
            }

            public Object getTitile() {
                return Titile;
            }

            public Object getWeChat() {
                return WeChat;
            }

            public boolean isNeedLocation() {
                return NeedLocation;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * The parameter differs from the field only in case, so the plain assignment writes
             * the field without needing this.
             */
            public void setNeedLocation(boolean needLocation) {
                NeedLocation = needLocation;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public void setGender(Object Gender) {
                this.Gender = Gender;
            }

            public void setHeadImg(Object HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setMail(Object Mail) {
                this.Mail = Mail;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOrganizationID(Object OrganizationID) {
                this.OrganizationID = OrganizationID;
            }

            public void setRoleName(Object RoleName) {
                this.RoleName = RoleName;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSpeciality(Object Speciality) {
                this.Speciality = Speciality;
            }

            public void setTelNumber(Object TelNumber) {
                this.TelNumber = TelNumber;
            }

            public void setTitile(Object Titile) {
                this.Titile = Titile;
            }

            public void setWeChat(Object WeChat) {
                this.WeChat = WeChat;
            }
        }
    }
}
