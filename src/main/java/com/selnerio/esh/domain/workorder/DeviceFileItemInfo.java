/*
 * Describes one field of a device file form: its ID, its display name, a numeric FiledType,
 * required and shown flags, selectable Options as KeyValueBean entries, and three separate value
 * strings. No value is derived from another, so the caller must set ListValue, TextValue and Value
 * one by one.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.KeyValueBean;

import java.util.List;

public class DeviceFileItemInfo {
    private String ID;
    private boolean IsRequired;
    private boolean IsShow;
    private String ListValue;
    private String Name;
    private List<KeyValueBean> Options;
    private String TextValue;
    private String Value;
    private int FiledType;

    public int getFiledType() {
        return FiledType;
    }

    public void setFiledType(int filedType) {
        FiledType = filedType;
    }

    /**
     * isShow and isIsShow read the same IsShow field, and setShow and setIsShow both write it. The
     * same holds for isRequired, isIsRequired, setRequired and setIsRequired on IsRequired, so
     * either name gives the same result.
     */
    public boolean isShow() {
        return IsShow;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }

    public String getID() {
        return ID;
    }

    public String getListValue() {
        return ListValue;
    }

    public String getName() {
        return Name;
    }

    public List<KeyValueBean> getOptions() {
        return Options;
    }

    public String getTextValue() {
        return TextValue;
    }

    public String getValue() {
        return Value;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


    public boolean isIsRequired() {
        return IsRequired;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsRequired(boolean IsRequired) {
        this.IsRequired = IsRequired;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    public void setListValue(String ListValue) {
        this.ListValue = ListValue;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOptions(List<KeyValueBean> options) {
        Options = options;
    }

    public void setTextValue(String textValue) {
        TextValue = textValue;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * A plain Key and Value string pair with accessors and no other logic.
     */
    public static class SelectValueBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
