package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

/**
 * CallCenterSaledExceptionBean：接口返回的数据
 */
public class CallCenterSaledExceptionBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String SignStateName;
        private String SignRemark;
        private String ChargeAmount;
        private int SignState;

        public String getSignStateName() {
            return SignStateName;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public int getSignState() {
            return SignState;
        }
    }
}
