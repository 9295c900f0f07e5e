/*
 * Overrides only getRoleType, so each request loadRoles sends carries roleType=2.
 */
package com.selnerio.esh.fragment.application.organization.rolemanager;

/**
 * 角色管理 · 网点角色：列出类型 2 的角色，其余同总部角色页。
 */
public class OrganizationRoleNetFragment extends OrganizationRoleHeadFragment {

    @Override
    protected int getRoleType() {
        return 2;
    }
}
