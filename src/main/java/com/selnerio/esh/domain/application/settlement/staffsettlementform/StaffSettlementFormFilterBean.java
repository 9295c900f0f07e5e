package com.selnerio.esh.domain.application.settlement.staffsettlementform;

/**
 * StaffSettlementFormFilterBean：接口返回的数据
 */
public class StaffSettlementFormFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

    }
}
