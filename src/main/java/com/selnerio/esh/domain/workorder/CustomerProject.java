/*
 * Carries one customer project record so Android can pass it between components as a Parcelable.
 * The record holds identifiers, customer and contact details, location, delivery and warranty
 * data, custom fields and a checked flag. Every value except isChecked is a String, including
 * coordinates and dates, so nothing is parsed or validated here. writeToParcel and the Parcel
 * constructor must visit the same fields in the same order, because a Parcel is read back by
 * position with no field names. The platform rebuilds instances through CREATOR, which calls the
 * Parcel constructor for one object and newArray for arrays.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerProject implements Parcelable{

    private String ID;
    private String Number;
    private String ServiceSpaceID;
    private String ProjectName;
    private String ProjectType;
    private String ProjectTypeName;
    private String CustomerID;
    private String CustomerName;
    private String CustomerNumber;
    private String Contact;
    private String ContactID;
    private String Country;
    private String Telephone;
    private String Area;
    private String Address;
    /**
     * Longitude and Latitude are Strings, so any map or distance use must parse them and cope with
     * null or non-numeric text.
     */
    private String Longitude;
    private String Latitude;
    /**
     * DeliveryDate, AcceptanceDate, WarrantyStart, WarrantyEnd and CreateTime are plain text with
     * no format enforced here, so ordering or comparing them needs parsing first.
     */
    private String DeliveryDate;
    private String AcceptanceDate;
    private String WarrantyType;
    private String WarrantyTypeName;
    private String WarrantyPeriod;
    private String WarrantyPeriodName;
    private String WarrantyStatus;
    private String WarrantyStart;
    private String WarrantyEnd;
    private String ProjectDescription;
    private String ServiceNetworkID;
    private String ServiceNetworkIDName;
    private String Remark;
    private String CreateTime;
    /**
     * This is a single String, unlike DeviceFidleInfo, which keeps its CustomFields as a List of
     * FieldInfo; any structure inside this string is left to the caller.
     */
    private String CustomFields;
    /**
     * The only non-String field; it defaults to false and survives parceling as a single byte.
     */
    private boolean isChecked;

    /**
     * The empty constructor leaves every String null and isChecked false; the setters fill in the
     * values afterwards.
     */
    public CustomerProject() {
    }

    public String getAcceptanceDate() {
        return AcceptanceDate;
    }

    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public String getContact() {
        return Contact;
    }

    public String getContactID() {
        return ContactID;
    }

    public String getCountry() {
        return Country;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCustomFields() {
        return CustomFields;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public String getID() {
        return ID;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getNumber() {
        return Number;
    }

    public String getProjectDescription() {
        return ProjectDescription;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getProjectType() {
        return ProjectType;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceNetworkIDName() {
        return ServiceNetworkIDName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getWarrantyEnd() {
        return WarrantyEnd;
    }

    public String getWarrantyPeriod() {
        return WarrantyPeriod;
    }

    public String getWarrantyPeriodName() {
        return WarrantyPeriodName;
    }

    public String getWarrantyStart() {
        return WarrantyStart;
    }

    public String getWarrantyStatus() {
        return WarrantyStatus;
    }

    public String getWarrantyType() {
        return WarrantyType;
    }

    public String getWarrantyTypeName() {
        return WarrantyTypeName;
    }

    /**
     * The accessor pair drops the field's prefix: isChecked() reads the flag and
     * setChecked(boolean) writes it.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAcceptanceDate(String acceptanceDate) {
        AcceptanceDate = acceptanceDate;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCustomFields(String customFields) {
        CustomFields = customFields;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setProjectDescription(String projectDescription) {
        ProjectDescription = projectDescription;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public void setProjectType(String projectType) {
        ProjectType = projectType;
    }

    public void setProjectTypeName(String projectTypeName) {
        ProjectTypeName = projectTypeName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceNetworkIDName(String serviceNetworkIDName) {
        ServiceNetworkIDName = serviceNetworkIDName;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        WarrantyEnd = warrantyEnd;
    }

    public void setWarrantyPeriod(String warrantyPeriod) {
        WarrantyPeriod = warrantyPeriod;
    }

    public void setWarrantyPeriodName(String warrantyPeriodName) {
        WarrantyPeriodName = warrantyPeriodName;
    }

    public void setWarrantyStart(String warrantyStart) {
        WarrantyStart = warrantyStart;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        WarrantyStatus = warrantyStatus;
    }

    public void setWarrantyType(String warrantyType) {
        WarrantyType = warrantyType;
    }

    public void setWarrantyTypeName(String warrantyTypeName) {
        WarrantyTypeName = warrantyTypeName;
    }

    // -------下面是实现Parcelable的接口方法--------
    @Override
    public int describeContents() {
        // Returns 0 because the object holds only Strings and a byte, with no file descriptors
        // that would call for CONTENTS_FILE_DESCRIPTOR.
        return 0;
    }
    /**
     * Writes the 32 Strings in declaration order and then isChecked as one byte; flags is ignored.
     * A new field needs a write here and a read at the same position in the Parcel constructor, or
     * every later field reads the wrong value. Null Strings are written as null markers, and
     * readString returns them as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Number);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.ProjectName);
        dest.writeString(this.ProjectType);
        dest.writeString(this.ProjectTypeName);
        dest.writeString(this.CustomerID);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerNumber);
        dest.writeString(this.Contact);
        dest.writeString(this.ContactID);
        dest.writeString(this.Country);
        dest.writeString(this.Telephone);
        dest.writeString(this.Area);
        dest.writeString(this.Address);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.DeliveryDate);
        dest.writeString(this.AcceptanceDate);
        dest.writeString(this.WarrantyType);
        dest.writeString(this.WarrantyTypeName);
        dest.writeString(this.WarrantyPeriod);
        dest.writeString(this.WarrantyPeriodName);
        dest.writeString(this.WarrantyStatus);
        dest.writeString(this.WarrantyStart);
        dest.writeString(this.WarrantyEnd);
        dest.writeString(this.ProjectDescription);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.ServiceNetworkIDName);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CustomFields);
        // The boolean travels as a byte: true is written as 1 and false as 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If only ID and Number were
     * swapped in one of the two methods, a project with ID "A1" and Number "N7" would come back
     * with ID "N7" and Number "A1", and no error would be raised.
     */
    protected CustomerProject(Parcel in) {
        this.ID = in.readString();
        this.Number = in.readString();
        this.ServiceSpaceID = in.readString();
        this.ProjectName = in.readString();
        this.ProjectType = in.readString();
        this.ProjectTypeName = in.readString();
        this.CustomerID = in.readString();
        this.CustomerName = in.readString();
        this.CustomerNumber = in.readString();
        this.Contact = in.readString();
        this.ContactID = in.readString();
        this.Country = in.readString();
        this.Telephone = in.readString();
        this.Area = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.DeliveryDate = in.readString();
        this.AcceptanceDate = in.readString();
        this.WarrantyType = in.readString();
        this.WarrantyTypeName = in.readString();
        this.WarrantyPeriod = in.readString();
        this.WarrantyPeriodName = in.readString();
        this.WarrantyStatus = in.readString();
        this.WarrantyStart = in.readString();
        this.WarrantyEnd = in.readString();
        this.ProjectDescription = in.readString();
        this.ServiceNetworkID = in.readString();
        this.ServiceNetworkIDName = in.readString();
        this.Remark = in.readString();
        this.CreateTime = in.readString();
        this.CustomFields = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel round-trips to
        // the original flag.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * The platform looks this field up by the exact name CREATOR and needs it public static final;
     * renaming it breaks unparceling.
     */
    public static final Creator<CustomerProject> CREATOR = new Creator<CustomerProject>() {
        @Override
        public CustomerProject createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in written
            // order.
            return new CustomerProject(source);
        }

        @Override
        public CustomerProject[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the caller fills the
            // slots.
            return new CustomerProject[size];
        }
    };
}
