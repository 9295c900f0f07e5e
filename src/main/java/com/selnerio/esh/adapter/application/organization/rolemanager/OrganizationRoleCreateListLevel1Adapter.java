/*
 * Shows a role's permissions as a tree of check boxes built in code: each list row holds one
 * group, with its permission sets indented once and their permissions indented twice. Ticks live
 * in the beans: each listener writes to its bean, and the group and set listeners also push the
 * new value down through setChild and redraw the list so the lower boxes show it. isEditable lets
 * a subclass show the same tree with the boxes disabled.
 */
package com.selnerio.esh.adapter.application.organization.rolemanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleChildBean;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleChildChildBean;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleGroupBean;

/**
 * The permission tree of a role, one row per group: the group, its permission sets and their
 * permissions, each with a check box. Ticking a level ticks everything under it; the beans keep the
 * ticks, and they are what the screen posts.
 */
public class OrganizationRoleCreateListLevel1Adapter extends BaseCommonAdapter<OrganizationRoleGroupBean> {

    public OrganizationRoleCreateListLevel1Adapter(Context context) {
        super(context);
    }

    /** Whether the ticks can be changed; the detail screen only shows them. */
    protected boolean isEditable() {
        return true;
    }

    /**
     * Builds a fresh row on each call and does not use convertView, so listeners from other rows
     * never stay attached.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrganizationRoleGroupBean group = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 12, 24, 12);
        // Ticking or unticking the group sets every set and permission under it to the same value;
        // the change flows downward only.
        row.addView(box(group.getName(), group.isChecked(), 0, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                group.setChecked(isChecked);
                if (group.getPermissionInfoList() != null) {
                    for (OrganizationRoleChildBean child : group.getPermissionInfoList()) {
                        setChild(child, isChecked);
                    }
                }
                notifyDataSetChanged();
            }
        }));
        // A group or set without a list simply shows no lower boxes.
        if (group.getPermissionInfoList() != null) {
            for (final OrganizationRoleChildBean child : group.getPermissionInfoList()) {
                row.addView(box(child.getName(), child.isChecked(), 1, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setChild(child, isChecked);
                        notifyDataSetChanged();
                    }
                }));
                if (child.getPermissionList() == null) {
                    continue;
                }
                for (final OrganizationRoleChildChildBean permission : child.getPermissionList()) {
                    // A permission changes only its own bean and does not redraw the list.
                    row.addView(box(permission.getName(), permission.isIsChecked(), 2, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            permission.setIsChecked(isChecked);
                        }
                    }));
                }
            }
        }
        return row;
    }

    /**
     * Sets a permission set and all its permissions to one value; both the group and the set
     * listeners use it.
     */
    private static void setChild(OrganizationRoleChildBean child, boolean checked) {
        child.setChecked(checked);
        if (child.getPermissionList() != null) {
            for (OrganizationRoleChildChildBean permission : child.getPermissionList()) {
                permission.setIsChecked(checked);
            }
        }
    }

    /**
     * Indents by level at 40 pixels a step, so levels 0, 1 and 2 start at 0, 40 and 80.
     */
    private CheckBox box(String name, boolean checked, int level, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox box = new CheckBox(context);
        box.setText(name);
        box.setChecked(checked);
        box.setPadding(level * 40, 0, 0, 0);
        box.setEnabled(isEditable());
        // The listener is attached after setChecked, so drawing the starting tick from the bean
        // does not fire it and rewrite the beans.
        box.setOnCheckedChangeListener(listener);
        return box;
    }
}
