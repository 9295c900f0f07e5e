package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerServiceReportBean extends BaseResponse<CustomerServiceReportBean.ResultValueBean> {


    public static class ResultValueBean implements Serializable {

        private String AccessoryList;
        private String ServiceSuportList;
        private String StatementList;
        private String WorkOrderList;

        public String getAccessoryList() {
            return AccessoryList;
        }

        public String getServiceSuportList() {
            return ServiceSuportList;
        }

        public String getStatementList() {
            return StatementList;
        }

        public String getWorkOrderList() {
            return WorkOrderList;
        }

    }
}
