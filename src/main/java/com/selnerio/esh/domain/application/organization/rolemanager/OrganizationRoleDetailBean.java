/*
 * Holds the details of one role. The outer class carries an error message, an integer result code
 * and a single ResultValueBean rather than a list. That record reuses the
 * OrganizationRoleGroupBean tree for its permissions, so the same group, child and leaf classes
 * describe both a role's permissions and the lists in OrganizationRoleCreateBean. It also carries
 * a list of OtherActionBean entries, each pairing an integer Action with a name.
 */
package com.selnerio.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleDetailBean {

    private String ErrorMsg;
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

    public static class ResultValueBean {

        private String Name;
        private String Description;
        private int Type;
        /**
         * Typed as Object here, while the role summaries in OrganizationRoleListBean keep
         * ServiceSpaceID as a String, so values copied between them need a conversion.
         */
        private Object ServiceSpaceID;
        /**
         * Exposed as isEditName/setEditName, so under JavaBeans naming the property is editName;
         * it reads false until set.
         */
        private boolean IsEditName;
        private List<OrganizationRoleGroupBean> PermissionGroupList;
        private List<OtherActionBean> OtherAction;
        private String ID;

        public String getID() {
            return ID;
        }

        /**
         * The parameter is lowercase, so the assignment reaches the field without a this. prefix.
         */
        public void setID(String id) {
            ID = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public boolean isEditName() {
            return IsEditName;
        }

        public void setEditName(boolean IsEditName) {
            this.IsEditName = IsEditName;
        }

        public List<OrganizationRoleGroupBean> getPermissionGroupList() {
            return PermissionGroupList;
        }

        public void setPermissionGroupList(List<OrganizationRoleGroupBean> PermissionGroupList) {
            this.PermissionGroupList = PermissionGroupList;
        }

        public List<OtherActionBean> getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(List<OtherActionBean> OtherAction) {
            this.OtherAction = OtherAction;
        }


        /**
         * A static nested class, so entries can be built without a role record; Action is an int
         * and reads 0 when never set.
         */
        public static class OtherActionBean {

            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
