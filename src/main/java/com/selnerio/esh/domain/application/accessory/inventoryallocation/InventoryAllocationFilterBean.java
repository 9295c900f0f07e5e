/*
 * Supplies the two warehouse option lists used to filter transfers, outgoing and incoming, as
 * BaseFilter entries. Both lists are read-only and null until filled.
 */
package com.selnerio.esh.domain.application.accessory.inventoryallocation;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 调拨筛选项：调出仓库、调入仓库
 */
public class InventoryAllocationFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<BaseFilter> WarehouseList;
        private List<BaseFilter> TargetWarehouseList;

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public List<BaseFilter> getTargetWarehouseList() {
            return TargetWarehouseList;
        }
    }
}
