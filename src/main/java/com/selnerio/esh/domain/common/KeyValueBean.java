/*
 * Keeps one key/value choice, with a selection flag, that can be passed between Android components
 * as a Parcelable. The parcel constructor reads Key, Value, Exception and isChecked in exactly the
 * order writeToParcel writes them. A new field must go into the same position in both methods, or
 * every later value is misread. ObjArrayEntity adds nothing and inherits this behaviour.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 键值对: Key is the id sent to the server, Value the text shown; isChecked marks the chosen row.
 */
public class KeyValueBean implements Parcelable {

    private String Key;
    private String Value;
    private boolean Exception;
    private boolean isChecked;

    public KeyValueBean() {
    }

    protected KeyValueBean(Parcel in) {
        Key = in.readString();
        Value = in.readString();
        // Booleans travel as one byte each: true is written as 1 and false as 0, and any nonzero
        // byte reads back as true.
        Exception = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Key);
        dest.writeString(Value);
        dest.writeByte((byte) (Exception ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyValueBean> CREATOR = new Creator<KeyValueBean>() {
        @Override
        public KeyValueBean createFromParcel(Parcel in) {
            return new KeyValueBean(in);
        }

        @Override
        public KeyValueBean[] newArray(int size) {
            return new KeyValueBean[size];
        }
    };

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public boolean isException() {
        return Exception;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 选择结果: the chosen item's id and text, read back as a KeyValueBean.
     */
    public static class ObjArrayEntity extends KeyValueBean {
    }
}
