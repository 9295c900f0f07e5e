/*
 * Holds the permission flags returned for service plans and reminders, as the payload type given
 * to BaseResponse. Callers read one boolean per action to decide what to offer.
 */
package com.selnerio.esh.domain.application.customer.serviceplan;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getServicePlanPermissions: what the user may do with service plans and reminders.
 */
public class ServicePlanPerBean extends BaseResponse<ServicePlanPerBean.ResultValueBean> {

    /**
     * Static, nested and Serializable, so a payload instance can go through Java serialization
     * apart from any outer reply object.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * The flags have getters only, so they are filled by field access from outside the class.
         * A flag that is never set keeps Java's default false and reads the same as a refused one.
         */
        private boolean CanAdjustmentServicePlan;
        private boolean CanCreateServicePlan;
        private boolean CanDeleteServicePlan;
        private boolean CanDeleteServiceReminder;
        private boolean CanEditServicePlan;
        private boolean CanProcessServiceReminder;

        public boolean isCanAdjustmentServicePlan() {
            return CanAdjustmentServicePlan;
        }

        public boolean isCanCreateServicePlan() {
            return CanCreateServicePlan;
        }

        public boolean isCanDeleteServicePlan() {
            return CanDeleteServicePlan;
        }

        public boolean isCanDeleteServiceReminder() {
            return CanDeleteServiceReminder;
        }

        public boolean isCanEditServicePlan() {
            return CanEditServicePlan;
        }

        public boolean isCanProcessServiceReminder() {
            return CanProcessServiceReminder;
        }

    }
}
