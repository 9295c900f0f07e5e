package com.selnerio.esh.domain.application.accessory.netallocation;

import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import java.util.List;

/**
 * AllocationListBean：接口返回的数据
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
