/*
 * Carries four lists of chosen filter values that can be set but are never read through a method;
 * any list left unset stays null.
 */
package com.selnerio.esh.domain.application.accessory.netinventory;

import java.util.List;

/**
 * The choices a search screen's filter was answered with: networks, staff, types and warehouses.
 */
public class InventoryFilterResulter {
    private List<String> NetWorkList;
    private List<String> StaffList;
    private List<String> TypeList;
    private List<String> WarehouseList;

    /**
     * The parameters have the same names as the fields, so this. is required here; without it each
     * setter would assign the parameter to itself.
     */
    public void setNetWorkList(List<String> NetWorkList) {
        this.NetWorkList = NetWorkList;
    }

    public void setStaffList(List<String> StaffList) {
        this.StaffList = StaffList;
    }

    public void setTypeList(List<String> TypeList) {
        this.TypeList = TypeList;
    }

    public void setWarehouseList(List<String> WarehouseList) {
        this.WarehouseList = WarehouseList;
    }
}
