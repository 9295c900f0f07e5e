/*
 * Carries a tracked staff member's ID, name, phone and NeedLocation flag from one Android screen
 * to another as a Parcelable; writeToParcel and the Parcel constructor must list the fields in the
 * same order, or each value lands in the wrong field.
 */
package com.selnerio.esh.domain.application.office.stafftrack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * StaffTrackInfo：需要追踪的服务人员，在员工轨迹列表和轨迹详情之间传递
 */
public class StaffTrackInfo implements Parcelable {
    private String ID;
    private String Name;
    private String Telephone;
    private boolean NeedLocation;

    protected StaffTrackInfo(Parcel in) {
        ID = in.readString();
        Name = in.readString();
        Telephone = in.readString();
        // The flag travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        NeedLocation = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(Telephone);
        dest.writeByte((byte) (NeedLocation ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<StaffTrackInfo> CREATOR = new Creator<StaffTrackInfo>() {
        @Override
        public StaffTrackInfo createFromParcel(Parcel in) {
            return new StaffTrackInfo(in);
        }

        @Override
        public StaffTrackInfo[] newArray(int size) {
            return new StaffTrackInfo[size];
        }
    };

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public boolean isNeedLocation() {
        return NeedLocation;
    }
}
