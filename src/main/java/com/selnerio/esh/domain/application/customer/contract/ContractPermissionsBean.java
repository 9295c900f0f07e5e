/*
 * Reply wrapping eight boolean permission flags in ResultValueBean. A boolean field defaults to
 * false, so any flag missing from a reply reads as not allowed, and a null ResultValue leaves the
 * caller without any permission data at all.
 */
package com.selnerio.esh.domain.application.customer.contract;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getContractPermissions: what the user may do with contracts, receivables plans and bills.
 */
public class ContractPermissionsBean extends BaseResponse<ContractPermissionsBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * Declaration order differs from the order of the getters, which has no effect; each flag
         * is read only through its own isCan getter.
         */
        private boolean CanDeleteReceivablesBill;
        private boolean CanCreateContract;
        private boolean CanCreateReceivablesPlan;
        private boolean CanDeleteContract;
        private boolean CanDeleteReceivablesPlan;
        private boolean CanEditContract;
        private boolean CanEditReceivablesPlan;
        private boolean CanViewReceivablesPlan;

        /**
         * Because of the isCan prefix, JavaBeans introspection names these properties
         * canCreateContract and similar.
         */
        public boolean isCanCreateContract() {
            return CanCreateContract;
        }

        public boolean isCanCreateReceivablesPlan() {
            return CanCreateReceivablesPlan;
        }

        public boolean isCanDeleteContract() {
            return CanDeleteContract;
        }

        public boolean isCanDeleteReceivablesPlan() {
            return CanDeleteReceivablesPlan;
        }

        public boolean isCanEditContract() {
            return CanEditContract;
        }

        public boolean isCanEditReceivablesPlan() {
            return CanEditReceivablesPlan;
        }

        public boolean isCanViewReceivablesPlan() {
            return CanViewReceivablesPlan;
        }

        public boolean isCanDeleteReceivablesBill() {
            return CanDeleteReceivablesBill;
        }
    }
}
