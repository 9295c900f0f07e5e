/*
 * Wraps one enterprise profile in a reply envelope of error message, result code and value. The
 * outer class exposes only getResultValue. The nested ResultValueBean holds the profile, and its
 * setters let a screen overwrite edited fields on the same instance before that instance is sent
 * back.
 */
package com.selnerio.esh.domain.mine;

/**
 * The signed-in user's enterprise record, read from getEnterprise and posted whole to
 * editEnterprise.
 */
public class EnterpriseBean {

    /**
     * ErrorMsg and ResultCode have no accessors, so callers of this class cannot read the status
     * through it.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null when the object was built without a value; getResultValue returns that null as is.
     */
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * The profile itself. Every field is a String, counts and years included, so values are kept
     * as text and are not parsed here.
     */
    public static class ResultValueBean {
        /**
         * ID has neither a getter nor a setter, so an instance that is edited and sent back keeps
         * the ID it was read with.
         */
        private String ID;
        private String Name;
        private String ShortName;
        private String Logo;
        private String Area;
        private String Address;
        private String RegistAddress;
        private String Contact;
        private String ContactTitle;
        private String ContactNumber;
        private String ContactEmail;
        private String Description;
        private String Website;
        private String Business;
        /**
         * One String holds the industry IDs; its format is not checked or split here.
         */
        private String IndustryIDs;
        private String InvoiceTitle;
        /**
         * StaffCount and Years are text, so a value such as "50" stays "50" and must be parsed
         * wherever a number is wanted.
         */
        private String StaffCount;
        private String Years;
        /**
         * LicenseImg has a getter but no setter, so, like ID, it can only be read and keeps the
         * value it was received with.
         */
        private String LicenseImg;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getRegistAddress() {
            return RegistAddress;
        }

        public void setRegistAddress(String RegistAddress) {
            this.RegistAddress = RegistAddress;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContactTitle() {
            return ContactTitle;
        }

        public void setContactTitle(String ContactTitle) {
            this.ContactTitle = ContactTitle;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public String getContactEmail() {
            return ContactEmail;
        }

        public void setContactEmail(String ContactEmail) {
            this.ContactEmail = ContactEmail;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getWebsite() {
            return Website;
        }

        public void setWebsite(String Website) {
            this.Website = Website;
        }

        public String getBusiness() {
            return Business;
        }

        public void setBusiness(String Business) {
            this.Business = Business;
        }

        public String getIndustryIDs() {
            return IndustryIDs;
        }

        public void setIndustryIDs(String IndustryIDs) {
            this.IndustryIDs = IndustryIDs;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }

        public String getStaffCount() {
            return StaffCount;
        }

        public void setStaffCount(String StaffCount) {
            this.StaffCount = StaffCount;
        }

        public String getYears() {
            return Years;
        }

        public void setYears(String Years) {
            this.Years = Years;
        }

        public String getLicenseImg() {
            return LicenseImg;
        }
    }
}
