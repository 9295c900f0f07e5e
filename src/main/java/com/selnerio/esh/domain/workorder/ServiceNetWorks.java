/*
 * Reply of the service networks a work order may be assigned to.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The envelope itself is not Parcelable; only its ServiceNetWorkItem rows are.
 */
public class ServiceNetWorks {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null when the reply carries no networks.
     */
    private List<ServiceNetWorkItem> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<ServiceNetWorkItem> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ServiceNetWorkItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Parcelable, so the assignment screen can hand the chosen network back in an intent.
     */
    public static class ServiceNetWorkItem implements Parcelable {
        private String ID;
        private String Name;

        /**
         * The empty constructor lets an item be created blank and filled through its setters.
         */
        public ServiceNetWorkItem() {
        }

        /**
         * Reads ID, then Name, the same order writeToParcel writes them; unlike ServiceNetInfo
         * there is no checked flag.
         */
        protected ServiceNetWorkItem(Parcel in) {
            ID = in.readString();
            Name = in.readString();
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above.
            dest.writeString(ID);
            dest.writeString(Name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each item rebuilt from a Parcel goes through the protected constructor.
         */
        public static final Creator<ServiceNetWorkItem> CREATOR = new Creator<ServiceNetWorkItem>() {
            @Override
            public ServiceNetWorkItem createFromParcel(Parcel in) {
                return new ServiceNetWorkItem(in);
            }

            @Override
            public ServiceNetWorkItem[] newArray(int size) {
                return new ServiceNetWorkItem[size];
            }
        };
    }
}
