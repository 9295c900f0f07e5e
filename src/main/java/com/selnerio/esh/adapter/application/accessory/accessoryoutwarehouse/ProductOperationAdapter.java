/*
 * Shows warehouse product lines in the stock-line rows of AccessoryOperationAdapter and changes
 * only what a row reads: the product instead of the accessory, and the product count as the stock.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;

import com.selnerio.esh.domain.common.OrganizeInventoryBean;

import java.util.ArrayList;

/**
 * Products taken from a warehouse's stock, in the rows of the accessory lines.
 */
public class ProductOperationAdapter extends AccessoryOperationAdapter {

    public ProductOperationAdapter(Context context, ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list) {
        super(context, list);
    }

    @Override
    protected OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean getGoods(OrganizeInventoryBean.ResultValueBean.Bean item) {
        // A null product gives the row the line's own name and a blank info line.
        return item.getProduct();
    }

    @Override
    protected int getStock(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getProductCount();
    }
}
