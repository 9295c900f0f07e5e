/*
 * Shows a received shipment's products using the read-only product rows, adding only a named way
 * to load them.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;

import com.selnerio.esh.domain.workorder.ProductNewBean;

import java.util.List;

/**
 * Products of a shipment being received.
 */
public class LogisticsReceiveGoodsProductAdapter extends LookLogisticsProductAdapter {

    public LogisticsReceiveGoodsProductAdapter(Context context) {
        super(context);
    }

    /**
     * Loads the products through the base adapter's setData.
     */
    public void setProducts(List<ProductNewBean.ResultValueBean.Bean> products) {
        setData(products);
    }
}
