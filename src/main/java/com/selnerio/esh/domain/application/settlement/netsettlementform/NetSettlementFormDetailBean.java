/*
 * Holds the work orders within one network settlement order, with a result code; each row has a
 * work order number, customer name, service category name, amount and state name.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import java.util.List;

/**
 * NetSettlementFormDetailBean：接口返回的数据
 */
public class NetSettlementFormDetailBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * Unlike the NetSettlementFormBean rows, these rows carry no ID field, so nothing here tells
     * rows apart beyond the work order number.
     */
    public static class ResultValueBean {
        private String WorkOrderNumber;
        private String CustomerName;
        private String ServiceCategoryName;
        private String Amount;
        private String StateName;

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public String getAmount() {
            return Amount;
        }

        public String getStateName() {
            return StateName;
        }
    }
}
