package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

/**
 * CallCenterSaledRefundBean：接口返回的数据
 */
public class CallCenterSaledRefundBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ChargeAmount;

        public String getChargeAmount() {
            return ChargeAmount;
        }
    }
}
