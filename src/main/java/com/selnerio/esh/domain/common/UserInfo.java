/*
 * Holds the reply to a user information request: a numeric ResultCode, an ErrorMsg and, in
 * ResultValue, a UserInfoDetail with the user's profile and the service space and network it
 * belongs to. Both classes are plain mutable holders with no logic and, unlike the stock and
 * warehouse types, they do not implement Parcelable, so they cannot be put into an Intent or
 * Bundle as a Parcelable.
 */
package com.selnerio.esh.domain.common;

public class UserInfo {

    /**
     * Nothing in this class ties the three fields together; ResultValue can be null whatever
     * ResultCode holds, so callers check it themselves.
     */
    private int ResultCode;
    private String ErrorMsg;
    private UserInfoDetail ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * The parameter is lower-camel while the field is capitalised, so the plain assignment reaches
     * the field without this.
     */
    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public UserInfoDetail getResultValue() {
        return ResultValue;
    }

    public void setResultValue(UserInfoDetail resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Profile record whose fields all start as null, 0 or false until a setter fills them; it has
     * no constructor of its own, only the default one.
     */
    public static class UserInfoDetail {

        private String Description;
        private String EditionName;
        /**
         * EditionType, Gender and ServiceNetworkType are ints that default to 0 when never set, so
         * 0 cannot be told apart from a missing value.
         */
        private int EditionType;
        private String Email;
        private int Gender;
        private String HeadImg;
        private String ID;
        /**
         * Exposed as isAdmin and setAdmin rather than getIsAdmin, so JavaBeans-style tools that
         * derive property names from accessors see a property called admin, not IsAdmin.
         */
        private boolean IsAdmin;
        private String Name;
        private String OrganizationID;
        private String Password;
        private String PaymentUrl;
        private String ServiceSpaceID;
        private String ServiceSpaceName;
        private String ServiceNetworkID;
        /**
         * Kept as a single String separate from ServiceNetworkID; nothing in this class splits it
         * or keeps the two consistent.
         */
        private String ServiceNetworkIDs;
        private String ServiceNetworkName;

        private int ServiceNetworkType;

        private String Speciality;
        private String Telephone;
        /**
         * The field and its accessors are spelled Titile; renaming any of them changes the getter
         * and setter names that callers use.
         */
        private String Titile;
        private String WeChat;


        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getEditionName() {
            return EditionName;
        }

        public void setEditionName(String editionName) {
            EditionName = editionName;
        }

        public int getEditionType() {
            return EditionType;
        }

        public void setEditionType(int editionType) {
            EditionType = editionType;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String headImg) {
            HeadImg = headImg;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Returns the IsAdmin field, which is false until setAdmin is called.
         */
        public boolean isAdmin() {
            return IsAdmin;
        }

        public void setAdmin(boolean admin) {
            IsAdmin = admin;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(String organizationID) {
            OrganizationID = organizationID;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String getPaymentUrl() {
            return PaymentUrl;
        }

        public void setPaymentUrl(String paymentUrl) {
            PaymentUrl = paymentUrl;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public void setServiceSpaceName(String serviceSpaceName) {
            ServiceSpaceName = serviceSpaceName;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String serviceNetworkID) {
            ServiceNetworkID = serviceNetworkID;
        }

        public String getServiceNetworkIDs() {
            return ServiceNetworkIDs;
        }

        public void setServiceNetworkIDs(String serviceNetworkIDs) {
            ServiceNetworkIDs = serviceNetworkIDs;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String serviceNetworkName) {
            ServiceNetworkName = serviceNetworkName;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int serviceNetworkType) {
            ServiceNetworkType = serviceNetworkType;
        }

        public String getSpeciality() {
            return Speciality;
        }

        public void setSpeciality(String speciality) {
            Speciality = speciality;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public String getTitile() {
            return Titile;
        }

        public void setTitile(String titile) {
            Titile = titile;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String weChat) {
            WeChat = weChat;
        }


    }

}
