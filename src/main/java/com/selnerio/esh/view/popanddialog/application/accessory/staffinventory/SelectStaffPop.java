/*
 * A one-pick drop-down on top of InventorySelectStatePop: setFilters loads the options, show opens
 * it below an anchor unless it is already open, and a tap reports the chosen ID and name to its
 * own listener and then closes the popup.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.staffinventory;

import android.content.Context;
import android.view.View;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.Collections;
import java.util.List;

/**
 * The staff (or network) choice of the stock filters: one entry is picked from the list below the
 * anchor.
 */
public class SelectStaffPop extends InventorySelectStatePop {

    private OnServiccePersonSelectLsitener personListener;

    public interface OnServiccePersonSelectLsitener {
        void onSelected(List<String> ids, List<String> names);
    }

    public SelectStaffPop(Context context) {
        super(context);
    }

    public void setFilters(List<BaseFilter> filters) {
        setData(filters);
    }

    public void show(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
    }

    public void setOnServiccePersonSelectLsitener(OnServiccePersonSelectLsitener listener) {
        this.personListener = listener;
    }

    @Override
    protected void onChosen(BaseFilter chosen) {
        if (personListener != null) {
            personListener.onSelected(Collections.singletonList(chosen.getID()), Collections.singletonList(chosen.getName()));
        }
        dismiss();
    }
}
