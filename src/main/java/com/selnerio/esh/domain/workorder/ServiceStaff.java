/*
 * Holds a response with an untyped error value, an integer result code and a list of staff
 * entries, each with contact details, profile fields, status flags and a local selection flag. The
 * entry type implements Android's Parcelable so entries can be passed in an Intent or Bundle:
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The outer response type is not Parcelable.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务站点人员信息
 */

public class ServiceStaff {
    /**
     * Declared as Object, not String, so callers must check its runtime type before treating it as
     * text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private List<ServiceStaffInfo> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ServiceStaffInfo> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ServiceStaffInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ServiceStaffInfo implements Parcelable{
        private String FacilitatorID;
        private String FacilitatorName;
        private String Number;
        private String Name;
        private String Description;
        private String HeadImg;
        /**
         * Stored as a plain int and written with writeInt; no range of values is enforced here.
         */
        private int Gender;
        private String Speciality;
        private String Titile;
        private String WeChat;
        private String Mail;
        private String TelNumber;
        private String PassWord;
        private boolean IsDeleted;
        private boolean IsEnabled;
        private String ID;
        /**
         * Defaults to false and is toggled through setChecked; writeToParcel includes it as the
         * last byte, so a selection made before parcelling survives the round trip.
         */
        private boolean isChecked;

        public String getFacilitatorID() {
            return FacilitatorID;
        }

        public void setFacilitatorID(String FacilitatorID) {
            this.FacilitatorID = FacilitatorID;
        }

        public String getFacilitatorName() {
            return FacilitatorName;
        }

        public void setFacilitatorName(String FacilitatorName) {
            this.FacilitatorName = FacilitatorName;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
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

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getSpeciality() {
            return Speciality;
        }

        public void setSpeciality(String Speciality) {
            this.Speciality = Speciality;
        }

        public String getTitile() {
            return Titile;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getMail() {
            return Mail;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public String getTelNumber() {
            return TelNumber;
        }

        public void setTelNumber(String TelNumber) {
            this.TelNumber = TelNumber;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Reads back in exactly the order writeToParcel writes: six strings, the Gender int, six
         * more strings, the two status bytes, ID, then the selection byte. Adding, removing or
         * reordering a field on one side only shifts every later read onto the wrong value.
         */
        protected ServiceStaffInfo(Parcel in) {
            FacilitatorID = in.readString();
            FacilitatorName = in.readString();
            Number = in.readString();
            Name = in.readString();
            Description = in.readString();
            HeadImg = in.readString();
            Gender = in.readInt();
            Speciality = in.readString();
            Titile = in.readString();
            WeChat = in.readString();
            Mail = in.readString();
            TelNumber = in.readString();
            PassWord = in.readString();
            // Any non-zero byte reads as true; writeToParcel only writes 1 or 0, so a true flag
            // goes out as 1 and comes back true.
            IsDeleted = in.readByte() != 0;
            IsEnabled = in.readByte() != 0;
            ID = in.readString();
            isChecked = in.readByte() != 0;
        }

        /**
         * Required by the Parcelable contract: Android looks up this static field by name to
         * rebuild entries, so it must stay public, static and named CREATOR.
         */
        public static final Creator<ServiceStaffInfo> CREATOR = new Creator<ServiceStaffInfo>() {
            @Override
            public ServiceStaffInfo createFromParcel(Parcel in) {
                return new ServiceStaffInfo(in);
            }

            @Override
            public ServiceStaffInfo[] newArray(int size) {
                // Only allocates; every slot starts as null.
                return new ServiceStaffInfo[size];
            }
        };

        /**
         * No-argument constructor for building entries directly; it leaves strings null, Gender 0
         * and every flag false.
         */
        public ServiceStaffInfo() {

        }

        @Override
        public int describeContents() {
            // Zero means the parcelled data holds no file descriptors, which fits since only
            // strings, an int and bytes are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(FacilitatorID);
            parcel.writeString(FacilitatorName);
            parcel.writeString(Number);
            parcel.writeString(Name);
            parcel.writeString(Description);
            parcel.writeString(HeadImg);
            parcel.writeInt(Gender);
            parcel.writeString(Speciality);
            parcel.writeString(Titile);
            parcel.writeString(WeChat);
            parcel.writeString(Mail);
            parcel.writeString(TelNumber);
            parcel.writeString(PassWord);
            parcel.writeByte((byte) (IsDeleted ? 1 : 0));
            parcel.writeByte((byte) (IsEnabled ? 1 : 0));
            parcel.writeString(ID);
            parcel.writeByte((byte) (isChecked ? 1 : 0));
        }
    }
}
