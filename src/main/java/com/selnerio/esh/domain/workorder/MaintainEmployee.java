/*
 * A staff member offered in a staff picker; checked marks the one chosen.
 */
package com.selnerio.esh.domain.workorder;


public class MaintainEmployee {
    private String ID;
    private String Name;
    private boolean checked;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
