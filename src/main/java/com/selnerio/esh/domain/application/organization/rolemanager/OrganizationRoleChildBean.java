/*
 * The middle level of a three-level permission tree. OrganizationRoleGroupBean holds these entries
 * in its PermissionInfoList, and each entry holds OrganizationRoleChildChildBean leaves in
 * PermissionList.
 */
package com.selnerio.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleChildBean {

    private String Name;
    private boolean IsChecked;
    private List<OrganizationRoleChildChildBean> PermissionList;
    /**
     * The open flag is separate from IsChecked. Nothing here keeps either flag in step with the
     * child entries, so callers must update both levels themselves.
     */
    private boolean open;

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

    public List<OrganizationRoleChildChildBean> getPermissionList() {
        return PermissionList;
    }

    public void setPermissionList(List<OrganizationRoleChildChildBean> PermissionList) {
        this.PermissionList = PermissionList;
    }

}
