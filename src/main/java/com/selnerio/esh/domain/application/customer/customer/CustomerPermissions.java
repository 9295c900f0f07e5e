/*
 * Holds the user's permission flags as the nested ResultValueEntity inside BaseResponse. Eighteen
 * of the nineteen fields are booleans, and CanViewContact is the one String. Fields have getters
 * only, so nothing in the class changes a flag after it is filled.
 */
package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getCustomerPermissions: what the user may do with customers, contacts, contracts,
 * projects, product files, equities, files and reports.
 */
public class CustomerPermissions extends BaseResponse<CustomerPermissions.ResultValueEntity> {

    public static class ResultValueEntity implements Serializable {

        /**
         * Boolean flags are primitives and default to false when not filled, so an absent
         * permission reads the same as a denied one.
         */
        private boolean CanEditFile;
        private boolean CanDelFile;
        private boolean CanCreateContact;
        private boolean CanCreateCustomer;
        private boolean CanDeleteContact;
        private boolean CanDeleteCustomer;
        private boolean CanEditContact;
        private boolean CanEditCustomer;
        /**
         * CanViewContact is a String, not a boolean, so callers must compare its text rather than
         * test it directly. It can be null, since nothing assigns a default.
         */
        private String CanViewContact;
        private boolean CanCreateContract;
        private boolean CanCreateFeeItem;
        private boolean CanCreateProduct;
        private boolean CanCreateProject;
        private boolean CanDelFeeItem;
        private boolean CanEditFeeItem;
        private boolean CanMergeCustomer;
        /**
         * Viewing files, orders and reports each has its own flag, independent of the edit and
         * delete flags, so one can be true while the others are false.
         */
        private boolean CanViewFile;
        private boolean CanViewOrder;
        private boolean CanViewReport;

        /**
         * The contact and customer flags use get-prefixed accessors while the rest use is-prefixed
         * ones. Callers must use the exact names, for example getCanEditCustomer but
         * isCanEditFile.
         */
        public boolean getCanCreateContact() {
            return CanCreateContact;
        }

        public boolean getCanCreateCustomer() {
            return CanCreateCustomer;
        }

        public boolean getCanDeleteContact() {
            return CanDeleteContact;
        }

        public boolean getCanDeleteCustomer() {
            return CanDeleteCustomer;
        }

        public boolean getCanEditContact() {
            return CanEditContact;
        }

        public boolean getCanEditCustomer() {
            return CanEditCustomer;
        }

        public String getCanViewContact() {
            return CanViewContact;
        }

        public boolean isCanCreateContract() {
            return CanCreateContract;
        }

        public boolean isCanCreateFeeItem() {
            return CanCreateFeeItem;
        }

        public boolean isCanCreateProduct() {
            return CanCreateProduct;
        }

        public boolean isCanCreateProject() {
            return CanCreateProject;
        }

        public boolean isCanDelFeeItem() {
            return CanDelFeeItem;
        }

        public boolean isCanEditFeeItem() {
            return CanEditFeeItem;
        }

        public boolean isCanMergeCustomer() {
            return CanMergeCustomer;
        }

        public boolean isCanViewFile() {
            return CanViewFile;
        }

        public boolean isCanViewOrder() {
            return CanViewOrder;
        }

        public boolean isCanViewReport() {
            return CanViewReport;
        }

        public boolean isCanEditFile() {
            return CanEditFile;
        }

        public boolean isCanDelFile() {
            return CanDelFile;
        }
    }
}
