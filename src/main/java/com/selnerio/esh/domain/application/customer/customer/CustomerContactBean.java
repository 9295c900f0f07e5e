/*
 * Wraps a list of contact rows in BaseResponse. Each row is the nested ResultValueBean, whose five
 * string fields have getters only, so rows are read-only to callers.
 */
package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 联系人 list reply: one page of contacts.
 */
public class CustomerContactBean extends BaseResponse<List<CustomerContactBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String Name;
        private String Title;
        /**
         * Telephone is held as a String, so leading zeros and symbols survive unchanged.
         */
        private String Telephone;
        private String CustomerName;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getTitle() {
            return Title;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getCustomerName() {
            return CustomerName;
        }
    }
}
