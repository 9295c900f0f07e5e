/*
 * Carries the registration form between screens as an Android Parcelable. The Parcel constructor
 * and writeToParcel handle the same twelve fields in the same order, and CREATOR lets the platform
 * rebuild the object from that data. Getters and setters read and fill the fields one by one.
 */
package com.selnerio.esh.domain.launch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册企业时填写的信息，第一步（企业）和第二步（服务空间）共用
 */
public class RegistOraanization implements Parcelable {

    private String OrganizationName;
    private String OrganizationShortName;
    private String Contact;
    private String UserName;
    private String PassWord;
    private int AccountType;
    private String ServiceSpaceName;
    private String StaffCount;
    private String Industry;
    private String IndustryName;
    /**
     * Defaults to true for a new object; it travels through the parcel as one byte, 1 for true and
     * 0 for false.
     */
    private boolean IsHasServiceNetWork = true;
    /**
     * Null until setBusinessTypesList runs; a null list is written to the parcel and read back as
     * null.
     */
    private List<String> BusinessTypesList;

    /**
     * Empty constructor for a fresh form; the Strings and the list start as null, AccountType as 0
     * and IsHasServiceNetWork as true.
     */
    public RegistOraanization() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel values carry no
     * names, so adding or moving a read without the matching write shifts every later field. For
     * example, swapping the first two reads would put the short name into OrganizationName.
     */
    protected RegistOraanization(Parcel in) {
        OrganizationName = in.readString();
        OrganizationShortName = in.readString();
        Contact = in.readString();
        UserName = in.readString();
        PassWord = in.readString();
        AccountType = in.readInt();
        ServiceSpaceName = in.readString();
        StaffCount = in.readString();
        Industry = in.readString();
        IndustryName = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written in writeToParcel.
        IsHasServiceNetWork = in.readByte() != 0;
        BusinessTypesList = in.createStringArrayList();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrganizationName);
        dest.writeString(OrganizationShortName);
        dest.writeString(Contact);
        dest.writeString(UserName);
        dest.writeString(PassWord);
        dest.writeInt(AccountType);
        dest.writeString(ServiceSpaceName);
        dest.writeString(StaffCount);
        dest.writeString(Industry);
        dest.writeString(IndustryName);
        dest.writeByte((byte) (IsHasServiceNetWork ? 1 : 0));
        dest.writeStringList(BusinessTypesList);
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * parcel.
     */
    public static final Creator<RegistOraanization> CREATOR = new Creator<RegistOraanization>() {
        @Override
        public RegistOraanization createFromParcel(Parcel in) {
            return new RegistOraanization(in);
        }

        @Override
        public RegistOraanization[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new RegistOraanization[size];
        }
    };

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public String getOrganizationShortName() {
        return OrganizationShortName;
    }

    public void setOrganizationShortName(String organizationShortName) {
        OrganizationShortName = organizationShortName;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    /**
     * There is no matching setter, so the value is 0 unless it came in through a parcel.
     */
    public int getAccountType() {
        return AccountType;
    }

    public String getServiceSpaceName() {
        return ServiceSpaceName;
    }

    public void setServiceSpaceName(String serviceSpaceName) {
        ServiceSpaceName = serviceSpaceName;
    }

    public String getStaffCount() {
        return StaffCount;
    }

    public void setStaffCount(String staffCount) {
        StaffCount = staffCount;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    public boolean getIsHasServiceNetWork() {
        return IsHasServiceNetWork;
    }

    public void setIsHasServiceNetWork(boolean isHasServiceNetWork) {
        IsHasServiceNetWork = isHasServiceNetWork;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<String> getBusinessTypesList() {
        return BusinessTypesList;
    }

    public void setBusinessTypesList(List<String> businessTypesList) {
        // Copies the given list, so later changes to the caller's list do not reach this object; a
        // null argument makes the ArrayList constructor throw NullPointerException.
        BusinessTypesList = new ArrayList<>(businessTypesList);
    }
}
