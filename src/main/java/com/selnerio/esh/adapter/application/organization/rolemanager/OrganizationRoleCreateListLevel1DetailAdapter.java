package com.selnerio.esh.adapter.application.organization.rolemanager;

import android.content.Context;

/**
 * The permission tree of a role on its detail screen: the ticks are shown, not changed.
 */
public class OrganizationRoleCreateListLevel1DetailAdapter extends OrganizationRoleCreateListLevel1Adapter {

    public OrganizationRoleCreateListLevel1DetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean isEditable() {
        return false;
    }
}
