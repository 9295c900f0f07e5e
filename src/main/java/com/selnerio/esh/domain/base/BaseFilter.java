package com.selnerio.esh.domain.base;

import java.io.Serializable;

/**
 * 筛选项: one option of a filter list as the server sends it; isChecked marks the chosen options.
 */
public class BaseFilter implements Serializable {

    private String ID;
    private String Key;
    private String Name;
    private int StockType;
    private boolean isChecked;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getKey() {
        return Key;
    }

    public String getName() {
        return Name;
    }

    public int getStockType() {
        return StockType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
