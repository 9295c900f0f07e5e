package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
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
