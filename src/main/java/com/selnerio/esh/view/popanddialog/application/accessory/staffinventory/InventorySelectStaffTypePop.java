package com.selnerio.esh.view.popanddialog.application.accessory.staffinventory;

import android.content.Context;

/**
 * The staff-type choice of the staff summaries: one type is picked from the list.
 */
public class InventorySelectStaffTypePop extends InventorySelectStatePop {

    public InventorySelectStaffTypePop(Context context) {
        super(context);
    }
}
