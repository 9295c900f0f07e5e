package com.selnerio.esh.domain.common;

import java.util.List;

/**
 * 客户产品列表: reply listing a customer's products.
 */
public class ProductSeriResult {

    private List<ChooseProductInfo> ResultValue;

    public List<ChooseProductInfo> getProductInfos() {
        return ResultValue;
    }
}
