/*
 * The top level of the permission tree. Each group holds OrganizationRoleChildBean entries in
 * PermissionInfoList, and those in turn hold leaf entries.
 */
package com.selnerio.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleGroupBean {

    private String Name;
    /**
     * IsChecked and open are stored independently of the entries below. Nothing here derives the
     * group's state from its children, so a caller that toggles one level must update the others.
     */
    private boolean IsChecked;
    private boolean open;
    private List<OrganizationRoleChildBean> PermissionInfoList;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public List<OrganizationRoleChildBean> getPermissionInfoList() {
        return PermissionInfoList;
    }

    public void setPermissionInfoList(List<OrganizationRoleChildBean> PermissionInfoList) {
        this.PermissionInfoList = PermissionInfoList;
    }

}
