/*
 * Passes one device file path between Android components as a Parcelable: writeToParcel writes
 * only path, and CREATOR rebuilds an Image from that one string.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片: one picture chosen from the album; path is its file on the device.
 */
public class Image implements Parcelable {

    public String path;

    public Image(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            // Parcel.readString returns null when null was written, so a null path round-trips as
            // null.
            return new Image(in.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
