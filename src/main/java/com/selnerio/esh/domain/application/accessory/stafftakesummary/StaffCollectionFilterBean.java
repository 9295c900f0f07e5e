package com.selnerio.esh.domain.application.accessory.stafftakesummary;

/**
 * StaffCollectionFilterBean：接口返回的数据
 */
public class StaffCollectionFilterBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }
}
