/*
 * Holds a result envelope whose payload is a list of staff detail rows, each describing one staff
 * member through contact text, role and organization references, service network fields and
 * several on/off flags. Accessors read and write fields directly with no validation or copying.
 * Unset boolean fields read as false, int fields as 0 and reference fields as null, so a row built
 * with only some setters called reports these defaults for the rest.
 */
package com.selnerio.esh.domain.application.settlement.staffsettlement;

import java.util.List;

public class StaffSettlementDetailBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The getter returns the same list object that was set, so edits through either reference show
     * in both; it is null, not empty, until set.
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

    /**
     * Static nested, so rows exist apart from any envelope; unlike the row class in
     * StaffSettlementBean this one is not Serializable, so it cannot go through Java serialization
     * as it stands.
     */
    public static class ResultValueBean {

        private String CertNumber;
        private String CreateTime;
        private String Description;
        private String Email;
        /**
         * Gender is a bare int; no mapping from code to meaning lives in this class and any int
         * value is stored.
         */
        private int Gender;
        private String HeadImg;
        private String ID;
        /**
         * The four Is flags and NeedLocation are primitive booleans, so a value that was never set
         * and an explicit false look the same to a reader.
         */
        private boolean IsPushVoice;
        private boolean IsReceivePush;
        private boolean IsTracking;
        private boolean IsWorking;
        /**
         * Level and WorkYear are held as text, so ordering or arithmetic on them needs parsing
         * first; the setters accept any string.
         */
        private String Level;
        private String Name;
        private boolean NeedLocation;
        private String OrganizationID;
        private String OrganizationName;
        private String RoleID;
        private String RoleName;
        /**
         * RoleType and ServiceNetworkType are int codes beside name and ID strings; setting a code
         * never updates the matching name or ID, nor the reverse.
         */
        private int RoleType;
        /**
         * Typed as Object, so the stored value can be of any type and readers must check or cast
         * it before use.
         */
        private Object ServiceCapacitys;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private int ServiceNetworkType;
        private String ServiceSpaceID;
        /**
         * ID and StaffID are separate fields; nothing here sets one from the other or checks that
         * they agree.
         */
        private String StaffID;
        private String Telephone;
        private String Titile;
        private String WorkYear;

        public String getCertNumber() {
            return CertNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public String getEmail() {
            return Email;
        }

        public int getGender() {
            return Gender;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getID() {
            return ID;
        }

        /**
         * Boolean getters add the is prefix to field names that already start with Is, giving
         * names such as isIsPushVoice; renaming them changes the accessor name that name-based
         * bean tooling looks for.
         */
        public boolean isIsPushVoice() {
            return IsPushVoice;
        }

        public boolean isIsReceivePush() {
            return IsReceivePush;
        }

        public boolean isIsTracking() {
            return IsTracking;
        }

        public boolean isIsWorking() {
            return IsWorking;
        }

        public String getLevel() {
            return Level;
        }

        public String getName() {
            return Name;
        }

        /**
         * NeedLocation keeps a single is prefix because its field name does not start with Is.
         */
        public boolean isNeedLocation() {
            return NeedLocation;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public String getRoleID() {
            return RoleID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getTitile() {
            return Titile;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Setters for the Is flags are set plus the field name, so they do not mirror the isIs
         * getter names.
         */
        public void setIsPushVoice(boolean IsPushVoice) {
            this.IsPushVoice = IsPushVoice;
        }

        public void setIsReceivePush(boolean IsReceivePush) {
            this.IsReceivePush = IsReceivePush;
        }

        public void setIsTracking(boolean IsTracking) {
            this.IsTracking = IsTracking;
        }

        public void setIsWorking(boolean IsWorking) {
            this.IsWorking = IsWorking;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNeedLocation(boolean NeedLocation) {
            this.NeedLocation = NeedLocation;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }
    }
}
