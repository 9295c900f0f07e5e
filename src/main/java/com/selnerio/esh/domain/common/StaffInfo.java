package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * 人员: one staff member as the server lists them; isChecked marks the chosen ones.
 */
public class StaffInfo implements Parcelable {

    private String StaffID;
    private String Name;
    private boolean isChecked;

    public String getStaffID() {
        return StaffID;
    }

    public String getName() {
        return Name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public StaffInfo() {
    }

    /**
     * Parcelled as its JSON, the same form the server sends.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StaffInfo> CREATOR = new Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), StaffInfo.class);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };
}
