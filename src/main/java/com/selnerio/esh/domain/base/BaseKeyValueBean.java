package com.selnerio.esh.domain.base;

import java.io.Serializable;

/**
 * 键值对: Key is the id, Value the text shown; isChecked marks the chosen row.
 */
public class BaseKeyValueBean implements Serializable {

    private String Key;
    private String Value;
    private boolean isChecked;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
