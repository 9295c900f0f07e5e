package com.selnerio.esh.domain.base;

/**
 * 操作: an action the server offers on a document; Key is its code, Value the button text.
 */
public class BaseActionBean {

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
