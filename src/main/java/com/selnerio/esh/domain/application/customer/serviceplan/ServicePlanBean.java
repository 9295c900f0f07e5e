/*
 * Models a page of service plans as read-only rows carrying names, number, state, type, service
 * type, start, end and an ID.
 */
package com.selnerio.esh.domain.application.customer.serviceplan;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 服务计划 list reply: one page of service plans.
 */
public class ServicePlanBean extends BaseResponse<List<ServicePlanBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String PlanName;
        private String PlanNumber;
        /**
         * Only the display names of state and type arrive here, not their numeric codes, which the
         * detail bean carries.
         */
        private String PlanStateName;
        private String PlanTypeName;
        private String ServiceCategoryName;
        /**
         * PlanStart and PlanEnd are strings as sent. Nothing here parses them or checks that the
         * start comes before the end.
         */
        private String PlanStart;
        private String PlanEnd;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getPlanName() {
            return PlanName;
        }

        public String getPlanNumber() {
            return PlanNumber;
        }

        public String getPlanStateName() {
            return PlanStateName;
        }

        public String getPlanTypeName() {
            return PlanTypeName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public String getPlanStart() {
            return PlanStart;
        }

        public String getPlanEnd() {
            return PlanEnd;
        }
    }
}
