/*
 * A service network offered in a network picker; checked marks the one chosen. Parcelable, so a
 * picker can hand the chosen network back in an intent.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelled field by field, unlike the JSON-based Parcelables in this package.
 */
public class ServiceNetInfo implements Parcelable {
    private String ID;
    private String Name;
    private boolean checked;

    public ServiceNetInfo() {
    }

    /**
     * Reads ID, then Name, then the checked byte, the same order writeToParcel writes them;
     * changing one order without the other shifts every field.
     */
    protected ServiceNetInfo(Parcel in) {
        ID = in.readString();
        Name = in.readString();
        // Any non-zero byte reads back as true; writeToParcel writes only 1 or 0.
        checked = in.readByte() != 0;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor.
        dest.writeString(ID);
        dest.writeString(Name);
        // The boolean goes over as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceNetInfo> CREATOR = new Creator<ServiceNetInfo>() {
        @Override
        public ServiceNetInfo createFromParcel(Parcel in) {
            // Goes through the protected Parcel constructor, so reading is defined in one place.
            return new ServiceNetInfo(in);
        }

        @Override
        public ServiceNetInfo[] newArray(int size) {
            return new ServiceNetInfo[size];
        }
    };
}
