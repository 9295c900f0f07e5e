package com.selnerio.esh.adapter.application.organization.personmanager;

import android.content.Context;

/**
 * Rows of a service network's staff list, shown like the staff list.
 */
public class OrganizationPersonListAdapter extends OrganizationPersonHomeListAdapter {

    public OrganizationPersonListAdapter(Context context) {
        super(context);
    }
}
