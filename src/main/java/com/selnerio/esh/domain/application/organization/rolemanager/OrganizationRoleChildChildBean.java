/*
 * The leaf of the permission tree and the only level that carries an ID; it also holds a name, a
 * description typed as Object, and checked and open flags.
 */
package com.selnerio.esh.domain.application.organization.rolemanager;

public class OrganizationRoleChildChildBean {

    private String ID;
    private String Name;
    private Object Description;
    private boolean IsChecked;
    private boolean open;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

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

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    /**
     * Named isIsChecked/setIsChecked, unlike the isChecked/setChecked pair on the two upper
     * levels, so code walking the tree must call a different accessor here.
     */
    public boolean isIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean IsChecked) {
        this.IsChecked = IsChecked;
    }
}
