package com.selnerio.esh.domain.application.settlement.customersettlement;

import java.util.List;

/**
 * CustomerSettlementBean：接口返回的数据
 */
public class CustomerSettlementBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;

        public String getID() {
            return ID;
        }
    }
}
