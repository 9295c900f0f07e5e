/*
 * Lists the bills of one plan as read-only rows with amount, date, payment method name, creator
 * name and ID.
 */
package com.selnerio.esh.domain.application.customer.returnmanager;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getReceivablesBillList: the bills (回款单) of a receivables plan.
 */
public class ReturnOrderBean extends BaseResponse<List<ReturnOrderBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        /**
         * Amount and ReceivablesDate are strings as sent and are not parsed here, unlike the
         * double amounts of the plan detail.
         */
        private String Amount;
        private String ReceivablesDate;
        private String PaymentModeName;
        private String CreateUserName;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getAmount() {
            return Amount;
        }

        public String getReceivablesDate() {
            return ReceivablesDate;
        }

        public String getPaymentModeName() {
            return PaymentModeName;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }
    }
}
