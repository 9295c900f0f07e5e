package com.selnerio.esh.domain.application.settlement.staffsettlementform;

import java.util.List;

/**
 * StaffSettlementFormOverBean：接口返回的数据
 */
public class StaffSettlementFormOverBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

    }
}
