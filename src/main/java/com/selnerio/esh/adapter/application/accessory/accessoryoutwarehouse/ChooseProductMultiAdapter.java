package com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;

import com.selnerio.esh.domain.common.OrganizeInventoryBean;

/**
 * A level of a warehouse's product stock tree: categories to open, and products (typeInt 3) with
 * the stock held, ticked when chosen.
 */
public class ChooseProductMultiAdapter extends ChooseAccessoryProductMultiAdapter {

    public ChooseProductMultiAdapter(Context context) {
        super(context);
    }

    @Override
    protected OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean getGoods(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getProduct();
    }

    @Override
    protected int getStock(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getProductCount();
    }
}
