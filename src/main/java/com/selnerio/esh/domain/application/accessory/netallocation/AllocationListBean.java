/*
 * Wraps a list response of AllocationBean records with a result code. ResultValue is null and
 * ResultCode is 0 until they are filled.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import java.util.List;

/**
 * 网点调拨列表
 */
public class AllocationListBean {

    private List<AllocationBean> ResultValue;
    private int ResultCode;

    public List<AllocationBean> getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }
}
