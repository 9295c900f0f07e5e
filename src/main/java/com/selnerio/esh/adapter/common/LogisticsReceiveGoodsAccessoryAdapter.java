/*
 * Shows a received shipment's accessories using the read-only accessory rows, adding only a named
 * way to load them.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;

import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.List;

/**
 * Accessories of a shipment being received.
 */
public class LogisticsReceiveGoodsAccessoryAdapter extends LookLogisticsAccessoryAdapter {

    public LogisticsReceiveGoodsAccessoryAdapter(Context context) {
        super(context);
    }

    /**
     * Loads the accessories through the base adapter's setData.
     */
    public void setAccessories(List<AccessoryItemDetail> accessories) {
        setData(accessories);
    }
}
