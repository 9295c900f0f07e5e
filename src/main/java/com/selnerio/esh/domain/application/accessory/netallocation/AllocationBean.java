package com.selnerio.esh.domain.application.accessory.netallocation;

/**
 * AllocationBean：接口返回的数据
 */
public class AllocationBean {

    private String ID;

    public String getID() {
        return ID;
    }
}
