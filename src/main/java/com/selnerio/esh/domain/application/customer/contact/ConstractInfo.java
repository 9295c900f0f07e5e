/*
 * Read-only contact record: all thirteen fields are exposed only through getters, and the class is
 * Serializable so a whole contact can be passed on as one object.
 */
package com.selnerio.esh.domain.application.customer.contact;

import java.io.Serializable;

/**
 * 联系人: one contact of a customer, as the server sends it and as the edit screen receives it.
 */
public class ConstractInfo implements Serializable {

    private String ID;
    private String CustomerID;
    private String CustomerName;
    private String Name;
    private String Title;
    /**
     * Gender is an int code; when no value is supplied it reads 0.
     */
    private int Gender;
    /**
     * Dial and Telephone are separate strings, so neither is derived from the other.
     */
    private String Dial;
    private String Telephone;
    private String Mail;
    private String Area;
    private String Address;
    private String Remark;
    private boolean IsMain;

    public String getID() {
        return ID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public int getGender() {
        return Gender;
    }

    public String getDial() {
        return Dial;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getMail() {
        return Mail;
    }

    public String getArea() {
        return Area;
    }

    public String getAddress() {
        return Address;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * The getter is named isMain, so JavaBeans introspection reports a property called main, not
     * IsMain.
     */
    public boolean isMain() {
        return IsMain;
    }
}
