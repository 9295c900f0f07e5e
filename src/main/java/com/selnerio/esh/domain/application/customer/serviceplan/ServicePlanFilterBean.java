/*
 * Holds the three option lists of the service-plan filter popup, filled only by parsing.
 */
package com.selnerio.esh.domain.application.customer.serviceplan;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getServicePlanFilter: the state, type and service type options of the plan filter popup.
 */
public class ServicePlanFilterBean extends BaseResponse<ServicePlanFilterBean.ResultValueBean> {

    /**
     * Serializable, so the option lists can travel as one Intent or Bundle extra, provided
     * BaseFilter is Serializable too.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * None of the lists is initialised, so a list the reply omits stays null. Each entry is a
         * BaseFilter option.
         */
        private List<BaseFilter> PlanStateList;
        private List<BaseFilter> PlanTypeList;
        private List<BaseFilter> ServiceCategoryList;

        public List<BaseFilter> getPlanStateList() {
            return PlanStateList;
        }

        public List<BaseFilter> getPlanTypeList() {
            return PlanTypeList;
        }

        public List<BaseFilter> getServiceCategoryList() {
            return ServiceCategoryList;
        }

    }
}
