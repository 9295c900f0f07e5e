/*
 * A staff member offered in a staff picker; checked marks the one chosen.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class MaintainEmployee implements Parcelable {
    private String ID;
    private String Name;
    private boolean checked;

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

    /**
     * Parcelled as its JSON, so the staff picker can hand the chosen employee back in an Intent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaintainEmployee> CREATOR = new Creator<MaintainEmployee>() {
        @Override
        public MaintainEmployee createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MaintainEmployee.class);
        }

        @Override
        public MaintainEmployee[] newArray(int size) {
            return new MaintainEmployee[size];
        }
    };
}
