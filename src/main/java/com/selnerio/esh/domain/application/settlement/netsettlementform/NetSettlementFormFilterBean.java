/*
 * Holds the filter choices for network settlement orders as three BaseFilter lists in one
 * ResultValue object: networks, service spaces and states.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * NetSettlementFormFilterBean：接口返回的数据
 */
public class NetSettlementFormFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Any list the reply omits stays null, so callers need a null check before showing its
     * options.
     */
    public static class ResultValueBean {
        private List<BaseFilter> NetWorkList;
        private List<BaseFilter> ServiceSpaceList;
        private List<BaseFilter> StateList;

        public List<BaseFilter> getNetWorkList() {
            return NetWorkList;
        }

        public List<BaseFilter> getServiceSpaceList() {
            return ServiceSpaceList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }
    }
}
