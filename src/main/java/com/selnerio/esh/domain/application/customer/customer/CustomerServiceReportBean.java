package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * Reply of getCustomerReport: a customer's service report for a period, as four lists of rows
 * (work orders, charges, accessories, services), each row a name with its count and amount.
 */
public class CustomerServiceReportBean extends BaseResponse<CustomerServiceReportBean.ResultValueBean> {

    public static class ResultValueBean {

        private List<ReportItem> WorkOrderList;
        private List<ReportItem> StatementList;
        private List<ReportItem> AccessoryList;
        private List<ReportItem> ServiceSuportList;

        public List<ReportItem> getWorkOrderList() {
            return WorkOrderList;
        }

        public List<ReportItem> getStatementList() {
            return StatementList;
        }

        public List<ReportItem> getAccessoryList() {
            return AccessoryList;
        }

        public List<ReportItem> getServiceSuportList() {
            return ServiceSuportList;
        }
    }

    public static class ReportItem {

        private String Name;
        private String Count;
        private String Amount;

        public String getName() {
            return Name;
        }

        public String getCount() {
            return Count;
        }

        public String getAmount() {
            return Amount;
        }
    }
}
