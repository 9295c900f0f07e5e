package com.selnerio.esh.domain.application.accessory.inventoryallocation;

/**
 * InventoryAllocationFilterBean：接口返回的数据
 */
public class InventoryAllocationFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

    }
}
