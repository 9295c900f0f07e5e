/*
 * Holds the staff that staff settlement orders can be filtered by, as one BaseFilter list inside a
 * ResultValue object; the list is null when the reply omits it.
 */
package com.selnerio.esh.domain.application.settlement.staffsettlementform;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * StaffSettlementFormFilterBean：接口返回的数据
 */
public class StaffSettlementFormFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<BaseFilter> StaffList;

        public List<BaseFilter> getStaffList() {
            return StaffList;
        }
    }
}
