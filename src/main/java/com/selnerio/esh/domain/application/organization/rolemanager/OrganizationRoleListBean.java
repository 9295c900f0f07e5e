/*
 * Holds a list of role summaries together with an error message and an integer result code. Each
 * summary keeps an ID, a name, an integer Type, a ServiceSpaceID and a description. Its
 * PermissionList and OrganizationID are typed as Object, unlike the typed group list in
 * OrganizationRoleDetailBean, so a summary carries no usable permission tree without a cast.
 */
package com.selnerio.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleListBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called. The getter returns this same list, so changes made
     * through it are visible here.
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

    public static class ResultValueBean {

        private String ID;
        private String Name;
        /**
         * This int field reads 0 when never set, and nothing here limits the range of values it
         * may take.
         */
        private int Type;
        private Object PermissionList;
        private Object OrganizationID;
        private String ServiceSpaceID;
        private String Description;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public Object getPermissionList() {
            return PermissionList;
        }

        public void setPermissionList(Object PermissionList) {
            this.PermissionList = PermissionList;
        }

        public Object getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(Object OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
