/*
 * Carries one row of a simple list: id, name, a numeric type, price, phone, time, a picture and a
 * link, plus an isChecked flag a screen can toggle. Every field has a setter, so rows can be built
 * in code as well as read from a reply.
 */
package com.selnerio.esh.domain.common;

import java.io.Serializable;

/**
 * 显示项: a name with the id, type, price, picture and time one row of a simple list shows.
 */
public class CeShiBean implements Serializable {

    private String ID;
    private String Name;
    private int Type;
    private double Price;
    /**
     * HeadImg and Url have setters but no getters, so nothing in this class reads them back.
     */
    private String HeadImg;
    private String Phone;
    private String Time;
    private String Url;
    /**
     * isChecked starts false and changes only through setChecked.
     */
    private boolean isChecked;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
