/*
 * A key and its value.
 */
package com.selnerio.esh.domain.workorder;


/**
 * Both Key and Value are plain strings and are null until set.
 */
public class SelectValue {
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
