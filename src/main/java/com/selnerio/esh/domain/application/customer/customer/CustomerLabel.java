package com.selnerio.esh.domain.application.customer.customer;

/**
 * 客户标签: one label a customer can carry; isChecked marks the chosen ones.
 */
public class CustomerLabel {

    private String ID;
    private String Name;
    private boolean Checked;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean value) {
        this.Checked = value;
    }
}
