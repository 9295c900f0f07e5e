/*
 * Carries a chosen approver's name and ID between Android screens by writing both strings into a
 * Parcel and rebuilding the object from it through CREATOR.
 */
package com.selnerio.esh.domain.application.office.approval;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审批人：选择后在界面之间传递
 */
public class ApprovalStaff implements Parcelable {

    private String Name;
    private String ID;

    /**
     * The only constructor, and it reads in the order writeToParcel writes, Name then ID; swapping
     * either side would put the ID into Name.
     */
    protected ApprovalStaff(Parcel in) {
        Name = in.readString();
        ID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(ID);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ApprovalStaff> CREATOR = new Creator<ApprovalStaff>() {
        @Override
        public ApprovalStaff createFromParcel(Parcel in) {
            return new ApprovalStaff(in);
        }

        @Override
        public ApprovalStaff[] newArray(int size) {
            return new ApprovalStaff[size];
        }
    };

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }
}
