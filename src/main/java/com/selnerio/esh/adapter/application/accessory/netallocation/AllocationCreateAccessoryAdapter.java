/*
 * Adds to the accessory operation rows, with delete and price display switched on in the
 * constructor. Each list change from the base adapter is passed to one optional listener, so the
 * owning screen can react to the items that remain.
 */
package com.selnerio.esh.adapter.application.accessory.netallocation;

import android.content.Context;

import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessories of an allocation request: editable counts with prices, and a delete that reports
 * the list left.
 */
public class AllocationCreateAccessoryAdapter extends AccessoryOperationAdapter {

    private AddBeijianListener addBeijianListener;

    public AllocationCreateAccessoryAdapter(Context context, ArrayList<AccessoryItemDetail> list) {
        super(context, list);
        setShowDelete(true);
        setShowPrice(true);
    }

    public void setAddBeijianListener(AddBeijianListener addBeijianListener) {
        this.addBeijianListener = addBeijianListener;
    }

    /**
     * Passes the adapter's own list object, not a copy, and does nothing while no listener is set.
     */
    @Override
    protected void onListChanged() {
        if (addBeijianListener != null) {
            addBeijianListener.onListChanged(list);
        }
    }

    public interface AddBeijianListener {
        void onListChanged(List<AccessoryItemDetail> list);
    }
}
