/*
 * Holds one record in the ErrorMsg, ResultCode and ResultValue envelope, where ResultValue
 * describes a single service space with its images, names, owner identifiers and a set of boolean
 * flags. Every accessor stores or returns the value as given, without checks. String fields stay
 * null and boolean flags stay false until set. Neither class implements Serializable.
 */
package com.selnerio.esh.domain.application.organization.servicespace;

public class OrganizationServiceSpaceBean {

    private String ErrorMsg;
    /**
     * This reads 0 while unset because it is a primitive int.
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

    /**
     * Being static and nested, it can be created without an outer instance and then attached with
     * setResultValue.
     */
    public static class ResultValueBean {

        private String BackgroundImg;
        private String Description;
        private String EditionName;
        /**
         * The seven boolean flags are primitives that default to false, so a flag that was never
         * set cannot be told apart from one explicitly set to false.
         */
        private boolean HasAccessory;
        private boolean HasStatemented;
        private String ID;
        /**
         * Accessors for flags whose names start with Is repeat that prefix, as in isIsDefaulted
         * and setIsDefaulted. JavaBeans introspection therefore yields a property named
         * isDefaulted, while the field itself is IsDefaulted.
         */
        private boolean IsDefaulted;
        private boolean IsDisable;
        private boolean IsEdit;
        private boolean IsExpire;
        private boolean IsHasNetwork;
        private String Logo;
        private String Name;
        /**
         * Typed as Object, it holds any value assigned, including null. Callers must check its
         * runtime type before casting it to a string or anything else.
         */
        private Object NetworkName;
        private String OrganizationID;
        private String OrganizationName;
        private String SpaceAdminName;
        private String UserID;

        public String getBackgroundImg() {
            return BackgroundImg;
        }

        public String getDescription() {
            return Description;
        }

        public String getEditionName() {
            return EditionName;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public boolean isHasStatemented() {
            return HasStatemented;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsDefaulted() {
            return IsDefaulted;
        }

        public boolean isIsDisable() {
            return IsDisable;
        }

        public boolean isIsEdit() {
            return IsEdit;
        }

        public boolean isIsExpire() {
            return IsExpire;
        }

        public boolean isIsHasNetwork() {
            return IsHasNetwork;
        }

        public String getLogo() {
            return Logo;
        }

        public String getName() {
            return Name;
        }

        /**
         * Returns the stored Object unchanged; no string conversion is done here.
         */
        public Object getNetworkName() {
            return NetworkName;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public String getSpaceAdminName() {
            return SpaceAdminName;
        }

        public String getUserID() {
            return UserID;
        }

        public void setBackgroundImg(String BackgroundImg) {
            this.BackgroundImg = BackgroundImg;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEditionName(String EditionName) {
            this.EditionName = EditionName;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        public void setHasStatemented(boolean HasStatemented) {
            this.HasStatemented = HasStatemented;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsDefaulted(boolean IsDefaulted) {
            this.IsDefaulted = IsDefaulted;
        }

        public void setIsDisable(boolean IsDisable) {
            this.IsDisable = IsDisable;
        }

        public void setIsEdit(boolean IsEdit) {
            this.IsEdit = IsEdit;
        }

        public void setIsExpire(boolean IsExpire) {
            this.IsExpire = IsExpire;
        }

        public void setIsHasNetwork(boolean IsHasNetwork) {
            this.IsHasNetwork = IsHasNetwork;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNetworkName(Object NetworkName) {
            this.NetworkName = NetworkName;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setSpaceAdminName(String SpaceAdminName) {
            this.SpaceAdminName = SpaceAdminName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
