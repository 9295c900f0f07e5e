/*
 * Holds a reply whose ResultValue is a list of OrderViewItem entries, each with an ID, name, type,
 * total count and view type. OrderViewItem implements Parcelable, so single items or arrays can go
 * into an Intent or Bundle and be rebuilt through CREATOR. writeToParcel and the Parcel
 * constructor share one field order. The outer class is not Parcelable, so only the items travel
 * that way.
 */
package com.selnerio.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkOrderView {

    private String ErrorMsg;
    private int ResultCode;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<OrderViewItem> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<OrderViewItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declared after the accessors, which has no effect; it stays null unless set.
     */
    private List<OrderViewItem> ResultValue;

    /**
     * Static, so items carry no hidden reference to a WorkOrderView and CREATOR can be a static
     * member.
     */
    public static class OrderViewItem implements Parcelable {

        private String ID;
        private String Name;
        private String Type;
        private int TotalCount;
        private int ViewType;

        /**
         * Empty public constructor for code that builds an item and fills it through setters; the
         * Parcel constructor is protected.
         */
        public OrderViewItem() {
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public String getType() {
            return Type;
        }

        public int getViewType() {
            return ViewType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setViewType(int ViewType) {
            this.ViewType = ViewType;
        }

        @Override
        public int describeContents() {
            // 0 means the flattened item contains no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is a contract: the Parcel constructor reads back ID, Name, Type,
            // TotalCount and ViewType in exactly this sequence. Adding or moving a field here
            // needs the same change there, or later values are read into the wrong fields.
            dest.writeString(this.ID);
            dest.writeString(this.Name);
            dest.writeString(this.Type);
            dest.writeInt(this.TotalCount);
            dest.writeInt(this.ViewType);
        }

        protected OrderViewItem(Parcel in) {
            this.ID = in.readString();
            this.Name = in.readString();
            this.Type = in.readString();
            this.TotalCount = in.readInt();
            this.ViewType = in.readInt();
        }

        public static final Creator<OrderViewItem> CREATOR = new Creator<OrderViewItem>() {
            @Override
            public OrderViewItem createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes the five values in write
                // order.
                return new OrderViewItem(source);
            }

            @Override
            public OrderViewItem[] newArray(int size) {
                // Returns an array of nulls sized for the list being unparcelled.
                return new OrderViewItem[size];
            }
        };
    }
}
