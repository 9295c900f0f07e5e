/*
 * Models a page of service reminders as read-only rows of display names, a date string and an ID.
 */
package com.selnerio.esh.domain.application.customer.serviceplan;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 服务提醒 list reply: one page of service reminders.
 */
public class PlanRemindBean extends BaseResponse<List<PlanRemindBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String CustomerName;
        /**
         * Keep the field name exactly as spelled. Under Gson's default naming it must match the
         * reply key, so renaming the field would leave it null.
         */
        private String CustemerProductName;
        private String ServiceCategoryName;
        /**
         * ServiceDate stays a string; nothing here sorts or parses it.
         */
        private String ServiceDate;
        private String ProcessStateName;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCustemerProductName() {
            return CustemerProductName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public String getServiceDate() {
            return ServiceDate;
        }

        public String getProcessStateName() {
            return ProcessStateName;
        }
    }
}
