/*
 * Wraps a list of equity rows in BaseResponse. Each row is the nested ResultValueBean with six
 * read-only string fields.
 */
package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 客户权益 list reply: one page of customer equities (service items with counts).
 */
public class CustomerShopServiceBean extends BaseResponse<List<CustomerShopServiceBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String FeeItemName;
        private String CustomerName;
        /**
         * Count and UsedCount are strings. Any remaining amount, such as 10 minus 3 giving 7, must
         * be computed after parsing both, and a blank or non-numeric value has to be handled
         * there.
         */
        private String Count;
        private String UsedCount;
        private String EndTime;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getFeeItemName() {
            return FeeItemName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCount() {
            return Count;
        }

        public String getUsedCount() {
            return UsedCount;
        }

        public String getEndTime() {
            return EndTime;
        }
    }
}
