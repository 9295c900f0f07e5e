/*
 * Holds one product line read from a stock document: its id, name, code, brand, type, amount and
 * picture address, exposed through getters only.
 */
package com.selnerio.esh.domain.base;

/**
 * 产品明细: one product line of a stock document.
 */
public class BaseProductBean {

    private String ID;
    private String Name;
    private String Code;
    private String Brand;
    private String Type;
    /**
     * Count has no setter and defaults to 0 when never filled.
     */
    private int Count;
    private String ImgUrl;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }

    public String getBrand() {
        return Brand;
    }

    public String getType() {
        return Type;
    }

    public int getCount() {
        return Count;
    }

    public String getImgUrl() {
        return ImgUrl;
    }
}
